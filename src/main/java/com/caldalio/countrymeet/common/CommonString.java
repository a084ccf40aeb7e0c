/*
 * Picks the target id and type for an item: a positive sameCityAdvertisingId wins, so (12, 0)
 * gives id 12 and type 0, while (12, 5) gives id 5 and type 3.
 */
package com.caldalio.countrymeet.common;

/**
 * 说明：动态与同城广告共用的目标 id / 类型（0 动态，3 同城广告）
 */
public class CommonString {
    public static final int TYPE_DYNAMIC = 0;
    public static final int TYPE_SAME_CITY_ADVERTISING = 3;

    public static int getID(int dynamicId, int sameCityAdvertisingId) {
        return sameCityAdvertisingId > 0 ? sameCityAdvertisingId : dynamicId;
    }

    public static int getType(int dynamicId, int sameCityAdvertisingId) {
        return sameCityAdvertisingId > 0 ? TYPE_SAME_CITY_ADVERTISING : TYPE_DYNAMIC;
    }
}
