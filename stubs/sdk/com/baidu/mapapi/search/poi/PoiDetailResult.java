// Stand-in for the Baidu map SDK's PoiDetailResult: the answer to a place-detail search (the app asks for none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
