// Stand-in for the Baidu map SDK's PoiResult: one page of places found by keyword.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> allPoi;
    int currentPageNum;

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    /** The page number asked for (pages count from 1); 0 when nothing was found. */
    public int getCurrentPageNum() {
        return currentPageNum;
    }
}
