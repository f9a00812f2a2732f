/*
 * Selects a station by tapping its marker. It looks through the fragment's stations for the first
 * one whose name equals the marker title. It then shows that name, records the station and its id
 * as the selection, and recentres the map on it at the current zoom.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.app.bus.model.bus.Station;

public class StationMarkerClickListener implements OnMarkerClickListener
{
    final NewNearByJjFragment fragment;

    public StationMarkerClickListener(final NewNearByJjFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(final Marker marker)
    {
        if (marker != null)
        {
            final String markerStopName = marker.getTitle();
            for (final Object item : NewNearByJjFragment
                    .getStations(fragment))
            {
                final Station station = (Station) item;
                // A null title matches no station. With duplicate names, the first station in the
                // list wins because of the break below.
                if (markerStopName == null || !markerStopName
                        .equals(station.name))
                    continue;
                fragment.tv_selected_station_name.setText(station.name);
                NewNearByJjFragment.setSelectedStation(fragment, station);
                NewNearByJjFragment.setSelectedStationId(fragment, station.id);
                final BDLocation bdLocation = new BDLocation();
                // pos holds longitude at index 0 and latitude at index 1; both must parse as
                // doubles.
                bdLocation.setLatitude(Double.parseDouble(station.pos[1]));
                bdLocation.setLongitude(Double.parseDouble(station.pos[0]));
                fragment.refreshLocation(bdLocation, false,
                        fragment.mBaiduMap.getMapStatus().zoom);
                break;
            }
        }
        // Returns false in every case, including a match, so the click is never reported as
        // consumed.
        return false;
    }
}
