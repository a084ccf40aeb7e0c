// Stand-in for Baidu Map SDK: result of a search, with its error
package com.baidu.mapapi.search.core;

public class SearchResult {
    /**
     * Baidu's enum has many more codes.
     */
    public enum ERRORNO {NO_ERROR, NETWORK_ERROR}

    public ERRORNO error = ERRORNO.NO_ERROR;
}
