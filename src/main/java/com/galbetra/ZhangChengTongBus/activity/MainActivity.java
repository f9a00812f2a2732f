/*
 * Hosts the main screen: a pager of tab pages switched by a bottom radio group, plus a floating
 * wifi indicator text view. onCreate binds views, publishes the static instance, wires the pager
 * and radio group, and registers a broadcast receiver for network-state and CHECK_WIFI_ACTION
 * broadcasts. Each onResume either runs a background network check (io thread, result on main
 * thread) or requests a wifi list, depending on the current wifi. The indicator's fade and
 * horizontal slide are gated by the public hasWifi, canShow and canSlide flags. The back key
 * always opens an exit dialog, whose confirm callback exits the app.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.Manifest.permission;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.felix.WifiAty;
import com.galbetra.ZhangChengTongBus.adapter.HomeViewPageAdapter;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.NearbyType;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.untils.WifiUtils;
import com.galbetra.ZhangChengTongBus.widget.NoScorllViewPager;
import com.galbetra.androidapi.util.DensityUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.umeng.analytics.MobclickAgent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.NetworkOnlineSubscribe;
import unnamed.WifiFadeListener;
import unnamed.WifiListAction;
import unnamed.WifiStateReceiver;
import unnamed.WifiStatusAction;

/**
 * 主界面, 底部tab切换
 */
