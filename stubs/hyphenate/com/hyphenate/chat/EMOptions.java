// Stand-in for Hyphenate IM SDK: the options the IM client is started with; the app keeps the SDK's defaults
package com.hyphenate.chat;

/**
 * Holds no settings in this stub, unlike the SDK's class with its many setters.
 */
public class EMOptions {
}
