/*
 * Exposes the app's custom permission names as string constants so code can refer to them without
 * retyping them; each string is prefixed with the app package name.
 */
package com.caldalio.countrymeet;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.caldalio.countrymeet.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.caldalio.countrymeet.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.caldalio.countrymeet.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.caldalio.countrymeet.permission.MIPUSH_RECEIVE";
    }
}
