/*
 * Maps a tapped station marker back to its Station by matching the marker title against the
 * fragment's nearby station names. On a match it shows the name, makes that station current and
 * recentres the map on it.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.app.bus.model.bus.Station;

public class NearByFragmentStationMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final NearByFragment fragment;

    public NearByFragmentStationMarkerClickListener(NearByFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onMarkerClick(Marker onClickedMarker) {
        Marker oNowMarker = onClickedMarker;
        String mMakerName = null;
        if (oNowMarker == null) {
            return false;
        }
        mMakerName = oNowMarker.getTitle();
        for (Station oStation : NearByFragment.getNearbyStations(fragment)) {
            // The first station whose name equals the title wins; a null title matches none.
            if ((mMakerName == null) || (!mMakerName.equals(oStation.name))) {
                continue;
            }
            fragment.tv_selected_station_name.setText(oStation.name);
            NearByFragment.setCurStation(fragment, oStation);
            NearByFragment.setStationId(fragment, oStation.id);
            BDLocation oBDLocation;
            oBDLocation = new BDLocation();
            // pos holds longitude at 0 and latitude at 1; a non-numeric entry makes parseDouble
            // throw.
            oBDLocation.setLatitude(Double.parseDouble(oStation.pos[1]));
            oBDLocation.setLongitude(Double.parseDouble(oStation.pos[0]));
            fragment.refreshLocation(oBDLocation, false, fragment.mBaiduMap.getMapStatus().zoom);
            break;

        }
        // Returns false whether or not a station matched.
        return false;
    }
}
