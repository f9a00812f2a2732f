/*
 * Chains walking-route requests through the static near-five list, one station per result, using
 * the fragment's station index. A successful result stores the first route's distance on the
 * station at the index and refreshes the adapter. Every result, success or failure, advances the
 * index and requests the next route until the index reaches the list size. The list is sorted with
 * SortFiveStation only after the last station's distance is stored.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.model.SortFiveStation;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.util.Collections;

public class StationDistanceRouteListener implements OnGetRoutePlanResultListener
{

    final NearByFragment fragment;
    
    public StationDistanceRouteListener( NearByFragment nearByFragment )
    {
        fragment = nearByFragment;
    }

    @Override
    public void onGetDrivingRouteResult( DrivingRouteResult res)
    {
        
    }

    @Override
    public void onGetTransitRouteResult( TransitRouteResult res)
    {
        
    }

    @Override
    public void onGetWalkingRouteResult( WalkingRouteResult result)
    {
        // On a null or failed result the station keeps its distance and the next route is requested.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
        {
            // Advancing on failure keeps the chain going; if the last station fails, the list is
            // never sorted.
            NearByFragment.nextStationIndex( fragment );
            if(NearByFragment.getStationIndex( fragment )<NearByFragment.getNearFiveStations().size())
                NearByFragment.planWalkingRoute( fragment, LatLngUtil.getLatLng( ((Station)NearByFragment.getNearFiveStations().get( NearByFragment.getStationIndex( fragment ) )).pos ),1 );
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
            // If the index is already past the list, the distance is dropped but the index still
            // advances.
            if(NearByFragment.getStationIndex( fragment )<NearByFragment.getNearFiveStations().size())
            {
                ((Station)NearByFragment.getNearFiveStations().get( NearByFragment.getStationIndex( fragment ) )).distance = line.getDistance();
                // Example with five stations: results for indexes 0 to 3 only store distances;
                // index 4 also sorts. The index then becomes 5, so no further request is sent.
                if(NearByFragment.getStationIndex( fragment )==NearByFragment.getNearFiveStations().size()-1)
                {
                    Collections.sort( NearByFragment.getNearFiveStations(), new SortFiveStation() );
                    DebugUtils.printDebugInfo( "分开条-------", NearByFragment.getStationIndex( fragment ) + "" );
                }
                fragment.nearFiveStationsAdapter.setList( NearByFragment.getNearFiveStations() );
            }
            NearByFragment.nextStationIndex( fragment );
            if(NearByFragment.getStationIndex( fragment )<NearByFragment.getNearFiveStations().size())
                NearByFragment.planWalkingRoute( fragment, LatLngUtil.getLatLng( ((Station)NearByFragment.getNearFiveStations().get( NearByFragment.getStationIndex( fragment ) )).pos ),1 );
        }
    }
}
