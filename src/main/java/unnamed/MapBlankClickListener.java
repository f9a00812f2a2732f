/*
 * Map click listener for the nearby fragment: a tap on blank map area closes the open info window
 * and removes the info task's overlay, while POI taps are left unhandled.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class MapBlankClickListener implements BaiduMap.OnMapClickListener {
    final NearByFragment fragment;

    public MapBlankClickListener(NearByFragment fragment) {
        this.fragment = fragment;
    }

    public void onMapClick(LatLng latLng) {
        // Nothing happens unless both the map and an info task exist.
        if ((fragment.mBaiduMap != null) && (NearByFragment.getInfoTask(fragment) != null)) {
            fragment.mBaiduMap.hideInfoWindow();
          NearByFragment.getInfoTask(fragment).removeFromMap();
        }
    }

    public boolean onMapPoiClick(MapPoi poi) {
        return false;
    }


}
