/*
 * Handles walking-route results for the nearby-stops map. On success it stores the first route's
 * distance on the selected station and shows that station's info window. It then replaces any
 * earlier route overlay with a new one holding the same route. The new overlay is drawn only when
 * the route is shorter than 3000.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;

public class WalkingRouteResultListener implements OnGetRoutePlanResultListener
{
    final NewNearByJjFragment fragment;

    public WalkingRouteResultListener(final NewNearByJjFragment fragment)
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
        // Null results and results with any error other than NO_ERROR do nothing.
        if (routeResult != null && routeResult.error == ERRORNO.NO_ERROR)
        {
            if (routeResult.error != ERRORNO.AMBIGUOUS_ROURE_ADDR)
            {
                if (routeResult.error == ERRORNO.NO_ERROR)
                {
                    final WalkingRouteLine walkingRouteLine = routeResult
                            .getRouteLines().get(0);
                    // The distance update and the info window need a selected station, and its pos
                    // must be readable by LatLngUtil.getLatLng.
                    if (NewNearByJjFragment.getSelectedStation(fragment) != null)
                    {
                        NewNearByJjFragment.getSelectedStation(fragment).distance = walkingRouteLine
                                .getDistance();
                        NewNearByJjFragment.showStationInfoWindowFor(fragment,
                                LatLngUtil.getLatLng(NewNearByJjFragment
                                        .getSelectedStation(fragment).pos),
                                NewNearByJjFragment.getSelectedStation(fragment));
                    }
                    // The old overlay is removed from the map before it is replaced, so the
                    // fragment tracks at most one route overlay.
                    if (NewNearByJjFragment.getLocationCallback(fragment) != null)
                        NewNearByJjFragment.getLocationCallback(fragment)
                                .removeFromMap();
                    NewNearByJjFragment.setLocationCallback(fragment,
                            new NearByWalkRouteOverlay(fragment,
                                    fragment.mBaiduMap));
                    // The overlay is stored and given the route even when it is not drawn below.
                    NewNearByJjFragment.getLocationCallback(fragment)
                            .setData(routeResult.getRouteLines().get(0));
                    // A route of 2999 is drawn and one of 3000 is not. In both cases the overlay
                    // stays stored, so a later map tap's removeFromMap call acts on it.
                    if (walkingRouteLine.getDistance() < 3000)
                        NewNearByJjFragment.getLocationCallback(fragment)
                                .addToMap();
                }
            }
        }
    }
}
