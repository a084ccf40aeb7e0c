package com.base.tmvp.tmvp;

/**
 * PS: Mode层顶级接口
 */
public interface BaseModel {
}
