/*
 * Reacts to the location broadcast by rebuilding a location from the saved latitude and longitude
 * preferences and recentring the map at its current zoom. It then clears the selected station,
 * checks that the current city still matches, and finally requests nearby data. Broadcasts with
 * any other action are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;

public class NearByLocationReceiver extends BroadcastReceiver
{
    final NewNearByJjFragment fragment;

    public NearByLocationReceiver(final NewNearByJjFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        if ("doudou_action_location".equals(intent.getAction()))
        {
            final BDLocation bdLocation = new BDLocation();
            // The stored strings go through Double.parseDouble, so a non-numeric stored value
            // throws NumberFormatException. The fallback strings apply only when no value is
            // saved.
            bdLocation.setLatitude(Double.parseDouble(SharedPreUtil
                    .getStringValue(context, "location_lat", "24.486")));
            bdLocation.setLongitude(Double.parseDouble(SharedPreUtil
                    .getStringValue(context, "location_lon", "118.14")));
            fragment.refreshLocation(bdLocation, true,
                    fragment.mBaiduMap.getMapStatus().zoom);
            // The selection is cleared as a pair: a null station and id 0.
            NewNearByJjFragment.setSelectedStation(fragment, null);
            NewNearByJjFragment.setSelectedStationId(fragment, 0);
            // When isSameCity is false, city matching is handed to the fragment; otherwise the
            // stored city name is checked against the located one.
            if (!MyApplication.instance.isSameCity())
                NewNearByJjFragment.matchCityByLocationFor(fragment);
            else
            {
                final String currCity = (String) MyApplication.instance
                        .getData("cur_city_name");
                final City city = (City) MyApplication.instance
                        .getData("cur_city");
                if (currCity != null && city != null)
                {
                    // Every 市 character is removed before the containment test, so a located name
                    // carrying that suffix still matches a stored name without it. Nothing is
                    // checked when either value is null.
                    final String tempCurrCityName = currCity.replace("市", "");
                    if (!city.name.contains(tempCurrCityName))
                        NewNearByJjFragment.relocateToCurrentCityFor(fragment);
                }
            }
            // The nearby request always runs last and uses LatLngUtil.getLatLng(context), not
            // bdLocation directly.
            fragment.getNearbyAsynTask(context, LatLngUtil.getLatLng(context));
        }
    }
}
