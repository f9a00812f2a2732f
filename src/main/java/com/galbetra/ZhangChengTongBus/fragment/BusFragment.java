/*
 * Runs the bus home screen: a transfer form with start and end stations, an entry to line search,
 * a city switcher, and lists of recent lines, recent transfers and saved stops. The form, lists
 * and tabs are all drawn by a BusHolder that gets this fragment. onCreateView binds the views,
 * registers a receiver for refresh actions, sets the start to the current location, loads the
 * histories, places the tab cursor and shows the city name. The two stations live in fromStation
 * and toStation and are pushed to the holder whenever they change. A swap animation exchanges the
 * two input rows and flips isFor, which goes with both stations into every transfer search call.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.holder.BusHolder;
import com.galbetra.ZhangChengTongBus.interfaces.NearbyType;
import com.galbetra.ZhangChengTongBus.listener.OnBaseItemClickListener;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.ZhangChengTongBus.untils.StartChangeUntil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.galbetra.City;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.BusFragmentAnimatorListener;
import unnamed.BusFragmentBroadcastReceiver;
import unnamed.ChangeHistoryItemClickListener;
import unnamed.CollectionEStopItemClickListener;
import unnamed.LineHistoryItemClickListener;
import unnamed.TabRadioGroupListener;

/**
 * 公交
 */
public class BusFragment extends BaseFragment {
    private static final String TAG = BusFragment.class.getSimpleName();
    private ImageView cursor;// 动画图片
    private int cursorWidth;// 动画图片宽度
    private BusHolder holder;
    /**
     * Static handle that onCreateView sets, so it points at whichever instance most recently built
     * its view.
     */
    public static BusFragment instance;// 单例
    private History_LineManager lineHistoryManager;
    private History_ChangeManager changeHistoryManager;
    private Collection_EStopManager collectionEStopManager;

    public ChangeStation fromStation = null;
    public ChangeStation toStation = null;
    private int cursorOffset = 0;
    private int currentTab = 0; // 当前页卡编号

    /**
     * Set only by getFragment and kept apart from instance, which is assigned later in
     * onCreateView.
     */
    public static BusFragment fragment;

    /**
     * Builds a new fragment on every call and overwrites the static field. The context given here
     * lasts only until onCreateView replaces it with the hosting activity.
     */
    public static BusFragment getFragment(Context context) {
        fragment = new BusFragment();
        fragment.setContext(context);
        return fragment;
    }

    /**
     * Built once per instance with this fragment. It is registered in onCreateView and
     * unregistered in onDestory.
     */
    private BroadcastReceiver receiver = new BusFragmentBroadcastReceiver(this);

    /**
     * Each call builds a new manager and replaces the field, and loadLineHistory calls it on every
     * reload. The two factory methods below work the same way.
     */
    public History_LineManager createLineHistoryManager() {
        lineHistoryManager = new History_LineManager(context);
        return lineHistoryManager;
    }

    public History_ChangeManager createChangeHistoryManager() {
        changeHistoryManager = new History_ChangeManager(context);
        return changeHistoryManager;
    }

    public Collection_EStopManager createCollectionEStopManager() {
        collectionEStopManager = new Collection_EStopManager(context);
        return collectionEStopManager;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstaceState) {
        View view = inflater.inflate(R.layout.fragment_bus, null);
        // Clears the end station each time the view is rebuilt, while the start is set again
        // further down to the current location.
        toStation = null;
        ButterKnife.bind(this, view);
        setOnClickListener(view, R.id.change, R.id.search_change, R.id.fl_line_search, R.id.img_change_from, R.id.img_change_to, R.id.bus_city_name);
        // Must come before the BusHolder and the receiver registration, because both use context.
        context = getActivity();
        instance = this;
        holder = new BusHolder(context, view, this);
        registReceiver(receiver,
                "action_refresh_change_history",
                "action_refresh_line_history",
                " action_refresh_main_estop_coll",
                "action_change_city",
                "action_change_data",
                "action_change_guanggao_search"
                );
        // The default start is the "my location" label with the current geo point, shown in the
        // holder right away.
        fromStation = new ChangeStation(getString(R.string.location_my_now),
                PoiGeoPointUtil.getLocationGeoPoint(context));
        holder.setChangeFrom(fromStation);
        holder.setRadioGroupListener(radioGroupListener);
        // These steps need the holder that was created above.
        loadHistories();
        initCursor(view);
        refreshCityName();
        return view;
    }

