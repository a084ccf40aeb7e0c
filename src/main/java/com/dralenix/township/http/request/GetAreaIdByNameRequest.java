/*
 * Carries a city name and an area name as the body of an area-id lookup. Both are stored exactly
 * as given, with no check for null or blank values.
 */
package com.dralenix.township.http.request;

public class GetAreaIdByNameRequest extends BaseRequest {
    private String cityName;
    private String areaName;

    public GetAreaIdByNameRequest(String cityName, String areaName) {
        this.cityName = cityName;
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
