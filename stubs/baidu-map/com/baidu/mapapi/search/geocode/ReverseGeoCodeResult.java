// Stand-in for Baidu Map SDK: result of a reverse geocode search
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * No address getters here, unlike Baidu's.
 */
public class ReverseGeoCodeResult extends SearchResult {
}