    @Override
    protected void onDestory() {
        // Unregistering a receiver that is not registered throws, so the call is wrapped and any
        // failure is only logged.
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadHistories() {
        loadLineHistory();
        loadChangeHistory();
    }

    public void refreshFavourite() {
        holder.setFavourite(favouriteListener);
    }

    public void refreshCityName() {
        // The city comes from application-wide data under "cur_city". Nothing changes when no city
        // is stored or when the view, and so the holder, does not exist yet.
        City curCity = (City) MyApplication.instance.getData("cur_city");
        if (curCity != null) {
            if (holder != null)
                holder.setCityName(curCity.name);
        }
    }

    @Override
    public void onResume() {
        // Rebinds the saved-stop list each time the fragment comes back to the foreground.
        refreshFavourite();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The holder's handler callbacks are cleared on stop, and its line activity is stopped on
        // pause below.
        holder.removeHandlerCallBack();
    }

    @Override
    public void onPause() {
        super.onPause();
        holder.stopLine();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, ": get a result code " + resultCode);
        // Switches on resultCode, not requestCode. 33 and 34 match the codes that onClick passes
        // to the picker for the start and end fields. A null intent leaves the station as it was.
        switch (resultCode) {
            case 33:
                if (data != null) {
                    ChangeStation station = (ChangeStation) data.getSerializableExtra("intent_station");
                    fromStation = station;
                    Log.i(TAG, "onActivityResult: " + new Gson().toJson(fromStation));
                    holder.setChangeFrom(fromStation);
                }
                break;

            case 34:
                if (data != null) {
                    ChangeStation station = (ChangeStation) data.getSerializableExtra("intent_station");
                    toStation = station;
                    holder.setChangeTo(toStation);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 加载历史搜索线路
     */
    public void loadLineHistory() {
        // Keeps at most 15 entries, in the order the manager returns them. With 20 rows, indices 0
        // to 14 are copied, the list is cleared and refilled, and the same list object, now of
        // size 15, goes to the holder.
        List lines = createLineHistoryManager().selectedAll();
        if (lines.size() > 15) {
            List history = new ArrayList();
            for (int i = 0; i < lines.size(); i++) {
                if (i < 15) {
                    history.add(lines.get(i));
                }
            }
            lines.clear();
            lines.addAll(history);
        }
        if (lines != null && lines.isEmpty()) {
        }
        holder.setLineHistory(lines, lineHistoryListener);

    }

    public void loadChangeHistory() {
        List changes = createChangeHistoryManager().selectedAll();

        // Trims to 15 in the same way as the line history.
        if (changes.size() > 15) {
            List history = new ArrayList();
            for (int i = 0; i < changes.size(); i++) {
                if (i < 15) {
                    history.add(changes.get(i));
                }
            }
            changes.clear();
            changes.addAll(history);
        }
        holder.setChangeHistory(changes, changeHistoryListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change://切换
                // canAnimate is a public flag; this method only reads it before starting a swap.
                if (canAnimate)
                    animateSwap();//交换
                break;
            case R.id.search_change://换乘搜索
                MobclickAgent.onEvent(context, "ChangeSearch");
                // A transfer search starts only when the network is reachable. Otherwise the user
                // sees a toast and nothing else happens.
                if (SystemUtils.getNetworkStatus(context)) {
                    StartChangeUntil.startChange(context, fromStation, toStation, isFor);
                } else {
                    ToastUtil.showToast(context, R.string.listen_net_msg);
                }
                break;
            case R.id.fl_line_search://线路搜索
                MobclickAgent.onEvent(context, "LineSearch");
                SystemUtils.startActivity(context, "intent_title", R.string.index_select_bus, BusSearchActivity.class);
                break;
            case R.id.img_change_from://换乘搜索：起点
                // The same value, 33 or 34, is passed as both request and result code, and
                // onActivityResult routes on that value.
                StartChangeUntil.gotoChangeSearchForResultWithFragment(this, context, 33, 33, fromStation, toStation, isFor);
                break;
            case R.id.img_change_to://换乘搜索：终点
                StartChangeUntil.gotoChangeSearchForResultWithFragment(this, context, 34, 34, fromStation, toStation, isFor);
                break;
            case R.id.bus_city_name://跳转切换城市
                // Opens the city list with the "is_from_munu" flag set.
                Intent intent = new Intent(context, CityListActivity.class);
                intent.putExtra("is_from_munu", true);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    public void setChangeFrom(ChangeStation station) {
        fromStation = null;
        fromStation = station;
        holder.setChangeFrom(station);
    }

    public void setChangeTo(ChangeStation station) {
        toStation = null;
        toStation = station;
        holder.setChangeTo(station);
    }

    /**
     * Changes only the text shown in the holder, not fromStation or toStation. It does nothing
     * before the holder exists.
     */
    public void setChange(NearbyType type, String content) {
        if (holder != null) {
            if (type == NearbyType.FROM)
                holder.setChangeFrom(content);
            else
                holder.setChangeTo(content);
        }
    }

    private Animator.AnimatorListener animatorListener = new BusFragmentAnimatorListener(this);
    /**
     * Vertical distance between the two input fields. It is measured once and then reused for
     * every swap in both directions.
     */
    private float translationY = 0.0f;
    public boolean isFor = true;// 是不是原来的默认状态，一出站，一下站
    public boolean canAnimate = true;//可以动画

    public boolean getIsFor() {
        return isFor;
    }

    /**
     * translationYBy moves a view relative to where it is now. If the start field is at y=200 and
     * the end at y=320, then d=120. The first swap moves the start row by +120 and the end row by
     * −120, and the next swap moves them −120 and +120, back to 0. The distance is measured only
     * in the default state, while the rows sit in their layout places. isFor flips at once, before
     * the 750 ms animations finish.
     */
    private void animateSwap() {
        if (isFor) {
            if (translationY == 0.0f) {
                final int[] location = new int[2];
                int[] location1 = new int[2];
                holder.getEdtFrom().getLocationInWindow(location);
                holder.getEdtTo().getLocationInWindow(location1);
                translationY = location1[1] - location[1];
            }

            // Both animators share one listener, so its callbacks fire once for each of the two
            // rows.
            ViewPropertyAnimator.animate(holder.getLayoutFrom()).
                    setDuration(750).translationYBy(translationY).setListener(animatorListener);

            ViewPropertyAnimator.animate(holder.getLayoutTo()).
                    setDuration(750).translationYBy(-translationY).setListener(animatorListener);
        } else {
            ViewPropertyAnimator.animate(holder.getLayoutFrom()).
                    setDuration(750).translationYBy(-translationY).setListener(animatorListener);

            ViewPropertyAnimator.animate(holder.getLayoutTo()).
                    setDuration(750).translationYBy(translationY).setListener(animatorListener);
        }
        isFor = !isFor;
    }

    private void initCursor(View view) {
        cursor = (ImageView) view.findViewById(R.id.cursor);
        // The bitmap is decoded only to read the cursor image's width.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_line);
        // 获取图片宽度
        cursorWidth = bmp.getWidth();
        // 获取分辨率宽度
        int screenW = SystemUtils.getWidth(getActivity());
        // 设置动画初始位置
        cursorOffset = (screenW / 3 - cursorWidth) / 2;
        // 计算偏移量
        Matrix matrix = new Matrix();

        matrix.postTranslate(this.cursorOffset, 0);
        // 将动画图片设置为初始位置
        cursor.setImageMatrix(matrix);
    }


    /**
     * 将游标从当前页卡移动到 index 页卡
     */
    public void changeCurTab(int index) {
        Animation animation = null;
        // offset is one tab's width: 120·2 + 120 = 360 in the example above, and offset2 = 720 is
        // two tabs. Translations are measured from the matrix start position, so tab 0 is at 0,
        // tab 1 at offset and tab 2 at offset2.
        int offset = cursorOffset * 2 + cursorWidth;
        int offset2 = offset * 2;
        switch (index) {
            case 0:
                // 从线路搜索到换乘搜索
                if (currentTab == 1) {
                    animation = new TranslateAnimation(offset, 0, 0, 0);
                    //从更多搜索换乘搜索
                } else if (currentTab == 2) {
                    animation = new TranslateAnimation(offset2, 0, 0, 0);
                }
                break;
            case 1:
                if (currentTab == 0) {
                    // 从换乘到线路搜索
                    animation = new TranslateAnimation(0, offset, 0, 0);
                } else if (currentTab == 2) {
                    // 从更多搜索到线路搜索
                    animation = new TranslateAnimation(offset2, offset, 0, 0);
                }
                break;
            case 2:
                if (currentTab == 0) {
                    // 从换乘到更多搜索
                    animation = new TranslateAnimation(0, offset2, 0, 0);
                } else if (currentTab == 1) {
                    // 从线路搜索到更多搜索
                    animation = new TranslateAnimation(offset, offset2, 0, 0);
                }
                break;
        }
        // If index equals the current tab or is outside 0 to 2, there is no animation and
        // currentTab stays the same.
        if (animation != null) {// 可以进行动画
            currentTab = index;
            // fillAfter keeps the cursor at its end position, which the next move's from-value
            // (taken from currentTab) assumes.
            animation.setFillAfter(true);// true:图片停在动画结束位置
            animation.setDuration(300);
            cursor.startAnimation(animation);
        }
    }

    /**
     * These listeners are built once, while the fragment is being constructed, and each gets this
     * fragment.
     */
    private OnBaseItemClickListener favouriteListener = new CollectionEStopItemClickListener(this, context);

    private OnBaseItemClickListener lineHistoryListener = new LineHistoryItemClickListener(this, context);

    private OnBaseItemClickListener changeHistoryListener = new ChangeHistoryItemClickListener(this, context);

    private RadioGroup.OnCheckedChangeListener radioGroupListener = new TabRadioGroupListener(this);

    public BusHolder getHolder() {
        return holder;
    }
}
