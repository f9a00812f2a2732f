/*
 * Hosts the map-based station picker. It reads the change type (default 33), the from and to
 * stations and the isFor flag from the intent. It hands these values, together with itself as
 * context and activity, to a new BusChangeMapAddFragment placed in R.id.fragment. onCreate sets
 * the layout and status bar, calls super, binds views, and only then runs initData.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.BusChangeMapAddFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.model.ChangeStation;

public class BusChangeMapAddActivity extends FragmentActivity implements IValueNames {
    public int changeType;
    public ChangeStation fromStation, toStation;
    public boolean isFor;

    protected void initData() {
        Intent intent = getIntent();
        // The extra key here is "intent_change_result_type", not the "intent_change_type" the
        // input screen reads.
        changeType = intent.getIntExtra("intent_change_result_type", 33);
        fromStation = (ChangeStation) intent.getSerializableExtra("intent_change_from");
        toStation = (ChangeStation) intent.getSerializableExtra("intent_change_to");
        isFor = intent.getBooleanExtra("intent_IS_FOR", false);
        addFragment();
    }

    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transitions = fragmentManager.beginTransaction();
        BusChangeMapAddFragment busChangeMapAddFragment = new BusChangeMapAddFragment();
        busChangeMapAddFragment.setContext(this);
        busChangeMapAddFragment.setActivity(this);
        busChangeMapAddFragment.setData(changeType, fromStation, toStation, isFor);
        // replace swaps out any fragment already in the container instead of stacking another one.
        transitions.replace(R.id.fragment, busChangeMapAddFragment);
        // commitAllowingStateLoss still commits after the activity state has been saved. The
        // transaction can be lost if that state is later restored.
        transitions.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_changemapadd);
        SystemUtils.initSystemStatueBar(BusChangeMapAddActivity.this);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(BusChangeMapAddActivity.this);
        initData();
    }
}
