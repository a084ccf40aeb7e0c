/*
 * Items report whether to show a suspended index header and what tag text it shows.
 */
package com.dralenix.township.api;

/**
 * Description:实现此接口的bean，方便快速封装一个索引条ItemDecoration
 */
public interface ISuspensionInterface {

    boolean isShowSuspension();

    String getSuspensionTag();
}
