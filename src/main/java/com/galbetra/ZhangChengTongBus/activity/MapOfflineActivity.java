/*
 * Runs the offline-map screen as a two-page pager. The first page shows provinces grouped with
 * their downloadable cities, a current-city holder and a search list; the second page holds a
 * manager list, and choosing its tab restarts the list load task. initView binds views and creates
 * the offline table manager, and initData then copies DownloadManager's update records into that
 * table and starts the city-list load. Helper classes read and change the activity's state only
 * through the static accessors at the end. The activity and its adapters register as
 * DownloadManager observers in onResume and unregister in onPause, and download events for the
 * shared current-city holder are posted onto its view.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.MapOfflineExpandAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MapOfflineManagerDownAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityMapOfflineManager;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager.DownloadObserver;
import com.galbetra.ZhangChengTongBus.untils.PinyinUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.JazzyViewPager.JazzyViewPager;
import com.galbetra.ZhangChengTongBus.widget.JazzyViewPager.JazzyViewPager$TransitionEffect;
import com.galbetra.ZhangChengTongBus.widget.PinnedHeaderExpandableListView;
import com.galbetra.ZhangChengTongBus.widget.PinnedHeaderExpandableListView$OnHeaderUpdateListener;
import com.galbetra.ZhangChengTongBus.widget.SeparatedListView.SeparatedListAdapter;
import com.galbetra.androidapi.source.AsyncTask.Status;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.OfflineCityListLoader;
import unnamed.OfflineListScrollListener;
import unnamed.OfflinePagerAdapter;
import unnamed.OfflineUpdateReceiver;
import unnamed.MapOfflineListScrollListener;
import unnamed.MapOfflineSearchTextWatcher;
import unnamed.TipCloseListener;
import unnamed.MapOfflineCityItemClickListener;
import unnamed.ChildDataUpdateTask;
import unnamed.ChildDataRefreshTask;
import unnamed.ProvinceCodeComparator;
import unnamed.MapOfflineCityListLoadTask;

/**
 * Acts as its own listener for the radio group, for the expandable list's group clicks, child
 * clicks and pinned header, and as a DownloadManager observer. The two click handlers return
 * false, so the list keeps its default expand and collapse handling.
 */
