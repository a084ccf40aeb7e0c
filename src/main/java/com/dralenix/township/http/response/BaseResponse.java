/*
 * Serializable base class for response models whose toString returns whatever GsonUtil.toJson
 * gives for the instance.
 */
package com.dralenix.township.http.response;

import com.dralenix.township.utils.GsonUtil;

import java.io.Serializable;

/**
 * @Path: com.dralenix.township.http.response
 * @Function: 公共的参数
 */
public class BaseResponse implements Serializable {
    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }

}
