// Stand-in for the Baidu map SDK's MapPoi: a named point of the base map; the stand-in has no base map, so none is ever reported.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
