/*
 * Share lifecycle callbacks, each given the Umeng SHARE_MEDIA platform; errors also carry the
 * Throwable.
 */
package com.dralenix.township.api;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onResult(SHARE_MEDIA share_media);

    void onError(SHARE_MEDIA share_media, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media);

    void onStart(SHARE_MEDIA share_media);
}
