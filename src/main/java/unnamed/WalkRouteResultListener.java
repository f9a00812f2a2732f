/*
 * Draws the first walking route of a successful search on the walk-route map. Driving and transit
 * results are ignored.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.fragment.WalkRouteMapFragment;

public class WalkRouteResultListener implements OnGetRoutePlanResultListener
{
    final WalkRouteMapFragment fragment;

    public WalkRouteResultListener(final WalkRouteMapFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onGetDrivingRouteResult(final DrivingRouteResult result)
    {

    }

    @Override
    public void onGetTransitRouteResult(final TransitRouteResult result)
    {

    }

    @Override
    public void onGetWalkingRouteResult(final WalkingRouteResult routeResult)
    {
        // Requires a non-null result whose error is NO_ERROR; anything else leaves the map
        // unchanged.
        if (routeResult != null && routeResult.error == ERRORNO.NO_ERROR
                && routeResult.error == ERRORNO.NO_ERROR)
        {
            // Only the first route line is used, so getRouteLines must be non-empty on this path.
            final WalkingRouteLine walkingRouteLine = routeResult
                    .getRouteLines().get(0);
            // A new overlay is built for each result and is not kept in a field, so this class
            // cannot remove it later.
            final WalkRouteOverlay overlay = new WalkRouteOverlay(fragment,
                    fragment.mBaiduMap);
            overlay.setData(walkingRouteLine);
            overlay.addToMap();

        }
    }
}
