/*
 * Walking-route overlay that marks the route start with the icon_map_line_begin icon and the end
 * with the tran resource. FirstWalkingRouteResultListener uses it, so the trip's first walking leg
 * shows the begin icon.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.BusChangeSolutionPageOnMapFragment;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.WalkingRouteOverlay;

public class StartIconWalkingRouteOverlay extends WalkingRouteOverlay {
    final BusChangeSolutionPageOnMapFragment fragment;


    public StartIconWalkingRouteOverlay(BusChangeSolutionPageOnMapFragment fragment, BaiduMap baiduMap) {
        super(baiduMap);
        this.fragment = fragment;
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_line_begin);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.tran);
    }
}
