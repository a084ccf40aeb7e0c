/*
 * Registers the app's Glide module and turns off reading extra Glide modules from the manifest.
 */
package com.caldalio.countrymeet.common;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 说明：生成 GlideApp / GlideRequest
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
