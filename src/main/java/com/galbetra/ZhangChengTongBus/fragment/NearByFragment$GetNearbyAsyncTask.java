/*
 * Loads the stations near one coordinate off the main thread, then redraws the fragment's map and
 * station lists from the result. doInBackground picks the source: a NearByPoisNetWork when
 * MyApplication reports isFinish false, otherwise the local StaticStationsManager query, falling
 * back to the same network object when the query fails or finds nothing. onComplete runs on the
 * main thread, refills the fragment's nearbyStations and the shared nearFiveStations list, adds
 * one marker per station and hands the first station to getStationInfo. The progress bar is shown
 * in onPreExecute and hidden from onProgressUpdate, onError and onToDo.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseGalbetraAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.net.connection.NearByPoisNetWork;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

/**
 * 用于获取周边站点
 */
public class NearByFragment$GetNearbyAsyncTask extends BaseGalbetraAsyncTask {

    /**
     * The fragment whose fields and static accessors this task reads and writes. latLng is the
     * point to search around and may be null.
     */
    final NearByFragment fragment;
    private LatLng latLng;

    protected NearByFragment$GetNearbyAsyncTask(NearByFragment nearByFragment, Context context, LatLng latLng) {
        super(context);
        this.fragment=nearByFragment;
        this.latLng = latLng;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        showProgressBar();
    }

    @Override
    protected Object doInBackground(Object... params) {
        List objects = null;
        // A null point skips every lookup. publishProgress makes onProgressUpdate hide the
        // progress bar on the main thread, and the null result selects the error layout in
        // onComplete.
        if (latLng != null) {
            // currentCity is written here on the background thread. Without a cur_city entry no
            // source can be queried, so the task ends with null.
            fragment.currentCity = (City) MyApplication.instance.getData("cur_city");

            if (fragment.currentCity == null)
                return null;
            // When isFinish is false the local tables are not consulted; the returned
            // NearByPoisNetWork carries the city, the number 1000 and the point instead of a
            // station list.
            if (!MyApplication.instance.isFinish()) {
                NearByPoisNetWork netWork = new NearByPoisNetWork(context, fragment.currentCity, 1000, latLng.latitude, latLng.longitude, false);
                return netWork;
            }
            StaticStationsManager manager = new StaticStationsManager(context);
            double lat = latLng.latitude;
            double lon = latLng.longitude;
            // A coordinate at or below 1 on either axis, such as an unset 0,0 point, ends the task
            // with null instead of running a query.
            if (lon <= 1 || lat <= 1)
                return null;
            // The query takes longitude first, then latitude.
            double[] pos = new double[]{lon, lat};

            // A failing query is only printed and leaves objects null, which leads to the network
            // fallback below.
            try{
                objects = manager.selectedLimitsDistanceStation(pos);
                Log.i(NearByFragment.TAG, "doInBackground: " + new Gson().toJson(objects));
            }catch (Exception e){
                e.printStackTrace();
            }


            if (objects == null || objects.isEmpty()) {
                NearByPoisNetWork netWork = new NearByPoisNetWork(context, fragment.currentCity, 1000, latLng.latitude, latLng.longitude, false);
                return netWork;
            }
            return objects;
        } else {
            publishProgress();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        closeProgressBar();
    }

    @Override
    protected void onComplete(Object result) {
        // Map overlays and both lists are cleared before refilling, so markers and entries from
        // the previous search do not remain. The cast expects the result to be a list of Station.
        if (result != null) {
            fragment.mBaiduMap.clear();
            NearByFragment.getNearbyStations(fragment).clear();
            NearByFragment.getNearFiveStations().clear();
            List<Station> list = (List<Station>) result;
            NearByFragment.getNearbyStations(fragment).addAll(list);

            // An empty result shows the error layout and returns before any markers are drawn or
            // getStationInfo is called; getStationInfo needs nearFiveStations to hold at least one
            // entry. The visibility changes run only while the activity is alive.
            if (NearByFragment.getNearbyStations(fragment) == null || NearByFragment.getNearbyStations(fragment).isEmpty()) {
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    fragment.layout_hava_data.setVisibility(View.GONE);
                    fragment.layout_error.setVisibility(View.VISIBLE);
                }
                return;
            }
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                fragment.layout_hava_data.setVisibility(View.VISIBLE);
                fragment.layout_error.setVisibility(View.GONE);
            }


            DebugUtils.printDebugInfo("附近站点数量", "" + NearByFragment.getNearbyStations(fragment).size());

            // Copies at most the first five entries. With three stations, j from 0 to 2 adds them
            // and j of 3 and 4 adds nothing.
            for (int j = 0; j < 5; j++) {
                if (j < NearByFragment.getNearbyStations(fragment).size()) {
                    NearByFragment.getNearFiveStations().add(NearByFragment.getNearbyStations(fragment).get(j));
                }
            }

            // The current station, when set, goes to index 0 after the five are copied. It
            // therefore gets a marker and is passed to getStationInfo, while nearFiveStations
            // holds only fetched stations; it may also appear twice in nearbyStations.
            if (NearByFragment.getCurStation(fragment) != null)
                NearByFragment.getNearbyStations(fragment).add(0, NearByFragment.getCurStation(fragment));

            // Every marker uses the normal station icon because highLight is false.
            for (Station station : (List<Station>) NearByFragment.getNearbyStations(fragment)) {
                NearByFragment.addStationMarker(fragment, station, false);
            }
            fragment.getStationInfo((Station) NearByFragment.getNearbyStations(fragment).get(0));
        } else {
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                fragment.layout_hava_data.setVisibility(View.GONE);
                fragment.layout_error.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onError(String msg) {
        closeProgressBar();
    }

    @Override
    protected void onToDo() {
        closeProgressBar();
    }

    public void showProgressBar() {
        // The null checks cover the time after unbind, when the binder has cleared progressBar.
        if (fragment.progressBar != null && !fragment.progressBar.isShown())
            fragment.progressBar.setVisibility(View.VISIBLE);

    }

    public void closeProgressBar() {
        if (fragment.progressBar != null)
            fragment.progressBar.setVisibility(View.GONE);
    }
}
