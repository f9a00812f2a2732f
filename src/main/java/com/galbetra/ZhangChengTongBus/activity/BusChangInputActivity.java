/*
 * Search screen where the user picks a start or end point for a transfer query. Candidates come
 * from several sources: local stations and map POI results merged into one list, saved search
 * history, a hot-keyword dialog, the current location, or a separate map picker screen. Any choice
 * ends the activity through finishWithStation, with the station under the extra "intent_station"
 * and the change type as the result code. The static accessors at the end give the async task and
 * the listener classes access to private state. onDestroy releases poiSearch.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.AutoItemAdapter;
import com.galbetra.ZhangChengTongBus.adapter.ChangeStationAdapter;
import com.galbetra.ZhangChengTongBus.adapter.ChangeStationHistoryAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.ZhangChengTongBus.untils.StartChangeUntil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.galbetra.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import unnamed.BusChangInputHistoryClickListener;
import unnamed.BusChangInputItemClickListener;
import unnamed.BusChangInputPoiSearchListener;
import unnamed.BusChangInputScrollHideKeyboardListener;
import unnamed.BusChangInputScrollListener;
import unnamed.BusChangInputStationClickListener;
import unnamed.BusChangInputTextWatcher;

public class BusChangInputActivity extends BaseActivity {
    private EditText searchEditText;//搜索框
    private ListView historyListView;//历史
    private List<AutoItem> autoItems = new ArrayList<>();//搜索历史
    private ListView stationListView;//站点
    private ChangeStationAdapter stationAdapter;
    private View historyEmptyView;//无历史记录界面
    private ChangeStationHistoryAdapter historyAdapter;
    /**
     * Read from the intent, defaulting to 33. It is also used as the request code for the map
     * picker and as the result code when this screen returns.
     */
    private int changeType;//是起点和终点 还是起点还是终点
    private ChangeStation fromStation, toStation;//起点或终点
    /**
     * Not read here; it is only passed on to the map picker and to StartChangeUntil.
     */
    private boolean isFor;
    private History_POIManager poiManager;
    /**
     * Backing list for stationAdapter. showStations merges new results into it, and
     * getChangeStations exposes it to the helper classes.
     */
    private List<ChangeStation> changeStations = new ArrayList<>();

    /**
     * Package-private so the async task can start a search. It is null after onDestroy, and the
     * task checks for that before searching.
     */
    PoiSearch poiSearch = null;
    private OnGetPoiSearchResultListener poiResultListener = new BusChangInputPoiSearchListener(BusChangInputActivity.this);
    /**
     * 动态监听输入框
     */
    private TextWatcher textWatcher = new BusChangInputTextWatcher(BusChangInputActivity.this);

    @Override
    protected void initData() {
        Intent intent = getIntent();
        changeType = intent.getIntExtra("intent_change_type", 33);
        fromStation = (ChangeStation) intent.getSerializableExtra("intent_change_from");
        toStation = (ChangeStation) intent.getSerializableExtra("intent_change_to");
        // Together with changeType, fromStation and toStation, this is forwarded unchanged to the
        // map picker and to StartChangeUntil.
        isFor = intent.getBooleanExtra("intent_IS_FOR", false);
        poiSearch = PoiSearch.newInstance();
        // Results of every searchInCity call are delivered to poiResultListener.
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
        // loadHistory sets an adapter on historyListView, so that view must already have been
        // found by initView before this runs.
        loadHistory();
    }

    @Override
    protected void initView() {
        setOnBaseClickListener(R.id.he_start, R.id.he_hot, R.id.he_map, R.id.iv_deleteText);
        searchEditText = (EditText) findViewById(R.id.et_Text);
        searchEditText.addTextChangedListener(textWatcher);
        historyEmptyView = findViewById(R.id.he_empty_view);
        historyListView = (ListView) findViewById(R.id.he_history);
        stationListView = (ListView) findViewById(R.id.he_station);
        stationListView.setOnScrollListener(new BusChangInputScrollListener(BusChangInputActivity.this));
        historyListView.setOnScrollListener(new BusChangInputScrollHideKeyboardListener(BusChangInputActivity.this));
        setListVisible(false);
    }

    /**
     * Reloads every saved history entry. The first call creates the adapter and the row click
     * listener; later calls only hand the adapter the new list.
     */
    private void loadHistory() {
        autoItems = getPoiManager().selectedAll();
        if (historyAdapter == null) {
            historyAdapter = new ChangeStationHistoryAdapter(context, autoItems);
            historyListView.setAdapter(historyAdapter);
            historyListView.setOnItemClickListener(new BusChangInputItemClickListener(BusChangInputActivity.this));
        } else {
            historyAdapter.setList(autoItems);
        }
    }

    /**
     * 该搜索框只能是选一次，然后就关闭自己，然后在回来
     */
    private void finishWithStation(int resultCode, ChangeStation station) {
        Intent intent = new Intent();
        intent.putExtra("intent_station", station);
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Static bridge so the async task, which is a separate class, can reach this private method.
     */
    public static void showStationsFor(BusChangInputActivity activity, List<ChangeStation> stations, String keyword) {
        activity.showStations(stations, keyword);
    }

    public static void setListVisibleFor(BusChangInputActivity activity, boolean isResult) {
        activity.setListVisible(isResult);
    }

    /**
     * Merges new results into changeStations, with the order decided by the type of the first item
     * already held. If the first item is a STATION, new items go after: [S0] plus [S1] gives
     * [S0,S1]. If it is a MAP item, new items go before: [m1] plus [S1,S2] gives [S1,S2,m1]. If
     * either list is empty, new items are appended.
     */
    private void showStations(List<ChangeStation> stations, String keyword) {
        if (!changeStations.isEmpty() && !stations.isEmpty()) {
            if (changeStations.get(0).type == Change.ChangeType.STATION) {
                changeStations.addAll(stations);
            } else if (changeStations.get(0).type == Change.ChangeType.MAP) {
                stations.addAll(changeStations);

                // After this clear, the field points at the incoming list. The adapter still holds
                // the old, now empty list until setList below gives it the new one.
                changeStations.clear();
                changeStations = stations;
            }
        } else {
            changeStations.addAll(stations);
        }
        if (stationAdapter == null) {
            stationAdapter = new ChangeStationAdapter(context, changeStations, keyword);
            stationListView.setAdapter(stationAdapter);
            stationListView.setOnItemClickListener(new BusChangInputHistoryClickListener(BusChangInputActivity.this, null));
        } else {
            stationAdapter.setList(changeStations, keyword);
            stationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * true shows only the result list. false hides the results and shows the history list and the
     * empty view together.
     */
    private void setListVisible(boolean isResult) {
        if (isResult) {
            stationListView.setVisibility(View.VISIBLE);
            historyListView.setVisibility(View.GONE);
            historyEmptyView.setVisibility(View.GONE);
        } else {
            stationListView.setVisibility(View.GONE);
            historyListView.setVisibility(View.VISIBLE);
            historyEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private History_POIManager getPoiManager() {
        // Created lazily on first use and then reused.
        return poiManager != null ? poiManager : (poiManager = new History_POIManager(context));
    }

    /**
     * Kept so that a second tap on the hot button dismisses the old dialog before a new one is
     * built.
     */
    private AlertDialog hotDialog = null;

    /**
     * Handles taps on rows of the hot-keyword list in the dialog.
     */
    private AdapterView.OnItemClickListener itemClickListener = new BusChangInputStationClickListener(BusChangInputActivity.this);

    /**
     * 显示热门搜搜景点
     */
    private void showHotKeywords() {
        // Hot keywords come from the app-wide data store under "key_hot". If that entry or its
        // array is missing, a toast is shown instead.
        SearchHistory history = (SearchHistory) MyApplication.instance.getData("key_hot");
        if (history != null && history.stas != null) {
            if (hotDialog != null && hotDialog.isShowing()) {
                hotDialog.dismiss();
            }
            hotDialog = new AlertDialog.Builder(context).create();
            // Shown before setContentView, because AlertDialog installs its own layout when it is
            // first shown and would replace content set earlier.
            hotDialog.show();
            View view = getLayoutInflater().inflate(R.layout.pop_hot_data, null);
            List<AutoItem> hotlist = new ArrayList<>();
            for (int i = 0; i < history.stas.length; i++) {
                AutoItem autoItem = new AutoItem();
                // Each hot keyword is used as both the keyword and the display name of its item.
                autoItem.keyword = history.stas[i];
                autoItem.name = autoItem.keyword;
                hotlist.add(autoItem);
            }
            AutoItemAdapter autoItemAdapter = new AutoItemAdapter(context, hotlist);
            ListView listHot = (ListView) view.findViewById(R.id.hot_key_list);
            listHot.setAdapter(autoItemAdapter);
            listHot.setOnItemClickListener(itemClickListener);
            hotDialog.setContentView(view);
        } else {
            ToastUtil.showToast(context, R.string.hot_keywords_none);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_changeinput2);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_left:
                SystemUtils.hideKeyboard(context, findViewById(R.id.title_left));
                break;
            case R.id.he_map:
                // The map picker gets the same state as this screen. It is started with changeType
                // as the request code, so its reply comes back through onActivityResult.
                Intent intent = new Intent(context, BusChangeMapAddActivity.class);
                intent.putExtra("intent_change_result_type", changeType);
                intent.putExtra("intent_change_from", fromStation);
                intent.putExtra("intent_change_to", toStation);
                intent.putExtra("intent_IS_FOR", isFor);
                startActivityForResult(intent, changeType);
                break;
            case R.id.he_hot:
                showHotKeywords();
                break;
            case R.id.he_start:
                // 关闭当前页 ，并传出结果
                SystemUtils.hideKeyboard(context, findViewById(R.id.he_start));

                // A station for the device's current location, named with the search_start string.
                ChangeStation station = new ChangeStation(getString(R.string.search_start), PoiGeoPointUtil.getLocationGeoPoint(context));
                finishWithStation(changeType, station);
                // Still runs after finishWithStation, since finish() does not stop this method.
                StartChangeUntil.matchStartChange(context, changeType, station, fromStation, toStation, isFor);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 33 and 34 are handled the same way: the returned station is passed
        // straight on as this screen's result. A reply without data is ignored and the screen
        // stays open.
        switch (requestCode) {
            case 33:
                if (data != null) {
                    finishWithStation(changeType, (ChangeStation) data.getSerializableExtra("intent_station"));
                }
                break;
            case 34:
                if (data != null) {
                    finishWithStation(changeType, (ChangeStation) data.getSerializableExtra("intent_station"));
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (poiSearch != null) {
            // Destroyed and then nulled so a task that finishes late skips its POI search.
            poiSearch.destroy();
            poiSearch = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public static List<ChangeStation> getChangeStations(BusChangInputActivity activity) { return activity.changeStations; }

    public static int getChangeType(BusChangInputActivity activity) { return activity.changeType; }

    public static ChangeStation getFromStation(BusChangInputActivity activity) { return activity.fromStation; }

    public static ChangeStation getToStation(BusChangInputActivity activity) { return activity.toStation; }

    public static boolean isForFlag(BusChangInputActivity activity) { return activity.isFor; }

    public static void returnStation(BusChangInputActivity activity, int resultCode, ChangeStation station) { activity.finishWithStation(resultCode, station); }

    public static ListView getHistoryListView(BusChangInputActivity activity) { return activity.historyListView; }

    public static ListView getStationListView(BusChangInputActivity activity) { return activity.stationListView; }

    public static EditText getSearchEditText(BusChangInputActivity activity) { return activity.searchEditText; }

    /**
     * All seven context getters from here down return the same context field.
     */
    public static Context getDialogContext(BusChangInputActivity activity) { return activity.context; }

    public static Context getHostContext(BusChangInputActivity activity) { return activity.context; }

    public static Context getListContext(BusChangInputActivity activity) { return activity.context; }

    public static Context getOwnerContext(BusChangInputActivity activity) { return activity.context; }

    public static Context getPageContext(BusChangInputActivity activity) { return activity.context; }

    public static Context getRootContext(BusChangInputActivity activity) { return activity.context; }

    public static Context getThemeContext(BusChangInputActivity activity) { return activity.context; }
}
