/*
 * Callback for when an item is picked in the city-switch dialog; it receives the chosen entry.
 */
package com.dralenix.township.api;

import com.dralenix.township.bean.ChinaCityResponse;

/**
 * Class description:城市切换Dialog的接口
 */
public interface ChinaCityDialogListenInterface {
    void clickItemChinaCity(ChinaCityResponse mProvinces);
}
