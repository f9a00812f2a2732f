// Stand-in for the Baidu map SDK's TransitRouteResult: the answer to a transit search (the app asks for none).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
