/*
 * Looks up bus stations near a coordinate in the background for NewNearByJjFragment.
 * doInBackground prefers the local station store and falls back to a nearby-POI network request.
 * onComplete redraws the fragment's map markers from the returned list and selects the first
 * station. The fragment's progress bar is shown before the work starts and hidden on error, on
 * onToDo and on a progress update. The task writes the fragment's currentCity and station list, so
 * it shares that state with the fragment.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseGalbetraAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.net.connection.NearByPoisNetWork;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

public class NewNearByJjFragment$GetNearbyAsyncTask extends BaseGalbetraAsyncTask {
    private LatLng location;
    /**
     * Owning fragment. Its progressBar, currentCity, mBaiduMap and station list are read and
     * changed through this reference.
     */
    final NewNearByJjFragment fragment;

    protected NewNearByJjFragment$GetNearbyAsyncTask(NewNearByJjFragment fragment, Context context, LatLng location) {
        super(context);
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.showProgressBar();
    }

    @Override
    protected void onError(String error) {
        this.closeProgressBar();
    }

    @Override
    protected void onToDo() {
        this.closeProgressBar();
    }

    public void showProgressBar() {
        // 0 is View.VISIBLE. A null bar, which happens before binding or after unbind, is ignored,
        // and the call is skipped when the bar is already on screen.
        if(this.fragment.progressBar != null && !this.fragment.progressBar.isShown()) {
            this.fragment.progressBar.setVisibility(0);
        }

    }

    public void closeProgressBar() {
        if(this.fragment.progressBar != null) {
            // 8 is View.GONE, so the hidden bar takes no layout space.
            this.fragment.progressBar.setVisibility(8);
        }

    }

    @Override
    protected Object doInBackground(Object... args) {
        // A null location publishes a progress update, which hides the bar on the UI thread, and
        // the method returns null so onComplete draws nothing.
        if(this.location != null) {
            this.fragment.currentCity = (City)MyApplication.instance.getData("cur_city");
            if(this.fragment.currentCity == null) {
                return null;
            }

            // When isFinish is false, the local store is skipped and a network request is returned
            // directly.
            if(MyApplication.instance.isFinish()) {
                StaticStationsManager ssm = new StaticStationsManager(this.context);
                double latitude = this.location.latitude;
                double longtitude = this.location.longitude;
                // Both coordinates must exceed 1.0. A position such as (0, 0) falls through to the
                // final return null.
                if(longtitude > 1.0D && latitude > 1.0D) {
                    // Longitude comes first, then latitude, in the array passed to
                    // selectedLimitsDistanceStation.
                    double[] centerLl = new double[]{longtitude, latitude};
                    List<Station> localStations = null;

                    // A failing local query is only logged and is treated like an empty result,
                    // which leads to the network fallback below.
                    try {
                        localStations = ssm.selectedLimitsDistanceStation(centerLl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if(localStations == null || localStations.isEmpty()) {
                        NearByPoisNetWork netWork = new NearByPoisNetWork(this.context, this.fragment.currentCity, 1000, this.location.latitude, this.location.longitude, false);
                        return netWork;
                    }

                    return localStations;
                }
            } else {
                NearByPoisNetWork netWork1 = new NearByPoisNetWork(this.context, this.fragment.currentCity, 1000, this.location.latitude, this.location.longitude, false);
                return netWork1;
            }
        } else {
            this.publishProgress();
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        this.closeProgressBar();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onComplete(Object result) {
        if(result != null) {
            // Old overlays and stations are cleared first, so markers from an earlier search don't
            // stay on the map.
            this.fragment.mBaiduMap.clear();
            NewNearByJjFragment.getStations(this.fragment).clear();
            List temp = (List)result;
            NewNearByJjFragment.getStations(this.fragment).addAll(temp);
            if(NewNearByJjFragment.getStations(this.fragment) != null && !NewNearByJjFragment.getStations(this.fragment).isEmpty()) {
                if(NewNearByJjFragment.getSelectedStation(this.fragment) != null) {
                    // A previously selected station is put at index 0, so it gets a marker too and
                    // is the station handed to getStationInfo below.
                    NewNearByJjFragment.getStations(this.fragment).add(0, NewNearByJjFragment.getSelectedStation(this.fragment));
                }

                for (Station station : NewNearByJjFragment.getStations(this.fragment)) {
                    NewNearByJjFragment.addStationMarkerFor(this.fragment, station, Boolean.valueOf(false));
                }

                // The first station, which is the selected one when present, otherwise the first
                // result, becomes the selection. This starts a walking route plan and sets the
                // name label.
                this.fragment.getStationInfo(NewNearByJjFragment.getStations(this.fragment).get(0));
            }
        }

    }
}
