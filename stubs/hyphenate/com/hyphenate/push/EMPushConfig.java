// Stand-in for Hyphenate IM SDK: vendor push settings (none is set up here)
package com.hyphenate.push;

/**
 * Carries no vendor settings in this stub, unlike the SDK's config, which is built through its
 * builder.
 */
public class EMPushConfig {
}
