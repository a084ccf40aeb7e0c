package com.dralenix.township.http.bean;

/**
 * A stored file as the server lists it with a record (same fields as FileDto).
 */
public class FileManageDto extends FileDto {
}
