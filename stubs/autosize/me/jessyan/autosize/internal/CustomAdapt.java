// Stand-in for AndroidAutoSize: the design size an activity declares for screen adaptation (no density rescaling is done here)
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
