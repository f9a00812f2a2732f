/*
 * Walking-route overlay that marks the route start with the tran resource and the end with the
 * icon_map_line_end icon. ThirdWalkingRouteResultListener uses it, so the trip's last walking leg
 * shows the end icon.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.BusChangeSolutionPageOnMapFragment;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.WalkingRouteOverlay;

public class TerminalIconWalkingRouteOverlay extends WalkingRouteOverlay {
    final BusChangeSolutionPageOnMapFragment fragment;

    public TerminalIconWalkingRouteOverlay(BusChangeSolutionPageOnMapFragment fragment, BaiduMap baiduMap) {
        super(baiduMap);
        this.fragment = fragment;
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.tran);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_line_end);
    }
}
