/*
 * Tracks panning of the nearby map. The start callback records the map target as the location
 * point, and the finish callback records the new target. When the move did not come from a
 * location press, the finish callback also reloads nearby stops for that target.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.interfaces.enums.LocationType;
import com.galbetra.ZhangChengTongBus.untils.Util;

public class NearByMapStatusListener implements OnMapStatusChangeListener
{
    final NewNearByJjFragment fragment;

    public NearByMapStatusListener(final NewNearByJjFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onMapStatusChange(final MapStatus status)
    {

    }

    @Override
    public void onMapStatusChangeFinish(final MapStatus status)
    {
        NewNearByJjFragment.setTargetLatLng(fragment, status.target);
        // Reloading needs getDistance to return a non-negative value and locationType to differ
        // from FROM_PRESS_LOCATION, for example FROM_DRAG_MAP set on touch.
        if (Util.getDistance(NewNearByJjFragment.getTargetLatLng(fragment),
                NewNearByJjFragment.getLocationLatLng(fragment)) >= 0 && fragment.locationType != LocationType.FROM_PRESS_LOCATION)
            // 重新加载
                fragment.getNearbyAsynTask(fragment.context,
                        NewNearByJjFragment.getTargetLatLng(fragment));
        // Always reset, so the next move skips reloading unless locationType is changed again
        // before it finishes.
        fragment.locationType = LocationType.FROM_PRESS_LOCATION;
    }

    @Override
    public void onMapStatusChangeStart(final MapStatus status)
    {
        NewNearByJjFragment.setLocationLatLng(fragment, status.target);
    }
}