public class MapOfflineActivity extends BaseActivity implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener, RadioGroup.OnCheckedChangeListener, IValueNames,
        DownloadObserver, PinnedHeaderExpandableListView$OnHeaderUpdateListener {
    public int size, progress;
    public SeparatedListAdapter separatedListAdapter;
    private RadioGroup tabGroup;
    private MapOfflineExpandAdapter expandAdapter;
    private MapOfflineManagerDownAdapter downAdapter;
    private PinnedHeaderExpandableListView expandableListView;
    private EditText searchEdit;
    private OfflineCityListLoader loadTask;
    private JazzyViewPager viewPager;
    private CityMapOfflineManager cityOfflineManager;
    private TextView totalSpaceText, freeSpaceText, tipText;
    private RelativeLayout tipLayout, headerLayout, offlineLayout;
    private ImageView closeImage;
    private LinearLayout holderContainer;
    private ChildHolder currentChildHolder;
    /**
     * Province groups shown by expandAdapter. Each entry is a placeholder City with only provice
     * and code set, not a real city. This same list object is passed to expandAdapter's
     * constructor, so groupCitiesByProvince clears and refills it rather than assigning a new
     * list.
     */
    private List<City> provinces = new ArrayList<City>();
    /**
     * Staging list that groupCitiesByProvince fills with coded provinces before copying them back
     * into provinces.
     */
    private List<City> tempProvinces = new ArrayList<City>();
    private ArrayList<View> pageViews;
    private ListView cityListView, secondListView;
    RadioButton browseRadio, managerRadio;
    /**
     * Maps a province name to that province's cities whose download size is above zero, as built
     * by groupCitiesByProvince; the map object is passed to expandAdapter.
     */
    private HashMap<String, List<City>> citiesByProvince = new HashMap<String, List<City>>();
    /**
     * This is the same list object passed to downAdapter's constructor and returned by
     * getAllCities.
     */
    private ArrayList<City> allCities = new ArrayList<City>();
    private CityListManager cityListManager;
    private String[] regionArrayOne = new String[]{"福建", "河北", "山东"};
    private String[] regionArrayTwo = new String[]{"厦门", "福州", "泉州", "漳州", "南平", "宁德", "莆田", "龙岩",
            "三明"};
    private String[] regionArrayThree = new String[]{"长沙", "乌鲁木齐", "长春", "沈阳", "哈尔滨", "日照",
            "贵阳", "三亚", "杭州"};
    private String[] regionArrayFour = new String[]{"呼和浩特", "金华", "温州", "台州", "嘉兴", "扬州", "南京", "西安", "广州"};
    /**
     * Registered in initView for the action update_offline_manager and unregistered in onDestroy,
     * so it listens for the whole life of the activity, not only while it is resumed.
     */
    private BroadcastReceiver updateReceiver = new OfflineUpdateReceiver(this);

    /**
     * This class never reads or fills these two lists itself; they are reachable only through
     * getDownloadingCities and getCompletedCities.
     */
    private ArrayList<City> downloadingCities = new ArrayList<City>();
    private ArrayList<City> completedCities = new ArrayList<City>();
    private TextWatcher searchWatcher = new MapOfflineSearchTextWatcher(this);

    @Override
    public View getPinnedHeader() {
        // Inflates a fresh group-row layout with no parent, so the layout params are set by hand.
        // updatePinnedHeader later fills in its name and arrow for the first visible group.
        View headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.item_offline_group_parent, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    protected void initData() {

        // Each update record is inserted into the offline table unless a row with the same city
        // name is already there, so repeated visits add no duplicates. cityOfflineManager is
        // created in initView, so initView must have run before this method.
        List<City> cities = DownloadManager.getInstance(context).getAllUpdateInfo();
        for (City city : cities) {
            if (!cityOfflineManager.isAlreadyInTable(city.name)) {
                cityOfflineManager.insert(city);
            }
        }
        // Started after the loop, so any rows inserted above are already in the table when the
        // load begins.
        new MapOfflineCityListLoadTask(MapOfflineActivity.this, context).execute();
    }

    @Override
    protected void initView() {
        setTitleText(R.string.map_offline);
        registReceiver(updateReceiver, "update_offline_manager");
        bindViews();
        setStorageInfo();
        // Created after bindViews and before initData, which calls isAlreadyInTable and insert on
        // it; if it were created later, initData would meet a null manager.
        cityOfflineManager = new CityMapOfflineManager(context);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the offline tab group is handled. setChecked on a button that is already checked
        // changes nothing and fires no new callback. Together with the page listener, this keeps
        // tab and page matched without a loop.
        if (group.getId() == R.id.rg_map_offline) {
            switch (checkedId) {
                case R.id.rb_map_offline_browse:
                    viewPager.setCurrentItem(0);
                    browseRadio.setChecked(true);
                    break;

                case R.id.rb_map_offline_manager:
                    viewPager.setCurrentItem(1);
                    managerRadio.setChecked(true);
                    // Each switch to the manager tab cancels any running load and starts a new
                    // one, so that page's load begins again every time the tab is chosen.
                    restartLoadTask();
                    break;
            }
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place before any base-class setup.
        // bindViews looks up all its ids in this layout.
        setContentView(R.layout.activity_map_offline);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
        // The application holds one ChildHolder for everyone. It is cleared only if it is still
        // the one this activity created, so a holder set by another screen is left alone.
        if (currentChildHolder != null && MyApplication.instance.getChildHolder() == currentChildHolder) {
            MyApplication.instance.setChildHolder(null);
        }
    }

    @Override
    public void onDownloadProgressed(City city) {
        // Only the holder for the current city gets updates, matched by city name. View.post makes
        // the refresh run on the main thread, whatever thread calls this method.
        ChildHolder childHolder = MyApplication.instance.getChildHolder();
        if (childHolder != null && city.name.equals(childHolder.getData().name)) {
            childHolder.rl_child_main.post(new ChildDataRefreshTask(this, childHolder, city));
        }
    }

    @Override
    public void onDownloadStateChanged(City city) {
        // Uses the same name match as onDownloadProgressed, but a state change posts
        // ChildDataUpdateTask instead of the progress refresh.
        ChildHolder childHolder = MyApplication.instance.getChildHolder();
        if (childHolder != null && city.name.equals(childHolder.getData().name)) {
            childHolder.rl_child_main.post(new ChildDataUpdateTask(this, childHolder, city));
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every observer registered in onResume is removed here, including the load task's two
        // adapters, so no download callbacks reach the views while paused. This method and
        // onResume must stay mirror images.
        DownloadManager.getInstance(this).unRegisterObserver(this);
        if (expandAdapter != null) {
            DownloadManager.getInstance(this).unRegisterObserver(expandAdapter);
        }
        if (downAdapter != null) {
            DownloadManager.getInstance(this).unRegisterObserver(downAdapter);
        }
        if (loadTask != null) {
            if (loadTask.downedAdapter != null) {
                DownloadManager.getInstance(context).unRegisterObserver(loadTask.downedAdapter);
            }
            if (loadTask.unDownedAdapter != null) {
                DownloadManager.getInstance(context).unRegisterObserver(loadTask.unDownedAdapter);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapters are invalidated after re-registering, so their rows redraw with any
        // progress that changed while the activity was paused.
        DownloadManager.getInstance(this).registerObserver(this);
        if (expandAdapter != null) {
            DownloadManager.getInstance(this).registerObserver(expandAdapter);
            expandAdapter.notifyDataSetInvalidated();
        }
        if (downAdapter != null) {
            DownloadManager.getInstance(this).registerObserver(downAdapter);
            downAdapter.notifyDataSetInvalidated();
        }
        // loadTask stays null until restartLoadTask first runs, and its adapters may still be
        // null, hence the checks.
        if (loadTask != null) {
            if (loadTask.downedAdapter != null) {
                DownloadManager.getInstance(context).registerObserver(loadTask.downedAdapter);
            }
            if (loadTask.unDownedAdapter != null) {
                DownloadManager.getInstance(context).registerObserver(loadTask.unDownedAdapter);
            }
        }
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // A position of -1 means no group is visible, and the header is then left as it was.
        // Otherwise the header shows the group's province, with the arrow pointing up for an
        // expanded group and down for a collapsed one.
        if (firstVisibleGroupPos > -1) {
            City city = (City) expandAdapter.getGroup(firstVisibleGroupPos);
            TextView textView = (TextView) headerView.findViewById(R.id.tv_offline_group_parent_name);
            textView.setText(city.provice);
            ImageView imageView = (ImageView) headerView.findViewById(R.id.iv_arrow);
            if (expandableListView.isGroupExpanded(firstVisibleGroupPos)) {
                imageView.setImageResource(R.drawable.arrow_grange_top);
            } else {
                imageView.setImageResource(R.drawable.arrow_grange_down);
            }
        }
    }

    private void bindViews() {
        viewPager = (JazzyViewPager) findViewById(R.id.vp);
        pageViews = new ArrayList<View>();
        tabGroup = (RadioGroup) findViewById(R.id.rg_map_offline);
        tabGroup.setOnCheckedChangeListener(this);
        browseRadio = (RadioButton) findViewById(R.id.rb_map_offline_browse);
        managerRadio = (RadioButton) findViewById(R.id.rb_map_offline_manager);
        // Both pages are inflated without a parent and given to the pager through pageViews. Index
        // 0 is the browse page and index 1 the manager page, matching the radio handling in
        // onCheckedChanged and in the page listener.
        View firstPage = (View) getLayoutInflater().inflate(R.layout.layout_map_browse, null);
        View secondPage = (View) getLayoutInflater().inflate(R.layout.layout_map_offline_manager, null);
        pageViews.add(firstPage);
        expandableListView = (PinnedHeaderExpandableListView) firstPage
                .findViewById(R.id.elv_map_browse);
        totalSpaceText = (TextView) firstPage.findViewById(R.id.tv_offline_space);
        freeSpaceText = (TextView) firstPage.findViewById(R.id.tv_offline_space_free);
        cityListView = (ListView) firstPage.findViewById(R.id.lv_city_list);
        searchEdit = (EditText) firstPage.findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(this.searchWatcher);
        downAdapter = new MapOfflineManagerDownAdapter(context, allCities, false);
        cityListView.setAdapter(downAdapter);
        cityListView.setOnScrollListener(new OfflineListScrollListener(this));
        // This header view is added to the expandable list, so the current-city holder and its
        // hint scroll together with the province groups.
        View headerView = (View) getLayoutInflater().inflate(R.layout.item_header_offline_map_activity, null);
        tipLayout = (RelativeLayout) firstPage.findViewById(R.id.rl_tip);
        tipText = (TextView) headerView.findViewById(R.id.tv_offline_child_sub_hint);
        closeImage = (ImageView) firstPage.findViewById(R.id.iv_cancle);
        holderContainer = (LinearLayout) headerView.findViewById(R.id.fl_map_offline_holder_con);
        View bottomLine = (View) headerView.findViewById(R.id.v_down_green);
        headerLayout = (RelativeLayout) headerView.findViewById(R.id.rl_offline_det_ping_tou);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.bg_main));
        headerLayout.setPadding(SystemUtils.dip2px(context, Float.parseFloat("10")), 0, SystemUtils.dip2px(context,
                Float.parseFloat("10")), 0);
        bottomLine.setVisibility(View.GONE);
        // The tip stays visible until a true value is stored under closed; with no stored value,
        // the default false keeps it shown.
        boolean hasClose = SharedPreUtil.getBooleanValue(context, "closed", false);
        if (hasClose)tipLayout.setVisibility(View.GONE);
        else tipLayout.setVisibility(View.VISIBLE);
        closeImage.setOnClickListener(new TipCloseListener(this));
        expandableListView.addHeaderView(headerView);
        // provinces and citiesByProvince are still empty here; they get their contents only when
        // groupCitiesByProvince runs.
        expandAdapter = new MapOfflineExpandAdapter(context, provinces, citiesByProvince, expandableListView);
        expandableListView.setAdapter(expandAdapter);
        expandableListView.setOnHeaderUpdateListener(this);
        expandableListView.setOnChildClickListener(this);
        expandableListView.setOnGroupClickListener(this);
        expandableListView.setOnScrollListener(new MapOfflineListScrollListener(this));

        pageViews.add(secondPage);
        secondListView = (ListView) secondPage.findViewById(R.id.lv_offline_manager);
        offlineLayout = (RelativeLayout) secondPage.findViewById(R.id.rl_offline_on);
        secondListView.setOnItemClickListener(new MapOfflineCityItemClickListener(this));

        viewPager.setTransitionEffect(JazzyViewPager$TransitionEffect.Standard);
        viewPager.setAdapter(new OfflinePagerAdapter(this, null));
        viewPager.setOnPageChangeListener(new MapOfflineActivity$MyOnPageChangeListener(this));
    }

    private void updateCurrentCityHolder(List<City> allCities) {
        // A city stored under cur_city decides which single holder appears above the provinces;
        // without one, the container is hidden.
        City curCity = (City) MyApplication.instance.getData("cur_city");
        if (curCity != null) {
            String curCityName = curCity.name;
            City city = new City();
            // The match is by substring, so an entry named 厦门市 matches a current city 厦门. Only the
            // first match counts, and city takes the current city's name rather than the entry's.
            // If nothing matches, city stays a bare new City and is still passed on below.
            for (City city2 : allCities) {
                if ((city2.name).contains(curCityName)) {
                    city.name = curCityName;
                    city.totalSize = DownloadManager.getInstance(context).countCitySize(curCityName);
                    break;
                }
            }
            // city is passed to getSingleUpdateInfo before the holder is built from it. The new
            // holder becomes the global one that the download callbacks look up, and onDestroy
            // clears it again.
            DownloadManager.getInstance(context).getSingleUpdateInfo(city);
            currentChildHolder = new ChildHolder(context, city, holderContainer, 0);
            MyApplication.instance.setChildHolder(currentChildHolder);
            currentChildHolder.setAllData(city, currentChildHolder);
            // The holder is shown only when the city's counted size is positive.
            if (city.totalSize > 0) {
                holderContainer.setVisibility(View.VISIBLE);
            } else {
                holderContainer.setVisibility(View.GONE);
            }
        } else {
            holderContainer.setVisibility(View.GONE);
        }
    }

    private void setStorageInfo() {
        // Storage is measured only when external storage is mounted; otherwise both texts keep
        // whatever the layout gave them.
        String state = Environment.getExternalStorageState();
        StatFs sf;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            sf = new StatFs(path.getPath());
            // Counts and sizes are taken as double, so their product cannot overflow an int. For
            // example, 4,000,000 blocks of 4096 bytes make 16,384,000,000 bytes; divided by 1024
            // three times that is about 15.26, shown as " / 15.26GB". Free space uses available
            // blocks, the ones open to apps.
            double blockCount = sf.getBlockCount();
            double blockSize = sf.getBlockSize();
            double availCount = sf.getAvailableBlocks();
            double availCount2 = sf.getFreeBlocks();
            totalSpaceText.setText(" / " +
                    String.format("%.2fGB", ((blockCount * blockSize) / 1024) / 1024 / 1024));
            freeSpaceText.setText(String.format("%.2fGB", ((availCount * blockSize) / 1024) / 1024 / 1024));
        }
    }

    private void groupCitiesByProvince(List<City> cities) {
        if (cities != null && !cities.isEmpty()) {
            for (City city : cities) {
                // Each province first maps to the whole input list, one shared object; this step
                // only gathers the set of province keys. For a list with cities in 福建 and 山东, both
                // keys point at that single list until the loop below replaces each value.
                citiesByProvince.put(city.provice, cities);
            }

            // A put on an existing key adds no new key, so the map can be updated inside this
            // keySet loop. Each key adds one placeholder City to provinces, and its value becomes
            // a new list of that province's cities with countCitySize above zero. A province stays
            // in the list even if none of its cities remain.
            for (String key : citiesByProvince.keySet()) {
                List<City> sortCities = new ArrayList<City>();
                City province = new City();
                province.provice = key;
                provinces.add(province);
                for (City city : citiesByProvince.get(key)) {
                    if (city.provice.equals(key)) {
                        if (DownloadManager.getInstance(context).countCitySize(city.name) > 0) {
                            sortCities.add(city);
                        }
                    }
                }

                citiesByProvince.put(key, sortCities);

            }

            for (City province : provinces) {
                // code gets the first character of the province name's pinyin; substring(0, 1)
                // needs a non-empty pinyin string.
                String pinyin = PinyinUtil.getPingYin(province.provice);
                province.code = pinyin.substring(0, 1);
                tempProvinces.add(province);
            }

            // provinces is refilled in place from tempProvinces, sorted, and the adapter is told
            // to redraw. A null or empty input changes nothing at all.
            provinces.clear();
            provinces.addAll(tempProvinces);
            Collections.sort(provinces, new ProvinceCodeComparator(this));
            expandAdapter.notifyDataSetChanged();
        }
    }

    private void restartLoadTask() {
        // cancel(true) is called only on a task that is still running; a finished or pending task
        // is simply dropped. Each call leaves loadTask pointing at a new, executing task, which
        // onPause and onResume then use for observer registration.
        if (loadTask != null) {
            if (loadTask.getStatus() == Status.RUNNING) {
                loadTask.cancel(true);
            }
        }
        loadTask = new OfflineCityListLoader(this, context);
        loadTask.execute();
    }

    // Accessors used by the helper classes in the unnamed package.

    public static CityListManager setCityListManager(MapOfflineActivity activity, CityListManager manager) {
        // Returns the manager it stores, so a caller can set and use it in one expression.
        activity.cityListManager = manager;
        return manager;
    }

    public static void startLoadTask(MapOfflineActivity activity) {
        activity.restartLoadTask();
    }

    /**
     * showCurrentCity and refreshCurrentCity both call updateCurrentCityHolder; fillProvinces and
     * buildProvinceGroups both call groupCitiesByProvince.
     */
    public static void showCurrentCity(MapOfflineActivity activity, List<City> list) {
        activity.updateCurrentCityHolder(list);
    }

    public static CityListManager getCityListManager(MapOfflineActivity activity) {
        return activity.cityListManager;
    }

    public static void fillProvinces(MapOfflineActivity activity, List<City> list) {
        activity.groupCitiesByProvince(list);
    }

    public static ListView getCityListView(MapOfflineActivity activity) {
        return activity.cityListView;
    }

    public static PinnedHeaderExpandableListView getExpandableListView(MapOfflineActivity activity) {
        return activity.expandableListView;
    }

    /**
     * All twelve Context getters in this block return the same context field and differ only in
     * name.
     */
    public static Context getContext(MapOfflineActivity activity) {
        return activity.context;
    }

    /**
     * Returns the live field itself, the same object passed to downAdapter, so changes made
     * through it show in this activity too.
     */
    public static ArrayList<City> getAllCities(MapOfflineActivity activity) {
        return activity.allCities;
    }

    public static MapOfflineManagerDownAdapter getDownAdapter(MapOfflineActivity activity) {
        return activity.downAdapter;
    }

    public static Context getActivityContext(MapOfflineActivity activity) {
        return activity.context;
    }

    public static RelativeLayout getTipLayout(MapOfflineActivity activity) {
        return activity.tipLayout;
    }

    public static Context getHostContext(MapOfflineActivity activity) {
        return activity.context;
    }

    public static Context getOwnerContext(MapOfflineActivity activity) {
        return activity.context;
    }

    /**
     * getCityOfflineManager and getOfflineManager return the same field, which stays null until
     * initView has run.
     */
    public static CityMapOfflineManager getCityOfflineManager(MapOfflineActivity activity) {
        return activity.cityOfflineManager;
    }

    public static Context getCurrentContext(MapOfflineActivity activity) {
        return activity.context;
    }

    public static Context getViewContext(MapOfflineActivity activity) {
        return activity.context;
    }

    public static Context getUiContext(MapOfflineActivity activity) {
        return activity.context;
    }

    /**
     * Index 0 is the browse page and index 1 the manager page, in the order bindViews added them.
     */
    public static ArrayList<View> getPageViews(MapOfflineActivity activity) {
        return activity.pageViews;
    }

    public static JazzyViewPager getViewPager(MapOfflineActivity activity) {
        return activity.viewPager;
    }

    public static ArrayList<City> getDownloadingCities(MapOfflineActivity activity) {
        return activity.downloadingCities;
    }

    public static RelativeLayout getOfflineLayout(MapOfflineActivity activity) {
        return activity.offlineLayout;
    }

    public static ListView getSecondListView(MapOfflineActivity activity) {
        return activity.secondListView;
    }

    public static ArrayList<City> getCompletedCities(MapOfflineActivity activity) {
        return activity.completedCities;
    }

    public static void buildProvinceGroups(MapOfflineActivity activity, List<City> cities) { activity.groupCitiesByProvince(cities); }

    public static void refreshCurrentCity(MapOfflineActivity activity, List<City> allCities) { activity.updateCurrentCityHolder(allCities); }

    public static Context getCityContext(MapOfflineActivity activity) { return activity.context; }

    public static Context getDownloadContext(MapOfflineActivity activity) { return activity.context; }

    public static Context getListContext(MapOfflineActivity activity) { return activity.context; }

    public static Context getManagerContext(MapOfflineActivity activity) { return activity.context; }

    public static Context getPageContext(MapOfflineActivity activity) { return activity.context; }

    public static CityMapOfflineManager getOfflineManager(MapOfflineActivity activity) { return activity.cityOfflineManager; }
}
