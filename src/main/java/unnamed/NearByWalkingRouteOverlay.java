/*
 * Walking-route overlay that returns the icon_walk drawable as both the start and the end marker
 * and inherits the rest from WalkingRouteOverlay. NearByWalkRouteListener creates one per
 * successful walking result, on the fragment's map.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.WalkingRouteOverlay;

public class NearByWalkingRouteOverlay extends WalkingRouteOverlay
{

    final NearByFragment fragment;

    public NearByWalkingRouteOverlay( NearByFragment nearByFragment, BaiduMap baiduMap )
    {
        super( baiduMap );
        fragment = nearByFragment;
    }

    @Override
    public BitmapDescriptor getStartMarker()
    {
        return BitmapDescriptorFactory.fromResource( R.drawable.icon_walk );
    }

    @Override
    public BitmapDescriptor getTerminalMarker()
    {
        return BitmapDescriptorFactory.fromResource( R.drawable.icon_walk );
    }
}
