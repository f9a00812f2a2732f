/*
 * Shows nearby bus stations as an expandable list and then fills in each station's lines. initData
 * reads the selected city, configures and starts the location client with a five-second timeout,
 * registers a broadcast receiver and wires the list. The location listener passes coordinates to
 * the presenter, station results arrive in loadStations, and per-station line results are merged
 * in loadLines. A repeating refresh timer follows visibility and the resume state, and the map and
 * search screens return a station through onActivityResult. Static accessors give the helper
 * classes that receive this fragment access to its private state.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.NearAdp;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.CoverAty;
import com.galbetra.ZhangChengTongBus.activity.NearByMapActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.MyPinListView;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.NearByGroupExpandListener;
import unnamed.StationListZipFunc;
import unnamed.NearByReceiver;
import unnamed.CityChangeAction;
import unnamed.CityListOnSubscribe;
import unnamed.GoSearchClickListener;
import unnamed.RefreshListener;
import unnamed.NearLocationAction;
import unnamed.RefreshAction;
import unnamed.SetStationFunc;
import unnamed.DistanceStationFunc;
import unnamed.StationListSubscriber;
import unnamed.SortStationListsFunc;

@BindLayout(R.layout.fragment_nearby2)
public class NewNearByFg extends NewNearByFgMvp implements DialogCommDoneCallback{
    public static final String KEY_ACTION_REFRESH = "NearByFg_ACTION_REFRESH";
    public static final String KEY_ACTION_GET_STATION_FROM_MAP = "KEY_ACTION_GET_STATION_FROM_MAP";
    public static final int RESULT_CODE_SUCCESS = 0;
    public static final int RESULT_CODE_FAIL = -1;
    public static final String KEY_STATION = "NearByFg_STATION";
    private static final String TAG = NewNearByFg.class.getSimpleName();
    public static final int REQUEST_CODE_MAP = 2;
    public static final int REQUEST_CODE_SEARCH = 3;
    /**
     * Points to the fragment that most recently ran initData.
     */
    public static NewNearByFg instance;

    /**
     * Created once in initData and handed to the adapter; later code only clears it, adds to it or
     * sets entries, and then calls notifyDataSetChanged.
     */
    public List<StationList> stations;
    @Bind(R.id.et_nearly_search)
    EditText mEtSearch;
    @Bind(R.id.pelv_nearly)
    public MyPinListView mPelvBus;
    @Bind(R.id.tv_nearly_change_tonear)
    public TextView mTvChangeToNear;
    @Bind(R.id.srl_nearly)
    SwipeRefreshLayout mSrlBus;
    @Bind(R.id.ll_nearly_empty)
    View emptyView;

    public NearAdp adapter;
    /**
     * Written by the location listener from a fix or from saved preferences, and passed along when
     * a searched item is resolved.
     */
    public double latCur;
    public double lonCur;

    public String apiUrl;
    /**
     * Taken from the selected city, whose pos array holds longitude at index 0 and latitude at
     * index 1.
     */
    public double defaultLat;
    public double defaultLon;
    public String currentCity;
    public String selectedCity;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new NewNearByFg$MyLocationListener(this);
    private Subscription intervalSubscription;
    /**
     * The first station of the last result with several stations; the change-to-near text offers a
     * switch back to it.
     */
    private Station nearStation;
    private BroadcastReceiver receiver = new NearByReceiver(NewNearByFg.this);

    public NewNearByPresenterImp presenter;
    boolean isFirstLaunch;
    /**
     * Stays true until the first city mismatch triggers a server city request or the change-city
     * dialog is cancelled.
     */
    boolean firstLocate = true;
    /**
     * Read only in dialogCommConfirm here; when it is null, confirming the dialog does nothing.
     */
    public City pendingCity;
    public boolean hasLocated = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startRefreshTimer();
        } else {
            stopInterval();
        }
    }

    private void startRefreshTimer() {
        startInterval(5);
    }

    /**
     * The receiver listens for the city-change, refresh and station-from-map actions and for Wi-Fi
     * network state changes; it is registered here and unregistered in onDestroy, so the two calls
     * must stay paired.
     */
    private void registerStationReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_change_city");
        filter.addAction(KEY_ACTION_REFRESH);
        filter.addAction(KEY_ACTION_GET_STATION_FROM_MAP);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mContext.registerReceiver(receiver, filter);
    }

    private void unregisterStationReceiver() {
        mContext.unregisterReceiver(receiver);
    }

    @Override
    public void initData(View v) {
        super.initData(v);
        // Clears the stored flag at once, so only this run sees true; the in-memory copy is reset
        // in loadLines.
        isFirstLaunch = SharedPreUtil.getBooleanValue(mContext, "NearByFg_IS_FIRST", true);
        if (isFirstLaunch) {
            SharedPreUtil.putBooleanValue(mContext, "NearByFg_IS_FIRST", false);
        }
        presenter = new NewNearByPresenterImp(this);

        // With no city stored, selectedCity and apiUrl stay null and the default point stays at
        // zero, and station loads then use those values.
        City city = (City) MyApplication.instance.getData("cur_city");
        if (city != null) {
            selectedCity = city.name;
            defaultLat = city.pos[1];
            defaultLon = city.pos[0];
            apiUrl = city.api.url;
        }
        mLocationClient = new LocationClient(getActivity().getApplicationContext()); //声明LocationClient类
        mLocationClient.registerLocationListener(myListener); //注册监听函数
        // The options must be in place before initLocation starts the client.
        configureLocationClient();
        instance = this;
        registerStationReceiver();
        stations = new ArrayList<>();
        adapter = new NearAdp(mContext, stations);
        mPelvBus.setEmptyView(emptyView);
        mPelvBus.setAdapter(adapter);
        mPelvBus.setOnPinExpandListenner(new NearByGroupExpandListener(NewNearByFg.this));
        mEtSearch.setOnClickListener(new GoSearchClickListener(NewNearByFg.this));
        mSrlBus.setColorSchemeColors(mContext.getResources().getColor(R.color.bus_number));
        mSrlBus.setOnRefreshListener(new RefreshListener(NewNearByFg.this));
        initLocation();
    }

    private void initLocation() {
        // The loading dialog opens before location starts and is closed by the first station or
        // line result.
        showLoading();
        startLocation();
    }

    /**
     * Requests high-accuracy bd09ll coordinates with address and POI data, scanning every 1000 ms
     * until the listener stops the client.
     */
    private void configureLocationClient() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }
    /**
     * Cancels any pending timeout before starting a new five-second timer bound to
     * NearLocationAction, so restarting location never leaves two timeouts alive.
     */
    public void startLocation() {
        mLocationClient.start();
        if (locationTimeout != null && !locationTimeout.isUnsubscribed()) {
            locationTimeout.unsubscribe();
            locationTimeout = null;
        }
        locationTimeout = Observable.timer(5, TimeUnit.SECONDS)
                .subscribe(new NearLocationAction(NewNearByFg.this));
    }

    private Subscription locationTimeout;

    @Override
    public void loadStations(List<Station> stations) {
        // A null or empty result shows a network-error toast, ends the loading state and leaves the
        // list as it was.
        if (stations == null || stations.isEmpty()) {
            NewToastUtil.showToast(mContext, "网络异常，请重试");
            mSrlBus.setRefreshing(false);
            hideLoading();
            return;
        }
        // A single result shows the change-to-near text only when it differs from the remembered
        // nearest station: with nearStation id 7 and a result with id 9 the text appears; with id
        // 7, or with no nearStation, it is hidden.
        if (stations.size() == 1) {
            if (nearStation != null && nearStation.id != stations.get(0).id) {
                mTvChangeToNear.setVisibility(View.VISIBLE);
            } else {
                mTvChangeToNear.setVisibility(View.GONE);
            }
        }
        this.stations.clear();
        mSrlBus.setRefreshing(false);
        hideLoading();
        // With several results the first becomes the nearest station; its label is set but stays
        // hidden until a later single-station result with a different id shows it.
        if (stations.size() > 1) {
            nearStation = stations.get(0);
            mTvChangeToNear.setVisibility(View.GONE);
            mTvChangeToNear.setText("切换到最近车站（" + nearStation.name + "）");
        }
        // Each entry starts with an empty line list, which refreshExpandedStation later takes to
        // mean the lines have not been loaded yet.
        for (Station station : stations) {
            StationList sl = new StationList();
            sl.sta = station;
            sl.line = new ArrayList<>();
            this.stations.add(sl);
        }
        adapter.notifyDataSetChanged();
        // The first group is opened after every load, so the top station shows its lines.
        if (mPelvBus.getCount() > 0) {
            mPelvBus.expandGroup(0);
            mPelvBus.refreshHeadView();
            mPelvBus.setHeaderNull();
        }

        // Lines are requested once per station through the presenter, and then the combined line
        // pipeline also runs over the whole list.
        for (int i = 0; i < stations.size(); i++) {
            presenter.loadStationList(stations.get(i), apiUrl);
        }

        loadStationLines();
    }

    /**
     * Runs StationListZipFunc and SortStationListsFunc over the list on an io thread and delivers
     * the result to StationListSubscriber on the main thread, where views may be touched.
     */
    private void loadStationLines() {
        Observable.just(stations)
                .flatMap(new StationListZipFunc(NewNearByFg.this))
                .map(new SortStationListsFunc(NewNearByFg.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StationListSubscriber(NewNearByFg.this));
    }

    @Override
    public void loadLines(StationList sl) {
        Log.i(TAG, "loadLines: " + new Gson().toJson(sl));
        mSrlBus.setRefreshing(false);
        hideLoading();
        for (int i = 0; i < stations.size(); i++) {
            if (stations.get(i).sta.id == sl.sta.id && sl.line != null) {
                Log.i(TAG, "loadLines: " + new Gson().toJson(sl));
                stations.set(i, sl);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        // On the app's first launch, the first line result expands the top group and opens
        // CoverAty; clearing the flag keeps later results from opening it again.
        if (isFirstLaunch) {
            isFirstLaunch = false;
            mPelvBus.expandGroup(0);
            mPelvBus.refreshHeadView();
            CoverAty.startAty(mContext);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: the returned extra picks the path, so an AutoItem is
        // resolved using the current position, city and apiUrl, a Station is passed on as it is,
        // and anything else is ignored.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey(KEY_STATION)) {
                Object object = bundle.get(KEY_STATION);
                if (object instanceof AutoItem) {
                    Log.i(TAG, "onActivityResult: " + new Gson().toJson(object));
                    presenter.getStation((AutoItem) object, latCur, lonCur, currentCity, apiUrl);
                } else if (object instanceof Station) {
                    presenter.getStation((Station) object);
                }
            }
        }
    }

    @OnClick({R.id.btn_nearly_map, R.id.tv_nearly_change_tonear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_nearly_map:
                Intent intent = new Intent(mContext, NearByMapActivity.class);
                // With one station that station is sent to the map; with several only the expanded
                // one is sent, and none at all when getExpandIndex returns -1.
                if (mPelvBus != null && !stations.isEmpty()) {
                    if (stations.size() == 1) {
                        intent.putExtra("nearby_station_data", stations.get(0).sta);
                    } else {
                        int position = mPelvBus.getExpandIndex();
                        if (position != -1) {
                            intent.putExtra("nearby_station_data", stations.get(position).sta);
                        }
                    }
                }
                startActivityForResult(intent, REQUEST_CODE_MAP);
                break;
            case R.id.tv_nearly_change_tonear:
                if (nearStation == null) {
                    Log.w(TAG, "onClick: station is null");
                    return;
                }
                // Replaces the list with the remembered nearest station alone and reloads its
                // lines, then hides the text because the list now shows that station.
                this.stations.clear();
                StationList sl = new StationList();
                sl.sta = nearStation;
                sl.line = new ArrayList<>();
                this.stations.add(sl);
                adapter.notifyDataSetChanged();
                presenter.loadStationList(nearStation, apiUrl);
                mTvChangeToNear.setVisibility(View.GONE);
                mPelvBus.expandGroup(0);
                mPelvBus.refreshHeadView();
                mPelvBus.setHeaderNull();
                break;
        }
    }

    /**
     * A missing current or selected city counts as a match, so stations load at the fix rather
     * than at the city default. Otherwise both names are compared without the 市 suffix, so "X市"
     * and "X" match.
     */
    private boolean isCurrentCity() {
        if (TextUtils.isEmpty(currentCity) || TextUtils.isEmpty(selectedCity)) {
            Log.i(TAG, "isCurCity: curcity is empty or select city is empty");
            return true;
        }
        if (currentCity.replace("市", "").equals(selectedCity.replace("市", ""))) {
            Log.i(TAG, "isCurCity: is cur city");
            return true;
        } else {
            Log.i(TAG, "isCurCity: cur city=" + currentCity + "select city=" + selectedCity);
            return false;
        }
    }

    /**
     * Cancels any running timer before starting another, so repeated visibility changes never
     * stack timers; ticks reach RefreshAction on the main thread every interval seconds, the first
     * after one full interval.
     */
    private void startInterval(int interval) {
        if (intervalSubscription != null && !intervalSubscription.isUnsubscribed()) {
            intervalSubscription.unsubscribe();
        }
        intervalSubscription = Observable.interval(interval, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshAction(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        stopInterval();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            startRefreshTimer();
        }
    }

    private void stopInterval() {
        if (intervalSubscription != null && !intervalSubscription.isUnsubscribed()) {
            intervalSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (intervalSubscription != null && !intervalSubscription.isUnsubscribed()) {
            intervalSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the receiver registered in initData, and stops the client in case no callback
        // ever arrived to stop it.
        super.onDestroy();
        unregisterStationReceiver();
        mLocationClient.stop();
    }
    /**
     * Starts the city detail task for the chosen city; if a service with this package's
     * .service.GetOffBusService name is running, it is stopped and a toast is shown.
     */
    private void loadCityDetail(City city) {
        DebugUtils.printDebugInfo("nearbyFragment", "");
        new getCityDetailAsynTask(mContext, city, false).execute();
        if (SystemUtils.isServiceRunning(mContext, mContext.getPackageName() + ".service.GetOffBusService")) {
            mContext.stopService(new Intent(mContext, GetOffBusService.class));
            NewToastUtil.showToast(mContext, R.string.getofftime);
        }
    }
    /**
     * This fragment is passed to the dialog as its callback, so the answer comes back through
     * dialogCommConfirm or dialogCommCancel.
     */
    private void showChangeCityDialog(String name) {
        String detail = getString(R.string.str_changecity_tip) + name + getString(R.string.str_are_you_sure);
        new DialogComm(mContext, this, DialogTypeEnum.DialogChangeCity).show(getString(R.string.str_changecity_title), detail);
    }

    @Override
    public void dialogCommCancel() {
        firstLocate = false;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum type) {
        if (pendingCity != null) {
            loadCityDetail(pendingCity);
        }
    }

    /**
     * Fetches the city list on an io thread and hands it to CityChangeAction on the main thread;
     * the location listener calls this only on the first city mismatch.
     */
    final void requestCityFromServer() {
        Observable.create(new CityListOnSubscribe(NewNearByFg.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityChangeAction(NewNearByFg.this));
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * These static methods let helper classes that hold this fragment reach its private fields and
     * methods.
     */
    public static boolean checkCurrentCityOf(NewNearByFg newNearByFg) {
        return newNearByFg.isCurrentCity();
    }

    /**
     * getActivityContext, getFragmentContext, getHostContext and getAppContext all return the same
     * mContext.
     */
    public static Context getActivityContext(NewNearByFg newNearByFg) {
        return newNearByFg.mContext;
    }

    public static void loadStationLinesOf(NewNearByFg newNearByFg) {
        newNearByFg.loadStationLines();
    }

    public static Context getFragmentContext(NewNearByFg newNearByFg) {
        return newNearByFg.mContext;
    }

    public static Station getNearStation(NewNearByFg newNearByFg) {
        return newNearByFg.nearStation;
    }

    public static void refreshExpandedStationsOf(NewNearByFg newNearByFg) {
        newNearByFg.refreshExpandedStation();
    }

    public static Context getHostContext(NewNearByFg newNearByFg) {
        return newNearByFg.mContext;

    }

    /**
     * Returns the stored station, so a caller can use it in the same expression.
     */
    public static Station setNearStation(NewNearByFg newNearByFg, Station station) {
        newNearByFg.nearStation = station;
        return station;
    }

    public static void showChangeCityDialogOf(NewNearByFg newNearByFg, String city) {
        newNearByFg.showChangeCityDialog(city);
    }

    /**
     * Reloads lines for the expanded station only; no expanded group, or an index past the end of
     * the list, just ends the indicators. An empty line list means the lines were never loaded, so
     * the normal load runs; otherwise loadStationListFromNet is used.
     */
    private void refreshExpandedStation() {
        if (mPelvBus != null) {
            int position = mPelvBus.getExpandIndex();
            if (position == -1 || position >= stations.size()) {
                mSrlBus.setRefreshing(false);
                hideLoading();
                return;
            }
            if (stations.get(position).line.isEmpty()) {
                presenter.loadStationList(stations.get(position).sta, apiUrl);
            } else {
                presenter.loadStationListFromNet(stations.get(position).sta, apiUrl);
            }
        }
    }

    public static Observable buildStationObservableOf(NewNearByFg newNearByFg, StationList sta) {
        return newNearByFg.buildStationObservable(sta);
    }

    /**
     * Emits the entry's station through DistanceStationFunc and then through SetStationFunc, which
     * is bound to the same entry.
     */
    private Observable<StationList> buildStationObservable(StationList sl) {
        return Observable.just(sl.sta)
                .flatMap(new DistanceStationFunc(NewNearByFg.this))
                .flatMap(new SetStationFunc(NewNearByFg.this, sl));
    }

    public static Context getAppContext(NewNearByFg fragment) {
        return fragment.mContext;
    }
}
