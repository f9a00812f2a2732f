/*
 * Every touch on the Baidu map, whatever the MotionEvent, sets the fragment's locationType to
 * FROM_DRAG_MAP, so later location handling can tell the map was moved by hand.
 */
package unnamed;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.interfaces.enums.LocationType;

public class MapTouchListener implements BaiduMap.OnMapTouchListener
{

    final NearByFragment fragment;
    
    public MapTouchListener( NearByFragment nearByFragment )
    {
        fragment = nearByFragment;
    }

    @Override
    public void onTouch( MotionEvent arg0 )
    {
        fragment.locationType = LocationType.FROM_DRAG_MAP;
    }
}
