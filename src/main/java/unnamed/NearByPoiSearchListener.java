/*
 * Handles the POI search result for the fragment's pending station. A hit promotes the pending
 * station to selected and takes the first POI's coordinates as both the current location and the
 * station's position. It then recentres the map at the current zoom. A miss shows the no-station
 * toast.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;

// 搜索结果监听
public class NearByPoiSearchListener implements OnGetPoiSearchResultListener
{
    final NewNearByJjFragment fragment;

    public NearByPoiSearchListener(final NewNearByJjFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onGetPoiDetailResult(final PoiDetailResult result)
    {

    }

    @Override
    public void onGetPoiResult(final PoiResult poiResult)
    {
        // A current page number of 0 goes to the toast branch.
        if (poiResult.getCurrentPageNum() > 0)
        {
            NewNearByJjFragment.setSelectedStation(fragment,
                    NewNearByJjFragment.getPendingStation(fragment));
            // getPendingStation must be non-null on this path, since its id is read directly.
            NewNearByJjFragment.setSelectedStationId(fragment,
                    NewNearByJjFragment.getPendingStation(fragment).id);
            // Only the first POI is used, so getAllPoi must be non-empty here.
            final PoiInfo poiInfo = poiResult.getAllPoi().get(0);
            NewNearByJjFragment.setCurrentLocation(fragment, new BDLocation());
            NewNearByJjFragment.getCurrentLocation(fragment)
                    .setLatitude(poiInfo.location.latitude);
            NewNearByJjFragment.getCurrentLocation(fragment)
                    .setLongitude(poiInfo.location.longitude);
            // Position is stored as longitude then latitude, the order StationMarkerClickListener
            // reads back with pos[0] and pos[1].
            NewNearByJjFragment.getSelectedStation(fragment).pos = new String[] { String
                    .valueOf(poiInfo.location.longitude), String
                            .valueOf(poiInfo.location.latitude) };
            // Passes false as the second argument, where the location receiver passes true.
            fragment.refreshLocation(
                    NewNearByJjFragment.getCurrentLocation(fragment), false,
                    fragment.mBaiduMap.getMapStatus().zoom);

        } else
            NewToastUtil.showToast(fragment.context, R.string.no_station);
    }
}
