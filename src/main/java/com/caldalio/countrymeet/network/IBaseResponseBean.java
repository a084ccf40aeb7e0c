package com.caldalio.countrymeet.network;

/**
 * 说明：基类返回对象响应接口
 */
public interface IBaseResponseBean {
    /**
     * 状态码
     */
    public int getCode();

    /**
     * 消息
     */
    public String getInfo();


}
