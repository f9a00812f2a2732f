/*
 * Draws the second walking leg of a transfer route once the Baidu route search returns. A
 * successful walking result replaces the fragment's second-leg overlay with a
 * SameIconWalkingRouteOverlay, fills it with the first route line and adds it to the map. Transit
 * and driving callbacks do nothing.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.fragment.BusChangeSolutionPageOnMapFragment;

public class SecondWalkingRouteResultListener implements OnGetRoutePlanResultListener{
    final BusChangeSolutionPageOnMapFragment fragment;

    public SecondWalkingRouteResultListener(BusChangeSolutionPageOnMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // On a null or failed result, the method returns and keeps any second-leg overlay already
        // stored.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            WalkingRouteLine routeLine = result.getRouteLines().get(0);
            // The new overlay is stored before setData, so the getter calls below reach this
            // instance.
            BusChangeSolutionPageOnMapFragment.setSecondLegOverlay(fragment, new SameIconWalkingRouteOverlay(fragment, fragment.mBaiduMap));
            BusChangeSolutionPageOnMapFragment.getSecondLegOverlay(fragment).setData(routeLine);
            BusChangeSolutionPageOnMapFragment.getSecondLegOverlay(fragment).addToMap();
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
    }
}
