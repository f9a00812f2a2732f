/*
 * Reacts to a Baidu POI search issued by NearByFragment. A result whose current page number is
 * above zero counts as a hit: lastStation becomes the current station, the first POI's coordinates
 * fill bdLocation and the station's pos, and the map refreshes at its present zoom. Any other
 * result puts the list full screen and toasts station_not_found.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;

/*
 * 用POI搜索结果的坐标补全站点位置，然后按站点数据显示
 */
public class NearByFragmentPoiSearchListener implements OnGetPoiSearchResultListener
{

    final NearByFragment fragment;

    public NearByFragmentPoiSearchListener( NearByFragment nearByFragment )
    {
        fragment = nearByFragment;
    }

    @Override
    public void onGetPoiDetailResult( PoiDetailResult poiDetailResult )
    {
        
    }

    @Override
    public void onGetPoiResult( PoiResult poiResult )
    {
        
        if (poiResult.getCurrentPageNum() > 0)
        {
            NearByFragment.setCurStation( fragment, fragment.lastStation );
            NearByFragment.setStationId( fragment, fragment.lastStation.id );
            
            // Reads index 0, so a positive page number is relied on to mean at least one POI.
            PoiInfo info = poiResult.getAllPoi().get(0);
            fragment.bdLocation = new BDLocation();
            fragment.bdLocation.setLatitude( info.location.latitude );
            fragment.bdLocation.setLongitude( info.location.longitude );
            fragment.setPullListviwFullScreen();
            // Stored as longitude then latitude, the order the marker listener reads back as
            // pos[0] and pos[1].
            NearByFragment.getCurStation( fragment ).pos = new String[]{String.valueOf( info.location.longitude ),String.valueOf( info.location.latitude )};
            fragment.refreshLocation( fragment.bdLocation, false, fragment.mBaiduMap.getMapStatus().zoom );
        } else
        {
            fragment.setPullListviwFullScreen();
            NewToastUtil.showToast( fragment.context, R.string.station_not_found );
        }
    }
}
