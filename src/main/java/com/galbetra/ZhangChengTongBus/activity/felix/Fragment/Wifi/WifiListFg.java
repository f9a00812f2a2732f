/*
 * Fragment that lists nearby Wi-Fi networks. OptimizeFg.onCreateView calls initData after
 * ButterKnife has set lvWifi. initData prepares a spinning animation, an empty network list behind
 * a NewWifiAdp adapter on the ListView, and an item click listener. Each onResume switches Wi-Fi
 * on and subscribes WifiListUpdateAction to the scan from ApiUtils.getWIFI, so returning to the
 * screen rescans. The static accessors hand mContext to helper classes outside this one.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.ZhangChengTongBus.adapter.NewWifiAdp;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;
import com.galbetra.ZhangChengTongBus.untils.WifiUtils;
import com.galbetra.androidapi.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.WifiListItemClickListener;
import unnamed.WifiListUpdateAction;

@BindLayout(R.layout.fg_wifi_list)
public class WifiListFg extends BaseFg {
    @Bind(R.id.lv_wifi)
    ListView lvWifi;
    public List<NewWifiBO> wifiList;
    private NewWifiBO selectedWifi = null;
    private int selectedIndex = -1;
    public ImageView loadingIcon;
    public RotateAnimation rotateAnimation;
    public TextView statusText;
    public NewWifiAdp adapter;

    @Override
    public void initData() {
        super.initData();
        // The pivot sits 8dp right of and 8dp below the view's top-left corner. One turn from 0 to
        // 359 degrees lasts 500 ms and repeats indefinitely at constant speed.
        rotateAnimation = new RotateAnimation(0, 359, DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 8));
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        wifiList = new ArrayList<>();
        adapter = new NewWifiAdp(mContext, wifiList);
        lvWifi.setAdapter(adapter);
        lvWifi.setOnItemClickListener(new WifiListItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. initData has already run during view creation, so the list and
        // adapter exist before a scan is requested.
        scanWifi();
    }

    private void scanWifi() {
        WifiUtils.openWifi(mContext);
        ApiUtils.getWIFI(mContext).subscribe(new WifiListUpdateAction(this));
    }

    public static Context getFragmentContext(WifiListFg fragment) {
        return fragment.mContext;
    }

    public static Context getFragmentContextAlt(WifiListFg fragment) {
        return fragment.mContext;
    }
}
