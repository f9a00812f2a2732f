/*
 * Walking-route overlay that draws both the start and the terminal marker with the same tran
 * mipmap resource. SecondWalkingRouteResultListener uses it for the middle walking leg.
 * getStartMarker and getTerminalMarker override the base overlay's marker icons.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.BusChangeSolutionPageOnMapFragment;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.WalkingRouteOverlay;

public class SameIconWalkingRouteOverlay extends WalkingRouteOverlay {
    final BusChangeSolutionPageOnMapFragment fragment;

    public SameIconWalkingRouteOverlay(BusChangeSolutionPageOnMapFragment fragment, BaiduMap baiduMap) {
        super(baiduMap);
        this.fragment = fragment;
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.tran);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.tran);
    }
}
