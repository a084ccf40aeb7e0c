package com.dralenix.township.api;

import com.dralenix.township.bean.ChinaCityResponse;

import java.util.List;

/**
 * Receives the region lists for each level of the city picker: province, then city, then area.
 */
public interface ChinaCityDialogViewI {


    /**
     * Desc 获取省的列表
     * Param [response]
     */
    void getProvinces(List<ChinaCityResponse> response);

    /**
     * Desc 获取城市列表 
     * Param [response]
     */
    void getCity(List<ChinaCityResponse> response);

    /**
     * Desc 获取区 
     * Param [response]
     */
    void getArea(List<ChinaCityResponse> response);

}
