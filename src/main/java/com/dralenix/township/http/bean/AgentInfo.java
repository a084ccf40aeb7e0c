/*
 * An empty serializable type that declares no fields or methods.
 */
package com.dralenix.township.http.bean;

import java.io.Serializable;

public class AgentInfo implements Serializable {

}
