/*
 * Shows or hides the info window for a tapped map marker on the transfer-route map, using the
 * fragment's compare-station list. The marker title is matched against station names in that list.
 * The fragment's page tag holds the name of the station whose window is open, so a second tap on
 * the same station closes it. Every path returns false.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.galbetra.ZhangChengTongBus.fragment.BusChangeSolutionPageOnMapFragment;
import com.galbetra.app.bus.model.bus.Station;

public class BusChangeSolutionMarkerClickListener implements BaiduMap.OnMarkerClickListener{
    final BusChangeSolutionPageOnMapFragment fragment;

    public BusChangeSolutionMarkerClickListener(BusChangeSolutionPageOnMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        String title = marker.getTitle();
        // A marker with no title, or a missing or empty station list, ends handling at once. This
        // also keeps the get(0) and size() - 1 lookups below from running on an empty list.
        if (title == null || BusChangeSolutionPageOnMapFragment.getCompareStations(fragment) == null || BusChangeSolutionPageOnMapFragment.getCompareStations(fragment).isEmpty()) {
            return false;
        }
        for (Station station : BusChangeSolutionPageOnMapFragment.getCompareStations(fragment)) {
            // The first and last stations are never selectable
            if (title.equals(BusChangeSolutionPageOnMapFragment.getCompareStations(fragment).get(0).name) || title.equals(BusChangeSolutionPageOnMapFragment.getCompareStations(fragment).get(BusChangeSolutionPageOnMapFragment.getCompareStations(fragment).size() - 1).name)) {
            } else {
                if (title.equals(station.name)) {
                    // Example: with stations [A, B, C], a first tap on B shows B's window and
                    // stores "B" as the tag. A second tap on B hides the window and resets the tag
                    // to "".
                    if(title.equals(BusChangeSolutionPageOnMapFragment.getPageTag(fragment))) {
                        fragment.mBaiduMap.hideInfoWindow();
                        BusChangeSolutionPageOnMapFragment.setPageTag(fragment, "");
                    } else {
                        BusChangeSolutionPageOnMapFragment.showStationInfo(fragment, station);
                        BusChangeSolutionPageOnMapFragment.setPageTag(fragment, title);
                    }
                    return false;
                } else {
                    continue;
                }
            }
        }
        return false;
    }
}
