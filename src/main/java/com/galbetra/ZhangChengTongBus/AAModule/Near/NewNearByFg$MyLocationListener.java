/*
 * Turns a location callback into a station query for the nearby fragment, writing its results
 * straight into the fragment's shared fields. On one of three accepted loc types it stores and
 * saves the coordinates, strips the city suffix, and loads stations either at the fix or, when the
 * located city differs from the selected one, at the selected city's default point. Any other type
 * falls back to the saved coordinates. Every path stops the location client, so scanning ends at
 * the first callback.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.galbetra.androidapi.util.SharedPreUtil;

/**
 * Handles location results; falls back to the last saved position or the selected city's default position.
 */
public class NewNearByFg$MyLocationListener implements BDLocationListener{
    final NewNearByFg fragment;

    public NewNearByFg$MyLocationListener(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Set before any branch, so the flag records that a callback arrived whatever its type.
        fragment.hasLocated = true;
        Log.i(NewNearByFg.getLogTag(), "onReceiveLocation: get a location");
        int locTye = location.getLocType();
        if (locTye == 61 || locTye == 161 || locTye == 66) {
            fragment.latCur = location.getLatitude();
            fragment.lonCur = location.getLongitude();
            SharedPreUtil.putStringValue(fragment.mContext, "KEY_LAT_CUR", "" + fragment.latCur);
            SharedPreUtil.putStringValue(fragment.mContext, "KEY_LON_CUR", "" + fragment.lonCur);
            fragment.currentCity = location.getCity();
            if (!TextUtils.isEmpty(fragment.currentCity)) {
                // Without the suffix the name can match the selected city in isCurrentCity; a null
                // or empty city becomes the empty string, which that check treats as a match.
                fragment.currentCity = fragment.currentCity.replace("市", "");
            } else {
                fragment.currentCity = "";
            }
            if (NewNearByFg.checkCurrentCityOf(fragment)) {
                Log.i(NewNearByFg.getLogTag(), "onReceiveLocation: load station");
                fragment.presenter.loadStations(location.getLatitude(), location.getLongitude(), fragment.apiUrl);
            } else {
                // Only the first mismatch asks the server about a city change; later mismatches
                // just load stations around the selected city's default point.
                if (fragment.firstLocate) {
                    fragment.firstLocate = false;
                    fragment.requestCityFromServer();
                    fragment.presenter.loadStations(fragment.defaultLat, fragment.defaultLon, fragment.apiUrl);
                } else {
                    fragment.presenter.loadStations(fragment.defaultLat, fragment.defaultLon, fragment.apiUrl);
                }
            }
            fragment.mLocationClient.stop();
        } else {
            // A missing saved value reads as "-1", which isValidLocation rejects because it is not
            // above zero, so the selected city's default point is used instead.
            fragment.latCur = Double.parseDouble(SharedPreUtil.getStringValue(fragment.mContext, "KEY_LAT_CUR", "-1"));
            fragment.lonCur = Double.parseDouble(SharedPreUtil.getStringValue(fragment.mContext, "KEY_LON_CUR", "-1"));
            if (fragment.isValidLocation(fragment.latCur, fragment.lonCur)) {
                fragment.presenter.loadStations(fragment.latCur, fragment.lonCur, fragment.apiUrl);
                fragment.mLocationClient.stop();
            } else {
                fragment.presenter.loadStations(fragment.defaultLat, fragment.defaultLon, fragment.apiUrl);
                Log.w(NewNearByFg.getLogTag(), "onReceiveLocation: lat=" + fragment.latCur + ",lon=" + fragment.lonCur);
                fragment.mLocationClient.stop();
            }
            SharedPreUtil.putStringValue(fragment.mContext, "KEY_LON_CUR", "" + fragment.lonCur);
        }
        Log.i(NewNearByFg.getLogTag(), "onReceiveLocation: type=" + locTye);
    }
}
