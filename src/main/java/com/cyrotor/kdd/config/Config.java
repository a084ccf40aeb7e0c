/*
 * Holds static constants and static fields that screens write and read to pass choices to each
 * other. The mutable fields live only as long as the process and start from the defaults below on
 * each launch.
 */
package com.cyrotor.kdd.config;

import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.UserInfoBean;

/**
 * App-wide settings and the state the screens share for this run.
 */
public class Config {

    /** Rows the server returns per page. */
    public static final int PAGESIZE = 10;

    /** The type a label screen is opened with: labels of a new group, of a new user, of an edit. */
    public static final int LABEL_TYPE_CREATE_GROUP = 1;
    public static final int LABEL_TYPE_CREATE_USER = 2;
    public static final int LABEL_TYPE_UPDATE_USER = 3;

    /** Where a text post is published from: a same-city service module or the moments. */
    public static final int FROMSERVICE = 1;
    public static final int FROMMOMENT = 2;
    /**
     * Publishing screens read this to tell where a post came from; it starts as the moments.
     */
    public static int fromType = FROMMOMENT;

    /** The same-city module a post goes to (-1: none) and its name. */
    public static int SAME_CITY_MOUDLE_ID = -1;
    /**
     * The name paired with SAME_CITY_MOUDLE_ID; it is empty by default.
     */
    public static String SAME_CITY_MOUDLE_NAME = "";

    /** The region tree; empty until it is loaded, never null. */
    public static AdministrativeRegionTreeBean administrativeRegionTreeBean = new AdministrativeRegionTreeBean();

    /** The signed-in user's profile, once the mine tab has loaded it. */
    public static UserInfoBean userInfoBean;

    /** The province, city and county picked last, as indexes into the region tree. */
    public static int firstPos;
    /**
     * All three start at 0, the first entry at each level.
     */
    public static int secondPos;
    public static int threePos;

    /** True until a region is picked by hand after the main screen starts. */
    public static boolean isFirst = true;
}
