/*
 * Marks any touch on the map as a drag by setting the fragment's locationType to FROM_DRAG_MAP.
 * NearByMapStatusListener reads this flag when map movement finishes, then resets it.
 */
package unnamed;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap.OnMapTouchListener;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.interfaces.enums.LocationType;

public class DragMapListener implements OnMapTouchListener
{
    final NewNearByJjFragment fragment;

    public DragMapListener(final NewNearByJjFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onTouch(final MotionEvent event)
    {
        fragment.locationType = LocationType.FROM_DRAG_MAP;
    }
}