public class MainActivity extends FragmentActivity
        implements RadioGroup.OnCheckedChangeListener, DialogCommDoneCallback, IValueNames {

    /*************************************** 变量定义 **********************************************/
    public static MainActivity instance;
    /**
     * Simple class name used as the tag for every log call here; exposed through getLogTag.
     */
    private static final String logTag = MainActivity.class.getSimpleName();

    /**
     * Registered with wifiReceiver in onCreate, so broadcasting this action reaches that receiver
     * while the activity is alive.
     */
    public static String CHECK_WIFI_ACTION = "CHECK_WIFI_ACTION";//广播这个Action运行wifi检测
    public static boolean willGoToWebView = false;
    @Bind(R.id.vp_tab)
    NoScorllViewPager vp_tab;
    @Bind(R.id.rg_tab)
    RadioGroup rg_tab;
    @Bind(R.id.rb_nearby)
    RadioButton rb_nearby;
    @Bind(R.id.rb_search)
    RadioButton rb_search;
    @Bind(R.id.rb_mine)
    RadioButton rb_mine;
    @Bind(R.id.tv_wifi_net)
    public TextView mTvWifi;

    /**
     * Created and registered in onCreate, unregistered in onDestroy; the two calls must stay
     * paired.
     */
    private WifiStateReceiver wifiReceiver;
    /**
     * After onCreate this holds true only on the first launch, when the "main_is_First" preference
     * is still absent.
     */
    boolean mainIsFirst = true;
    /**
     * Last tab that actually moved the pager; rb_news restores the selection to it, since news
     * opens a separate screen.
     */
    int currentTabId = R.id.rb_nearby;//当前tab页的id
    boolean iconSuccess = false;
    /**
     * Gates show, toggleSlide and wifiClick; with it false the indicator can fade out but never
     * fade in or slide.
     */
    public boolean hasWifi = false;
    public boolean canShow = true;
    /**
     * Also read by toggleSlide, which does nothing while this is false.
     */
    public boolean canSlide = true;
    public boolean isMap = false;

    /**
     * 跳到公交界面
     *
     * @param type 发车站 还是终点站
     * @param name 站名
     */
    public void gotoBusPage(NearbyType type, String name) {
        // Checking rb_search fires onCheckedChanged, which moves the pager to index 1 before the
        // station is handed over.
        if (rb_search != null) {
            rb_search.setChecked(true);
        }
        try {
            ChangeStation star = new ChangeStation();
            star.name = name;
            star.type = Change.ChangeType.STATION;
            star.pos = new String[]{"0", "0"};
            // getIsFor decides the mapping: when true, FROM fills the origin and anything else the
            // destination; when false, the two are swapped.
            if (BusFragment.instance.getIsFor()) {
                if (type == NearbyType.FROM) {
                    BusFragment.instance.setChangeFrom(star);
                } else {
                    BusFragment.instance.setChangeTo(star);
                }
            } else {
                if (type == NearbyType.FROM) {
                    BusFragment.instance.setChangeTo(star);
                } else {
                    BusFragment.instance.setChangeFrom(star);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goWebView() {
        // Index 2 is reached only here; onCheckedChanged never selects it and the radio group is
        // left unchanged.
        vp_tab.setCurrentItem(2);
    }

    public RadioGroup getButtomRadioGroup() {
        return rg_tab;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static void checkWifi(MainActivity activity) {
        activity.loadWifiInfo();
    }

    /**
     * 初始化Tabs
     */
    private void initTabs() {
        vp_tab.setAdapter(new HomeViewPageAdapter(this, getSupportFragmentManager()));
        // Retains up to four pages on each side, so tab fragments are not destroyed when switching
        // tabs.
        vp_tab.setOffscreenPageLimit(4);            //设置最多同时加载几个页面
        rg_tab.setOnCheckedChangeListener(this);
    }

    /**
     * 后台检测wifi状态, 主线程处理结果
     */
    private void loadWifiInfo() {
        // NetworkOnlineSubscribe runs on the io scheduler, and WifiStatusAction receives the
        // result on the main thread, where it can touch views.
        Observable.create(new NetworkOnlineSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WifiStatusAction(this));
    }

    /************************************* Activity生命周期 *****************************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only forwards; the location permission result requested in onCreate is not acted on
        // here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(logTag, "onActivityResult: get a result");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(logTag, "onCreate: " + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        //重置为false
        SharedPreUtil.putBooleanValue(this, "isFirstRun", false);

        // The content view must be set before ButterKnife.bind, and binding must precede initTabs,
        // which uses vp_tab and rg_tab.
        setContentView(R.layout.activity_main);
        SystemUtils.initSystemStatueBar(MainActivity.this);
        ButterKnife.bind(this);

        // Set after binding so callers using the static instance see bound views; onDestroy clears
        // it only if it still points here, so an older activity cannot clear a newer one.
        instance = this;

        initTabs();
        //用代码动态注册广播
        wifiReceiver = new WifiStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(CHECK_WIFI_ACTION);
        registerReceiver(wifiReceiver, filter);

        // Runtime permission checks exist only from API 23; request code 0 is not handled
        // specially.
        if (Build.VERSION.SDK_INT >= 23 &&
                checkSelfPermission(permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission.ACCESS_COARSE_LOCATION}, 0);
        }
        Log.i(logTag, "onCreate: " + System.currentTimeMillis());
        // Reads true only when the preference is missing, then stores false so every later launch
        // reads false.
        mainIsFirst = SharedPreUtil.getBooleanValue(this, "main_is_First", true);
        if (mainIsFirst) {
            SharedPreUtil.putBooleanValue(this, "main_is_First", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(wifiReceiver);
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed; confirming the dialog calls dialogCommConfirm, which
        // exits the app, while cancel does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回键，弹出退出对话框

            //判断正在乘车?
            if (SystemUtils.isServiceRunning(this, getPackageName() + ".service.GetOffBusService")) {
                new DialogComm(this, MainActivity.this, DialogTypeEnum.DialogMain).show("", getString(R.string.str_sure_exit_riding));
            } else {
                new DialogComm(this, MainActivity.this, DialogTypeEnum.DialogMain).show("", "");
            }
            return true;//返回真表示返回键被屏蔽掉
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Analytics pause and resume calls must stay paired across the lifecycle.
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        // On the city wifi the indicator fades in and a background check runs; otherwise it fades
        // out and a wifi list is requested, with results delivered to WifiListAction.
        if (WifiUtils.isCurrentPalmCityWIFI(this)) {
            Log.i(logTag, "onResume: has city wifi ?" + hasWifi);
            show();
            loadWifiInfo();
        } else {
            hide();
            ApiUtils.getWIFI(MainActivity.this)
                    .subscribe(new WifiListAction(this));
            Log.d(logTag, "onResume: is not palm city wifi");
        }
        super.onResume();
    }

    /****************************************** 自定义 *********************************************/

    public void setIconSuccess(boolean iconSuccess) {
        this.iconSuccess = iconSuccess;
        Drawable drawable;
        // canSlide is forced true so toggleSlide's gate passes. On success the indicator slides to
        // -75 dp and canSlide is then set false, blocking later slides and wifiClick; on failure
        // it slides to 5 dp and canSlide stays true.
        if (iconSuccess) {
            canSlide = true;
            slideDown();
            canSlide = false;
            drawable = getResources().getDrawable(R.drawable.ic_signal_lv);
        } else {
            canSlide = true;
            slideUp();
            drawable = getResources().getDrawable(R.drawable.ic_signal_lv_no);
        }
        // setCompoundDrawables uses the drawable's existing bounds, so without this the icon would
        // have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvWifi.setCompoundDrawables(null, null, drawable, null);
    }

    @OnClick(R.id.tv_wifi_net)
    public void wifiClick(View view) {
        // Acts only when all three flags are true; off the city wifi it opens the wifi screen,
        // otherwise the web screen.
        if (hasWifi && canShow && canSlide) {
            if (!WifiUtils.isCurrentPalmCityWIFI(this)) {
                WifiAty.startAty(this);
            } else {
                NewWebAty.startAty(this);
            }
        }
    }

    //显示
    public void show() {
        toggleShow(10, null, true, true);
    }

    //隐藏
    public void hide() {
        toggleShow(10, null, true, false);
    }

    public void toggleShow() {
        toggleShow(10, null, false, false);
    }

    /**
     * Fades mTvWifi over 500 ms; a null listener is replaced by a WifiFadeListener given the
     * target alpha.
     */
    public void toggleShow(int duration, ViewPropertyAnimatorListener listener, boolean force, boolean show) {
        // Show requests return early without wifi, while hide requests still run.
        if (show && !hasWifi) return;//没有wifi时不显示
        // Forced calls take alpha from show (1 or 0); unforced calls toggle on visibility, fading
        // to 1 unless the view is VISIBLE, in which case they fade to 0.
        if (force) {
            float value = 0f;
            if (show)
                value = 1f;
            if (listener == null)
                listener = new WifiFadeListener(this, value);
            ViewCompat.animate(mTvWifi)
                    .setDuration(500)
                    .alpha(value)
                    .setListener(listener)
                    .start();
        } else {
            float value = 0f;
            int visibnlity = mTvWifi.getVisibility();
            if (visibnlity != View.VISIBLE) {
                value = 1f;
            }
            if (listener == null)
                listener = new WifiFadeListener(this, value);
            ViewCompat.animate(mTvWifi)
                    .setDuration(500)
                    .alpha(value)
                    .setListener(listener)
                    .start();
        }

    }

    //向下滑动按钮
    public void slideDown() {
        toggleSlide(500, null, true, false);
    }

    //向上滑动按钮
    public void slideUp() {
        toggleSlide(500, null, true, true);
    }

    public void toggleSlide() {
        toggleSlide(500, null, false, false);
    }

    public void toggleSlide(int duration, ViewPropertyAnimatorListener listener, boolean force, boolean slideUp) {
        Log.i(logTag, "toggleSlide: " + slideUp);
        // Does nothing unless both canSlide and hasWifi are true.
        if (!canSlide || !hasWifi) return;
        float x = 5;
        // Target is 5 dp, or -75 dp when forced with slideUp false, or unforced while getX() is
        // above 0; slideDown therefore gives -75 dp, converted to pixels by dip2px.
        if ((!force && mTvWifi.getX() > 0) || (force && !slideUp)) {
            x = -75;
        }
        ViewCompat.animate(mTvWifi)
                .setDuration(500)
                .translationX(DensityUtil.dip2px(this, x))
                .setListener(listener)
                .start();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int curIndex;
        // Maps radio ids to pager indices 0, 1 and 3 without smooth scrolling; unknown ids are
        // ignored.
        switch (checkedId) {
            case R.id.rb_nearby:
                curIndex = 0;
                vp_tab.setCurrentItem(curIndex, false);
                currentTabId = R.id.rb_nearby;
                break;
            case R.id.rb_search:
                curIndex = 1;
                vp_tab.setCurrentItem(curIndex, false);
                currentTabId = R.id.rb_search;
                break;
            case R.id.rb_news:
                NewWebAty.startAty(this);
                // 打开网页后恢复之前选中的tab
                rg_tab.check(currentTabId);
                break;
            case R.id.rb_mine:
                curIndex = 3;
                vp_tab.setCurrentItem(curIndex, false);
                currentTabId = R.id.rb_mine;
                break;
        }
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dte) {
        // Reached from the back-key dialog's confirm button; the whole app exits, not just this
        // activity.
        MyApplication.instance.exitApps(this);
    }

    @Override
    public void dialogCommCancel() {

    }
}
