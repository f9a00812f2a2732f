/*
 * Closes the info window on the walk-route map when empty map is tapped, and does nothing while
 * the map is null. POI taps return false, so they are not consumed.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.fragment.WalkRouteMapFragment;

public class WalkRouteMapClickListener implements OnMapClickListener
{
    final WalkRouteMapFragment fragment;

    public WalkRouteMapClickListener(final WalkRouteMapFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(final LatLng latLng)
    {
        if (fragment.mBaiduMap != null)
            fragment.mBaiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(final MapPoi poi)
    {
        return false;
    }
}
