// Stand-in for Baidu Map SDK: the options of a MapView made in code; the app only imports it
package com.baidu.mapapi.map;

/**
 * No settings here; Baidu's class sets zoom and controls.
 */
public class BaiduMapOptions {
}
