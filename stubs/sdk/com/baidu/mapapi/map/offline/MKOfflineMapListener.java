// Stand-in for the Baidu map SDK's MKOfflineMapListener: hears offline-map events (type, city id).
package com.baidu.mapapi.map.offline;

public interface MKOfflineMapListener {
    void onGetOfflineMapState(int type, int state);
}
