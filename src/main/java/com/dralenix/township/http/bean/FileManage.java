package com.dralenix.township.http.bean;

import java.io.Serializable;

/**
 * Base of the file records sent to and read from the file server.
 */
public class FileManage implements Serializable {

}
