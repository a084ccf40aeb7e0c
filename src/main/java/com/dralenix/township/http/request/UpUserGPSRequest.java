/*
 * Carries a user id and an area code as strings, plus a latitude and longitude as doubles, all set
 * together in one constructor.
 */
package com.dralenix.township.http.request;

/**
 * The user's position and the code of the area it lies in.
 */
public class UpUserGPSRequest extends BaseRequest {
    /**
     * A string here, while most other requests hold user ids as longs.
     */
    private String userId;
    private String code;
    private double lat;
    private double lng;

    /**
     * lat comes before lng. Both are doubles, so swapping them still compiles.
     */
    public UpUserGPSRequest(String userId, String code, double lat, double lng) {
        this.userId = userId;
        this.code = code;
        this.lat = lat;
        this.lng = lng;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
