/*
 * Draws the first walking leg of a transfer route when the Baidu route search returns. A
 * successful walking result replaces the fragment's first-leg overlay with a
 * StartIconWalkingRouteOverlay, fills it with the first route line and adds it to the map. Failed
 * or null results and transit or driving results change nothing.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.fragment.BusChangeSolutionPageOnMapFragment;

public class FirstWalkingRouteResultListener implements OnGetRoutePlanResultListener {
    final BusChangeSolutionPageOnMapFragment fragment;

    public FirstWalkingRouteResultListener(BusChangeSolutionPageOnMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // On a null or failed result, the method returns at once and leaves any existing first-leg
        // overlay as it is.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first of the returned walking routes is drawn.
            WalkingRouteLine routeLine = result.getRouteLines().get(0);
            // The fragment's reference is replaced before setData, so the following
            // getFirstLegOverlay calls reach this new overlay.
            BusChangeSolutionPageOnMapFragment.setFirstLegOverlay(fragment, new StartIconWalkingRouteOverlay(fragment, fragment.mBaiduMap));
            BusChangeSolutionPageOnMapFragment.getFirstLegOverlay(fragment).setData(routeLine);
            // addToMap comes after setData so the overlay draws the route line just loaded.
            BusChangeSolutionPageOnMapFragment.getFirstLegOverlay(fragment).addToMap();
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
    }
}
