/*
 * Draws the third walking leg of a transfer route once the Baidu route search returns. A
 * successful walking result replaces the fragment's third-leg overlay with a
 * TerminalIconWalkingRouteOverlay, fills it with the first route line and adds it to the map.
 * Transit and driving callbacks do nothing.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.fragment.BusChangeSolutionPageOnMapFragment;

public class ThirdWalkingRouteResultListener implements OnGetRoutePlanResultListener{
    final BusChangeSolutionPageOnMapFragment fragment;

    public ThirdWalkingRouteResultListener(BusChangeSolutionPageOnMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // On a null or failed result, the method returns and keeps any third-leg overlay already
        // stored.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            WalkingRouteLine routeLine = result.getRouteLines().get(0);
            // The new overlay is stored before setData, so the two getter calls below reach this
            // instance.
            BusChangeSolutionPageOnMapFragment.setThirdLegOverlay(fragment, new TerminalIconWalkingRouteOverlay(fragment, fragment.mBaiduMap));
            BusChangeSolutionPageOnMapFragment.getThirdLegOverlay(fragment).setData(routeLine);
            BusChangeSolutionPageOnMapFragment.getThirdLegOverlay(fragment).addToMap();
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
    }
}
