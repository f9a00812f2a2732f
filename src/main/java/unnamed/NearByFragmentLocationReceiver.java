/*
 * Handles the location broadcast for NearByFragment. It rebuilds a BDLocation from the latitude
 * and longitude saved in shared preferences, recenters the fragment on it at the current zoom and
 * clears the selected station. It then checks the city: if the application reports that the city
 * differs, it asks the fragment to match a city. Otherwise it compares the stored cur_city_name
 * with the stored city and moves to the current city when they disagree.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;

public class NearByFragmentLocationReceiver extends BroadcastReceiver
{
    final NearByFragment fragment;
    
    public NearByFragmentLocationReceiver( NearByFragment nearByFragment )
    {
        super();
        fragment = nearByFragment;
    }

    @Override
    public void onReceive( Context context, Intent intent )
    {
        String action = intent.getAction();
        DebugUtils.printDebugInfo( "定位广播", "定位广播" + action );
        //收到广播后有两件事要完成，
        //一件是定位
        //一件是判断是否在一个城市
        if ("doudou_action_location".equals( action ))
        {
            // The position is read from shared preferences, not from the intent, which is used
            // only for its action. When nothing was saved, the default strings are parsed, and a
            // saved value that is not a number makes parseDouble throw.
            BDLocation location = new BDLocation();
            location.setLatitude( Double.parseDouble( SharedPreUtil.getStringValue( context,
                    "location_lat", "24.486" ) ) );
            location.setLongitude( Double.parseDouble( SharedPreUtil.getStringValue( context,
                    "location_lon", "118.14" ) ) );
            
            // Passing the map's present zoom keeps the scale unchanged while recentering.
            fragment.refreshLocation( location, true, fragment.mBaiduMap.getMapStatus().zoom );
            NearByFragment.setCurStation( fragment, null );
            NearByFragment.setStationId( fragment, 0 );
            DebugUtils.printDebugInfo( "附近初次定位",
                    "Lat:" + Double.parseDouble( SharedPreUtil.getStringValue( context, "location_lat", "24.486" ) ) + " Lon:"
                            + Double.parseDouble( SharedPreUtil.getStringValue( context, "location_lon", "118.14" ) ) );
            //如果当前定位不是同一个城市的时候
            if (!MyApplication.instance.isSameCity())
            {
                DebugUtils.printDebugInfo( "receiver+two", "" );
                NearByFragment.matchCity( fragment );
                //如果应用内部的数据成功获取了城市的话，那么再拿这个城市跟定位对比
            } else
            {
                String cityName = (String)(MyApplication.instance.getData( "cur_city_name" ));
                City city = (City)(MyApplication.instance.getData( "cur_city" ));
                // When either stored value is missing, nothing more is done for this broadcast.
                if (cityName == null || city == null)
                {
                    
                } else
                {
                    // Every 市 character is removed before the containment test. For example, a
                    // stored name "X市" becomes "X", which matches a city named "X" and so causes
                    // no move.
                    cityName = cityName.replace("市", "");
                    if (!city.name.contains( cityName ))
                    {
                        NearByFragment.moveToCurrentCity( fragment );
                    }
                }
            }
        }
    }
}
