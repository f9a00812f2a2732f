/*
 * Runs for each Long its source emits. Unless a location fix has already set hasLocated, it loads
 * stations from the last saved coordinates or from the defaults, and stops the location client
 * either way. hasLocated is then reset to false, so the next emission falls back again unless a
 * new fix sets it.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.androidapi.util.SharedPreUtil;

import rx.functions.Action1;

public class NearLocationAction implements Action1<Long> {
    final NewNearByFg fragment;

    public NearLocationAction(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Long aLong) {
        if (!fragment.hasLocated) {
            // Saved coordinates are stored as strings with "-1" as the default, so with nothing
            // stored both become -1.0 and isValidLocation judges them. A malformed value throws
            // NumberFormatException.
            fragment.latCur = Double.parseDouble(SharedPreUtil.getStringValue(NewNearByFg.getHostContext(fragment), "KEY_LAT_CUR", "-1"));
            fragment.lonCur = Double.parseDouble(SharedPreUtil.getStringValue(NewNearByFg.getAppContext(fragment), "KEY_LON_CUR", "-1"));
            if (fragment.isValidLocation(fragment.latCur,fragment.lonCur)) {
                fragment.presenter.loadStations(fragment.latCur, fragment.lonCur, fragment.apiUrl);
                fragment.mLocationClient.stop();
            } else {
                fragment.presenter.loadStations(fragment.defaultLat, fragment.defaultLon, fragment.apiUrl);
                fragment.mLocationClient.stop();
                Log.w(NewNearByFg.getLogTag(), "call: lat=" + fragment.latCur + ",lon=" + fragment.lonCur);
            }
        }
        fragment.hasLocated = false;
    }
}
