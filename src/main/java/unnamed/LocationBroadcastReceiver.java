/*
 * Receiver that reacts only to the doudou_action_location broadcast. It reads the last saved
 * latitude and longitude from shared preferences and moves the fragment's map there, keeping the
 * map's current zoom.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.fragment.BaseMapFragment;
import com.galbetra.androidapi.util.SharedPreUtil;

public class LocationBroadcastReceiver extends BroadcastReceiver {
    public LocationBroadcastReceiver(BaseMapFragment that) {
        fragment = that;
    }

    final BaseMapFragment fragment;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("doudou_action_location".equals(action)) {
            BDLocation location = new BDLocation();
            // The values are stored as strings. The fallbacks apply only when a key is missing,
            // and a stored non-numeric string makes parseDouble throw NumberFormatException.
            location.setLatitude(Double.parseDouble(SharedPreUtil
                    .getStringValue(context, "location_lat", "24.486")));
            location.setLongitude(Double.parseDouble(SharedPreUtil
                    .getStringValue(context, "location_lon", "118.14")));
            fragment.refreshLocation(location, true,
                    fragment.mBaiduMap.getMapStatus().zoom);
        }
    }
}
