/*
 * Holds three coordinate-type string constants and a five-element float weight array filled once
 * by the static initializer.
 */
package com.cyrotor.kdd.location.baidu;

public class Utils {


    public static final String CoorType_BD09LL = "bd09ll";
    public static final String CoorType_BD09MC = "bd09";
    public static final String CoorType_GCJ02 = "gcj02";

    public static float[] EARTH_WEIGHT ;

    static {

        EARTH_WEIGHT = new float[]{0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
    }

}
