/*
 * Selects a bus stop when its map marker is tapped. It matches the marker title against the
 * fragment's valid stations. On a match it sets the current index, shows the station info, records
 * the station id and starts the bus data task. Every path returns false.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.galbetra.ZhangChengTongBus.fragment.BusStopOnMapFragment;
import com.galbetra.app.bus.model.bus.Station;

public class BusStopMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final BusStopOnMapFragment fragment;

    public BusStopMarkerClickListener(BusStopOnMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        String title = marker.getTitle();
        // A marker with no title, or a missing or empty station list, ends handling before the
        // first/last lookups run.
        if (title == null || fragment.getValidStations() == null || fragment.getValidStations().isEmpty()) {
            return false;
        }
        // index goes up for each station passed over before the match, so it ends as the station's
        // list position. Example: for [A, B, C, D], a tap on C passes A and B, so the index is 2.
        int index = 0;
        for (Station station : fragment.getValidStations()) {
            // The first and last stations are never selectable and are not counted
            if (title.equals(fragment.getValidStations().get(0).name) || title.equals(fragment.getValidStations().get(fragment.getValidStations().size() - 1).name)) {
            } else {
                if (title.equals(station.name)) {
                    fragment.setCurrentIndex(index);
                    fragment.showStationInfo(station);
                    fragment.setStationId(station.id);
                    fragment.startBusDataTask(false);
                    return false;
                } else {
                    index++;
                    continue;
                }
            }
        }
        return false;
    }
}
