// Stand-in for Banner 1.4: called with the position of the tapped banner page
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
