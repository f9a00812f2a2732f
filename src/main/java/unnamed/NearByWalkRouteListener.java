/*
 * Handles a walking-route result for the fragment's current station: it stores the first route
 * line's length as that station's distance and reopens its info window, then replaces the old
 * route overlay with a new one. The new overlay gets the route data on every successful result but
 * is added to the map only when the distance is below 3000. Driving and transit results are
 * ignored.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;

public class NearByWalkRouteListener implements OnGetRoutePlanResultListener
{

    final NearByFragment fragment;

    public NearByWalkRouteListener(
            NearByFragment nearByFragment) {
        fragment = nearByFragment;
    }

    @Override
    public void onGetDrivingRouteResult( DrivingRouteResult arg0 )
    {
        
    }

    @Override
    public void onGetTransitRouteResult( TransitRouteResult arg0 )
    {
        
    }

    @Override
    public void onGetWalkingRouteResult( WalkingRouteResult result )
    {
        // A null or failed result returns here, so the old overlay and the station's distance stay
        // as they were.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
        {
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR)
        {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR)
        {
            WalkingRouteLine line = result.getRouteLines().get( 0 );
            
            // With no current station, no distance or info window is updated, but the overlay is
            // still replaced.
            if(NearByFragment.getCurStation( fragment )!=null)
            {
                NearByFragment.getCurStation( fragment ).distance = line.getDistance();
                NearByFragment.showStationInfoWindow( fragment, LatLngUtil.getLatLng( NearByFragment.getCurStation( fragment ).pos ),NearByFragment.getCurStation( fragment ) );
            }
            // The old overlay is removed before setInfoTask overwrites the fragment's only
            // reference to it.
            if(NearByFragment.getInfoTask( fragment )!=null)
                NearByFragment.getInfoTask( fragment ).removeFromMap();
            NearByFragment.setInfoTask( fragment, new NearByWalkingRouteOverlay( fragment, fragment.mBaiduMap ) );
            NearByFragment.getInfoTask( fragment ).setData( (WalkingRouteLine)result.getRouteLines().get( 0 ) );
            // Example: a distance of 2500 is drawn; 3200 is kept as overlay data but never added.
            if(line.getDistance()<3000)
            {
                NearByFragment.getInfoTask( fragment ).addToMap();
            }
            
        }
    }
}
