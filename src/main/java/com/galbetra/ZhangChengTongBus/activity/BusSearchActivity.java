/*
 * Search screen for bus lines and stations. onCreate creates a Baidu PoiSearch with the result
 * listener, and initView wires the input's text watcher, the hidden suggestion list, the visible
 * history list, a DialogComm over dialogItems and scroll listeners. initData registers a receiver
 * for "no_real_search" and loads the history. The static accessors expose private state to helper
 * classes: the suggestion task reads keyword through them and writes autoItems and autoAdapter.
 * getLineOrStation starts BusSearchLineTask and posts a runnable one second later. onDestroy
 * releases the POI search, the receiver and the database helper.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.AutoItemAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.getStationOrLineHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetLineOrStationCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.NoRealSearchReceiver;
import unnamed.SearchListScrollListener;
import unnamed.SearchListFocusScrollListener;
import unnamed.SearchTextWatcher;
import unnamed.PoiSearchResultListener;
import unnamed.SearchStartRunnable;
import unnamed.BusSearchLineTask;

/**
 * 描述：搜索界面
 */
public class BusSearchActivity extends BaseActivity implements GetLineOrStationCallback ,IValueNames{

    private ListView autoList;
    private ListView historyList;
    private EditText searchInput;
    private int titleId;
    /**
     * Package-visible so the suggestion task can start city searches with it; created in onCreate
     * and destroyed in onDestroy.
     */
    PoiSearch poiSearch = null;
    AutoItemAdapter autoAdapter;
    private Handler handler;
    private DialogComm dialog;
    private String keyword;
    /**
     * Opened in initView and closed in onDestroy.
     */
    private StaticLinesManager linesManager;
    //search Results List
    public List<AutoItem> searchResults = new ArrayList<AutoItem>();
    /**
     * The suggestion task clears this list and then reassigns the field to a new one.
     */
    public List<AutoItem> autoItems = new ArrayList<AutoItem>();
    /**
     * This same list object is handed to the DialogComm in initView; reassigning the field would
     * leave the dialog holding the old list.
     */
    public List<AutoItem> dialogItems = new ArrayList<AutoItem>();

    private BroadcastReceiver searchReceiver = new NoRealSearchReceiver(this);


    private TextWatcher searchWatcher = new SearchTextWatcher(this);

    private OnGetPoiSearchResultListener poiListener = new PoiSearchResultListener(this);

    public static ListView getHistoryList(BusSearchActivity activity) {
        return activity.historyList;
    }

    /**
     * Returns the value it stored.
     */
    public static String setKeyword(BusSearchActivity activity, String keyword) {
        activity.keyword = keyword;
        return keyword;
    }

    public static int getTitleId(BusSearchActivity activity) {
        return activity.titleId;
    }

    public static Context getContext(BusSearchActivity activity) {
        return activity.context;
    }

    public static ListView getAutoList(BusSearchActivity activity) {
        return activity.autoList;
    }

    public static String getKeyword(BusSearchActivity activity) {
        return activity.keyword;
    }

    public static EditText getSearchInput(BusSearchActivity activity) {
        return activity.searchInput;
    }

    public static AutoItemAdapter getAutoAdapter(BusSearchActivity activity) {
        return activity.autoAdapter;
    }

    public static DialogComm getDialog(BusSearchActivity activity) {
        return activity.dialog;
    }

    public static StaticLinesManager getLinesManager(BusSearchActivity activity) {
        return activity.linesManager;
    }

    /**
     * Returns the same context as getContext.
     */
    public static Context getContextOf(BusSearchActivity activity) {
        return activity.context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_busline_search);
        super.onCreate(savedInstanceState);
        // poiListener is a field initialised at construction, so it already exists here.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        handler = new Handler();
        searchInput = (EditText) findViewById(R.id.edit_search);
        searchInput.addTextChangedListener(searchWatcher);
        autoList = (ListView) findViewById(R.id.lv_auto);
        historyList = (ListView) findViewById(R.id.lv_history);
        // Suggestions start hidden and history shown.
        setLvAuto(View.GONE);
        setLvHistory(View.VISIBLE);
        linesManager = new StaticLinesManager(context);
        // The dialog is built once, here, over dialogItems.
        dialog = new DialogComm(context, dialogItems, DialogTypeEnum.DialogRealSearch);
        autoList.setOnScrollListener(new SearchListScrollListener(this));

        historyList.setOnScrollListener(new SearchListFocusScrollListener(this));
    }

    public void setLvAuto(int visibility) {
        if (autoList != null) {
            autoList.setVisibility(visibility);
        }
    }

    public void setLvHistory(int visibility) {
        if (historyList != null) {
            historyList.setVisibility(visibility);
        }
    }

    @Override
    protected void initData() {
        registReceiver(searchReceiver, "no_real_search");
        // Falls back to title_search_bus when the extra is absent.
        titleId = getIntent().getIntExtra("intent_title", R.string.title_search_bus);
        switch (titleId) {
            case R.string.title_search_bus:
                break;
            case R.string.title_longshort:
                break;
            case R.string.title_longlati:
                break;
            case R.string.title_setting_home:
                break;
            case R.string.title_setting_comp:
                break;
        }
        // History is reloaded into historyList, with item_auto rows, every time initData runs.
        new getStationOrLineHistoryAsyncTask(context, historyList, R.layout.item_auto).execute();

        searchInput.setHint(R.string.tv_hint_busname);

    }

    @Override
    protected void desotryItems() {
        // setLvAuto and setLvHistory check for null, so they can still be called after this.
        autoList = null;
        historyList = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Created in onCreate, so it is non-null here.
        poiSearch.destroy();
        if (searchReceiver != null) {
            unregisterReceiver(searchReceiver);
        }
        if (linesManager != null) {
            linesManager.closeHelper();
        }
    }

    @Override
    public void getLineOrStation() {
        // The runnable is posted on the Handler created in initView, so initView must have run
        // before this is called.
        new BusSearchLineTask(this,context, keyword).execute();
        handler.postDelayed(new SearchStartRunnable(this), 1000);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            // The keyboard is hidden before the screen closes.
            SystemUtils.hideKeyboard(context, findViewById(R.id.iv_back));
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

}
