// Stand-in for Baidu Location SDK: a position read from the system properties baidu.location.* (default: Beijing, Dongcheng); the address only when the options ask for it
package com.baidu.location;

/**
 * Values come from baidu.location.* system properties with fixed defaults rather than from a
 * positioning result as in the Baidu SDK. Altitude, speed, satellite count, GPS accuracy, operator
 * and building name are always empty or zero here, where the SDK can fill them for a real fix.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType = Integer.getInteger("baidu.location.type", TypeNetWorkLocation);
    private final double latitude = Double.parseDouble(System.getProperty("baidu.location.lat", "39.915119"));
    private final double longitude = Double.parseDouble(System.getProperty("baidu.location.lng", "116.403963"));
    private final String country = System.getProperty("baidu.location.country", "中国");
    private final String province = System.getProperty("baidu.location.province", "北京市");
    private final String city = System.getProperty("baidu.location.city", "北京市");
    private final String district = System.getProperty("baidu.location.district", "东城区");
    private final String street = System.getProperty("baidu.location.street", "东长安街");
    private final String adCode = System.getProperty("baidu.location.adcode", "110101");

    private final boolean withAddress;

    BDLocation(boolean withAddress) {
        this.withAddress = withAddress;
    }

    private boolean located() {
        return locType == TypeGpsLocation || locType == TypeNetWorkLocation || locType == TypeOffLineLocation;
    }

    private boolean addressed() {
        return withAddress && located();
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return located() ? latitude : 4.9E-324;
    }

    public double getLongitude() {
        return located() ? longitude : 4.9E-324;
    }

    public String getProvince() {
        return addressed() ? province : null;
    }

    public String getCity() {
        return addressed() ? city : null;
    }

    public String getDistrict() {
        return addressed() ? district : null;
    }

    public String getAdCode() {
        return addressed() ? adCode : null;
    }

    /** Country, province, city (when it differs from the province), district and street, as one line. */
    public String getAddrStr() {
        if (!addressed()) {
            return null;
        }
        return System.getProperty("baidu.location.addr",
                country + province + (city.equals(province) ? "" : city) + district + street);
    }

    public String getBuildingName() {
        return null;
    }

    public boolean hasAltitude() {
        return false;
    }

    public double getAltitude() {
        return 4.9E-324;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }
}
