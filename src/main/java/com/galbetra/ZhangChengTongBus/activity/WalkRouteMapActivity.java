/*
 * Opens a walking-route map between two points passed as string extras. initData sets the title
 * and parses the start and end longitude and latitude strings into LatLng values. It then places a
 * WalkRouteMapFragment holding the point names and coordinates in R.id.ll_walkmap. The back image
 * in the title finishes the activity.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.WalkRouteMapFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

/**
 * 步行路线导航
 */
public class WalkRouteMapActivity extends FragmentActivity implements IValueNames {

    private LatLng startLatLng;
    private LatLng endLatLng;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.title_left)
    ImageView title_left;

    private WalkRouteMapFragment mapFragment;

    private String fromName, endName;

    private void addRouteFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mapFragment = new WalkRouteMapFragment();
        mapFragment.setContext(this);
        // Both points are built in initData just before this call, so the walk data is passed.
        // Without them the fragment would be added with no route data.
        if (startLatLng != null && endLatLng != null) {
            mapFragment.setWalkData(fromName, endName, startLatLng, endLatLng);
        }
        transaction.replace(R.id.ll_walkmap, mapFragment);
        // commitAllowingStateLoss lets the replace run even after the activity's state has been
        // saved; the transaction can then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_walk_route);
        super.onCreate(savedInstanceState);
        // Binding must happen before initData, because initData writes to tv_title.
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        tv_title.setText(R.string.summit_map);

        Intent intent = getIntent();
        String lon1 = intent.getStringExtra("walk_start_lon");
        String lat1 = intent.getStringExtra("walk_start_lat");
        String lon2 = intent.getStringExtra("walk_end_lon");
        String lat2 = intent.getStringExtra("walk_end_lat");

        fromName = intent.getStringExtra("walk_from");
        endName = intent.getStringExtra("walk_end");

        // LatLng takes latitude first. For example, lat1 "39.9" and lon1 "116.4" give LatLng(39.9,
        // 116.4). A missing extra is null, which makes parseDouble throw.
        startLatLng = new LatLng(Double.parseDouble(lat1), Double.parseDouble(lon1));
        endLatLng = new LatLng(Double.parseDouble(lat2), Double.parseDouble(lon2));

        addRouteFragment();
    }


    // for title
    @OnClick({R.id.title_left})
    public void onClick_(View v) {
        // Only title_left is handled, so clicks from other ids do nothing.
        switch (v.getId()) {
            case R.id.title_left:
                WalkRouteMapActivity.this.finish();
                break;
        }
    }
}
