/*
 * Tapping empty map closes the info window and removes the walking-route overlay that the fragment
 * keeps as its location callback.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;

public class NearByMapClickListener implements OnMapClickListener
{
    final NewNearByJjFragment fragment;

    public NearByMapClickListener(final NewNearByJjFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(final LatLng latLong)
    {
        // Both the map and a stored overlay must exist; with no overlay stored, even the info
        // window stays open.
        if (fragment.mBaiduMap != null && NewNearByJjFragment
                .getLocationCallback(fragment) != null)
        {
            fragment.mBaiduMap.hideInfoWindow();
            NewNearByJjFragment.getLocationCallback(fragment)
                    .removeFromMap();
        }
    }

    @Override
    public boolean onMapPoiClick(final MapPoi poi)
    {
        // Returns false, so POI taps are not consumed here.
        return false;
    }
}
