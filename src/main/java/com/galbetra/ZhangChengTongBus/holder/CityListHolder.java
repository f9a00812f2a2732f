/*
 * Drives a city picker screen. The three-argument constructor looks up views from the activity,
 * hooks a CitySearchWatcher to the search box and puts a CityListAdapter on the search list. It
 * also wires a letter sidebar, adds a floating overlay window for the touched letter and inflates
 * a hot-city grid header. setAdapter then takes the full city list, picks and sorts the hot
 * cities, sizes the grid and builds the letter-to-position index before giving the pinned list its
 * adapter. The static accessors hand the private views, index, handler and runnable to helper
 * classes built with this holder.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.CityListAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.PinyinUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.MyLetterListView;
import com.galbetra.ZhangChengTongBus.widget.PinnedSectionListView;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.CitySearchWatcher;
import unnamed.HotCityAdapter;
import unnamed.CityHotComparator;
import unnamed.LetterTouchListener;
import unnamed.HideOverlayRunnable;

public class CityListHolder extends BaseHolder {

    private CityListAdapter listAdapter;

    private TextView cityNameView;
    private TextView dataSourceView;
    private ImageView offlineMapIcon;
    private ImageView realBusIcon;
    private EditText searchEdit;
    private TextView hintView;
    private ListView searchListView;
    private MyLetterListView letterListView;
    private LinearLayout container;
    private PinnedSectionListView cityListView;

    private HashMap<String, Integer> letterIndexMap;// 存放存在的汉语拼音首字母和与之对应的列表位置
    private String[] letters;// 存放存在的汉语拼音首字母
    private Handler handler;
    /**
     * Created once in the constructor and handed out through getTouchListener together with
     * handler.
     */
    private HideOverlayRunnable touchListener;
    private TextView overlayView;//触摸首字母出现的覆盖View
    private WindowManager windowManager;
    private List<City> cities = new ArrayList<>();
    /**
     * Filled by setAdapter with the cities whose hot value is 1 to 6; the same list object is
     * passed to hotCityAdapter's constructor.
     */
    private List<City> hotCities = new ArrayList<>();
    private TextWatcher searchWatcher = new CitySearchWatcher(this);
    /**
     * Height in pixels, read once from the activity; setAdapter uses it to size the hot-city grid.
     */
    private int screenHeight;
    private View hotCityView;
    private GridView hotCityGridView;
    private HotCityAdapter hotCityAdapter;

    /**
     * Sets up only the base holder, and every view field stays null. Of the methods that touch
     * views, only setAdapter and setOnItemClick check for null.
     */
    public CityListHolder(Context context) {
        super(context);
    }


    /**
     * searchListView must be found before initListAdapter, which sets its adapter. The context
     * must be an Activity, because it is cast for getHeight. The hot-city view is inflated without
     * a parent and is not attached here; getHotCityView exposes it.
     */
    public CityListHolder(Context context, Activity activity, View.OnClickListener listener) {
        super(context, activity, listener);

        cityListView = (PinnedSectionListView) activity.findViewById(R.id.city_list);
        container = (LinearLayout) activity.findViewById(R.id.llt_container);
        cityNameView = (TextView) activity.findViewById(R.id.tv_title);
        dataSourceView = (TextView) activity.findViewById(R.id.tv_data_source);
        searchEdit = (EditText) activity.findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(searchWatcher);
        searchListView = (ListView) activity.findViewById(R.id.list_search);
        initListAdapter();
        hintView = (TextView) activity.findViewById(R.id.tv_hint);

        activity.findViewById(R.id.rel_current_city).setOnClickListener(listener);
        //letterListView触摸事件
        letterListView = (MyLetterListView) activity.findViewById(R.id.list_letter);
        offlineMapIcon = (ImageView) activity.findViewById(R.id.iv_offline_map);
        realBusIcon = (ImageView) activity.findViewById(R.id.iv_real_bus);
        letterListView.setOnTouchingLetterChangedListener(new LetterTouchListener(this, null));
        handler = new Handler();
        touchListener = new HideOverlayRunnable(this, null);
        initOverlay();
        screenHeight = SystemUtils.getHeight((Activity) context);

        hotCityView = activity.getLayoutInflater().inflate(R.layout.city_header, null);
        hotCityGridView = (GridView) hotCityView.findViewById(R.id.gv_hot_city);
        hotCityAdapter = new HotCityAdapter(this, context, hotCities);
        hotCityGridView.setAdapter(hotCityAdapter);
    }

    private void initListAdapter() {
        listAdapter = new CityListAdapter(context, cities);
        searchListView.setAdapter(listAdapter);
    }

    /**
     * Starts a getCityDetailAsynTask for the city with true as its flag. Then, if the get-off
     * reminder service is running, it stops that service and shows a toast that the reminder was
     * cancelled.
     */
    private void fetchCityDetail(City city) {
        DebugUtils.printDebugInfo("cityHolder", "");
        getCityDetailAsynTask cityDetailAsynTask = new getCityDetailAsynTask(context, city, true);
        cityDetailAsynTask.execute();
        // The name joins the application id with the service's relative path, so it equals
        // GetOffBusService's class name only when the application id is
        // com.galbetra.ZhangChengTongBus.
        String serviceName = context.getPackageName() + ".service.GetOffBusService";
        if (SystemUtils.isServiceRunning(context, serviceName)) {
            context.stopService(new Intent(context, GetOffBusService.class));
            ToastUtil.showToast(context, R.string.getoff_remind_cancelled);
        }
    }

    private void initOverlay() {
        //初始化当手指触摸点与首字母之间关系时所出现的覆盖层

        overlayView = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.overlay, null);
        overlayView.setVisibility(View.INVISIBLE);
        // A translucent application window sized to the letter text. It is neither focusable nor
        // touchable, so touches pass through to the list and sidebar beneath it. It starts
        // invisible and is added at once, so showing it needs only a visibility change.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayView, lp);
    }

    public void closeOverlay() {
        // Removes the overlay added in the constructor, synchronously. Call it once, since
        // removing a view that is no longer attached throws.
        windowManager.removeViewImmediate(overlayView);
    }

    @Override
    protected void destory() {

    }

    public void dismissLayout() {
        container.setVisibility(View.GONE);
    }

    public void dissOfflineMap() {
        offlineMapIcon.setVisibility(View.GONE);
    }

    public void dissRealBus() {
        realBusIcon.setVisibility(View.GONE);
    }

    /**
     * 获取搜索列表ListView
     *
     * @return 搜索列表ListView对象
     */
    public ListView getSearchListView() {
        return searchListView;
    }

    /**
     * The adapter drives the pinned list, while the list only feeds the hot-city grid and the
     * letter index. Sort the list by code so that equal initials are adjacent. Nothing here runs
     * when cityListView is null.
     */
    public void setAdapter(BaseAdapter adapter, List<City> list) {
        if (cityListView != null) {
            //将存放城市首字母的数组初始化
            letterIndexMap = new HashMap<String, Integer>();
            // Sized to the list; only positions that start a new initial get a letter, and the
            // rest stay null.
            letters = new String[list.size()];
            hotCities.clear();
            for (City city : list) {
                // Hot values 1 to 6 count as hot; 0, negatives and 7 or more are left out.
                if (city.hot > 0 && city.hot < 7) {
                    hotCities.add(city);
                }
            }
            Collections.sort(hotCities, new CityHotComparator(this));
            HotCityAdapter.setCities(hotCityAdapter, hotCities);
            // Rows of three: lines is the ceiling of count / 3, e.g. 7 hot cities give 3 lines.
            int lines = 0;
            if (hotCities.size() % 3 == 0) {
                lines = hotCities.size() / 3;
            } else {
                lines = hotCities.size() / 3 + 1;
            }
            // Height is a twentieth of the screen per line, plus 30dp, plus 6dp per gap between
            // lines. For a 1920px screen and 3 lines that is 96*3 = 288px plus 42dp. With no hot
            // cities, lines is 0 and the dp part is 24.
            hotCityGridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, screenHeight / 20 * lines + dip2px(context, 30 + 6 * (lines - 1))));
            hotCityGridView.setPadding(dip2px(context, 16), dip2px(context, 11), dip2px(context, 30), dip2px(context, 10));
            //将存在的首字母放入该数组
            for (int i = 0; i < list.size(); i++) {
                // For codes beijing, baoding, chengdu the map becomes B->0, C->2 and letters
                // becomes [B, null, C]. The first entry is compared with a space, so it is always
                // recorded. An empty code makes substring throw. A letter whose entries are not
                // adjacent keeps only its last run in the map.
                String name = list.get(i).code;
                name = name.substring(0, 1).toUpperCase();
                String neighbor = " ";
                if (i - 1 >= 0) {
                    neighbor = list.get(i - 1).code;
                    neighbor = neighbor.substring(0, 1).toUpperCase();
                }
                if (!neighbor.equals(name)) {
                    name = list.get(i).code;
                    name = name.substring(0, 1).toUpperCase();
                    letterIndexMap.put(name, i);
                    letters[i] = name;
                }
            }
            cityListView.setAdapter(adapter);
        }

    }

    /**
     * A blank name keeps the current title. The data source shows only when the first bus entry
     * has a non-empty one, and INVISIBLE keeps its space in the layout.
     */
    public void setCity(City city) {
        if (!TextUtils.isEmpty(city.name)) {
            cityNameView.setText(city.name);
        }
        if (city.bus != null && city.bus.size() > 0) {
            String dataSource = city.bus.get(0).data_source;
            if (!TextUtils.isEmpty(dataSource)) {
                dataSourceView.setText(dataSource);
                dataSourceView.setVisibility(View.VISIBLE);
            } else {
                dataSourceView.setVisibility(View.INVISIBLE);
            }
        } else {
            dataSourceView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Replaces the title's layout params with match-parent and centres it vertically;
     * setCity(City) does not restore them.
     */
    public void setCity(String cityName) {
        cityNameView.setText(cityName);
        cityNameView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        cityNameView.setGravity(Gravity.CENTER_VERTICAL);

        dataSourceView.setVisibility(View.INVISIBLE);
    }

    public void setOnItemClick(AdapterView.OnItemClickListener listener) {
        if (cityListView != null) {
            cityListView.setOnItemClickListener(listener);
        }
        if (searchListView != null) {
            searchListView.setOnItemClickListener(listener);
        }
    }

    public void showLayout() {
        container.setVisibility(View.VISIBLE);
    }

    public void showOfflineMap() {
        offlineMapIcon.setVisibility(View.VISIBLE);
    }

    public void showRealBus() {
        realBusIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Rounds dp to pixels by adding 0.5 before truncating: at density 1.5, 11dp gives 16.5 + 0.5 =
     * 17.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static EditText getSearchEdit(CityListHolder holder){
        return holder.searchEdit;
    }

    /**
     * Same call as fetchCityDetail(holder, city) below; both let outside classes reach the private
     * method.
     */
    public static void requestCityDetail(CityListHolder holder, City city){
        holder.fetchCityDetail(city);
    }

    public static CityListAdapter getListAdapter(CityListHolder holder){
        return holder.listAdapter;
    }

    public static ListView getSearchList(CityListHolder holder){
        return holder.searchListView;
    }

    public static TextView getHintView(CityListHolder holder){
        return holder.hintView;
    }

    public static PinnedSectionListView getCityListView(CityListHolder holder){
        return holder.cityListView;
    }

    public static View getHotCityView(CityListHolder holder){
        return holder.hotCityView;
    }

    public static int getScreenHeight(CityListHolder holder){
        return holder.screenHeight;
    }

    /**
     * Section letter for a city name. Null or blank gives #. Otherwise it takes the first
     * character of PinyinUtil's output, upper-cased when it is an ASCII letter and # when it is
     * not. 厦门 is forced to x, so it files under X whatever the converter returns. An empty
     * converter result makes substring throw.
     */
    public static String getAlpha(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        String pinyin = PinyinUtil.getPingYin(str);
        String sortString = pinyin.substring(0, 1);
        if("厦门".equals(str)){
            sortString = "x";
        }
        final Pattern PATTERN = Pattern.compile("^[A-Za-z]+$");
        if (PATTERN.matcher(sortString).matches()) {
            return sortString.toUpperCase();
        } else {
            return "#";
        }
    }

    public static HashMap<String, Integer> getLetterIndexMap(CityListHolder holder){
        return holder.letterIndexMap;
    }

    public static String[] getLetters(CityListHolder holder){
        return holder.letters;
    }

    public static TextView getOverlayView(CityListHolder holder){
        return holder.overlayView;
    }

    public static HideOverlayRunnable getTouchListener(CityListHolder holder){
        return holder.touchListener;
    }

    public static Handler getHandler(CityListHolder holder){
        return holder.handler;
    }

    public static void fetchCityDetail(CityListHolder holder, City city) { holder.fetchCityDetail(city); }

    /**
     * Returns the same ListView as getSearchList and getSearchListView.
     */
    public static ListView getSearchListView2(CityListHolder holder) { return holder.searchListView; }
}
