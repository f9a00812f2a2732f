/*
 * Handles a pick from a station dialog. The pick goes ahead only when hasNetWorkToast returns true
 * and the index is in range. Then the dialog closes and the station and its id are stored on the
 * fragment. A station with coordinates gets a bare BDLocation passed to refreshLocation at the
 * map's current zoom. A station without coordinates becomes lastStation and starts a city POI
 * search.
 */
package unnamed;

import android.content.DialogInterface;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public class StationChooseClickListener implements DialogInterface.OnClickListener
{

    final NearByFragment fragment;
    private List<Station> stations;
    
    public StationChooseClickListener( NearByFragment nearByFragment, List list )
    {
        fragment = nearByFragment;
        stations = list;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        if (SystemUtils.hasNetWorkToast( fragment.context, true ))
        {
            // An index at or past the list size, such as 5 on a five-station list, does nothing,
            // and the dialog stays open.
            if (which < stations.size())
            {
                Station station = stations.get( which );
                dialog.dismiss();
                NearByFragment.setCurStation( fragment, station );
                NearByFragment.setStationId( fragment, station.id );
                LatLng latLng = LatLngUtil.getLatLng( station.pos );
                // A zero latitude or longitude counts as no position, so the station is searched
                // for by the first two characters of its name. Names shorter than two characters get no
                // search.
                if (latLng.latitude == 0 || latLng.longitude == 0)
                {
                    //搜索该站点
                    fragment.lastStation = station;
                    if (NearByFragment.getPoiSearch() != null && station.name != null
                            && station.name.length() >= 2)
                    {
                        // Searches the current city with pageNum 30; for a name "ABCD" the keyword
                        // is "AB".
                        NearByFragment.getPoiSearch().searchInCity(
                                (new PoiCitySearchOption()).city( MyApplication.instance.getCityName() )
                                        .keyword( station.name.substring( 0, 2 ) )
                                        .pageNum( 30 ) );
                        DebugUtils.printDebugInfo( "搜索站点", "station:" + station.name.substring( 0, 2 ) + "city:"
                                                    + MyApplication.instance.getCityName() );
                    }
                } else
                {
                    // Only latitude and longitude are set. refreshLocation receives false and the
                    // map's current zoom, so the zoom level does not change.
                    BDLocation location = new BDLocation();
                    location.setLatitude( latLng.latitude );
                    location.setLongitude( latLng.longitude );
                    fragment.refreshLocation( location, false, fragment.mBaiduMap.getMapStatus().zoom );
                }
            }
        }
    }
}
