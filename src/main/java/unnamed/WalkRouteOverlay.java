/*
 * Walking-route overlay for the walk-route map. WalkRouteResultListener builds a fresh one for
 * each successful route search and adds it to the map straight away.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.WalkRouteMapFragment;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.WalkingRouteOverlay;

/**
 * 用于显示一条步行路线的overlay，起点和终点使用同一图标
 */
public class WalkRouteOverlay extends WalkingRouteOverlay
{
    final WalkRouteMapFragment fragment;

    public WalkRouteOverlay(final WalkRouteMapFragment fragment,
            final BaiduMap baiduMap)
    {
        super(baiduMap);
        this.fragment = fragment;
    }

    @Override
    public BitmapDescriptor getStartMarker()
    {
        return BitmapDescriptorFactory.fromResource(R.drawable.start_walk);
    }

    /**
     * Shares the start drawable; keep both methods returning the same resource if the icon
     * changes.
     */
    @Override
    public BitmapDescriptor getTerminalMarker()
    {
        return BitmapDescriptorFactory.fromResource(R.drawable.start_walk);
    }
}
