/*
 * FragmentActivity base that registers itself with MyApplication on creation and is removed from
 * MyApplication.activityList on destroy. onCreate calls the platform onCreate first, then resolves
 * the layout the same way BaseAty does: getLayoutId defaults to -2, which means read @BindLayout.
 * Each setContentView overload hands on to bindViews, which binds ButterKnife fields and then
 * calls initData. So initData and the title-bar setup run only once views exist, and again after
 * every content change.
 */
package com.galbetra.ZhangChengTongBus.activity.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.MyApplication;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseFgAtyBackClickListener;

/**
 * 通用Aty
 */
public class BaseFgAty  extends FragmentActivity {
    protected Context mContext;
    protected Map<String, String> mDatas = new HashMap<>();
    String tag = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle bundle) {

        super.onCreate(bundle);
        mContext = this;

        MyApplication.instance.addActivityToList(this);

        // -2 表示从 @BindLayout 注解读取布局，注解值为 -1 时不设置布局
        int lay = getLayoutId();
        if (lay == -2){
            BindLayout bindLayout = getClass().getAnnotation(BindLayout.class);
            if (null != bindLayout){
                lay = bindLayout.value();
                if (lay != -1){
                    setContentView(lay);
                }
            }
        } else if (lay > 0){
            setContentView(lay);
        }
    }


     protected int getLayoutId(){
        return -2;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calling setContentView twice binds the views twice and runs initData twice.
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }


    /**
     * 绑定本地aty
     */
    private void bindViews(){
        // Binding must come before initData so that overrides of initData can use the bound
        // fields.
        ButterKnife.bind(this);
        initData();
    }

    protected void startAty(Class cls) {
        startActivity(new Intent(mContext, cls));
    }


    /**
     * 主动调用
     */
    public void initData() {
        // Public and called from bindViews; overrides should call super to keep the back button
        // and title set up.
        setupTitleBar();
    }



    public String getTitleStr() {
        return getClass().getSimpleName();
    }

    protected boolean hasBackBtn() {
        return true;
    }


    /**
     * A back view with id android.R.id.closeButton gets BaseFgAtyBackClickListener, or is hidden
     * when hasBackBtn is false; a TextView with id android.R.id.title is given getTitleStr.
     */
    private void setupTitleBar() {
        View tv_left = findViewById(android.R.id.closeButton);
        if (tv_left != null) {
            if (hasBackBtn()) {
                tv_left.setOnClickListener(new BaseFgAtyBackClickListener(this));
            } else {
                tv_left.setVisibility(View.GONE);
            }
        }

        View tv_center = findViewById(android.R.id.title);
        if (tv_center != null && tv_center instanceof TextView) {
            ((TextView) tv_center).setText(getTitleStr());
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.activityList.remove(this);
    }

    public void logDebug(String msg){
        DebugUtil.logDebug(tag,msg);
    }
    public void logVerbose(String msg){
        DebugUtil.logVerbose(tag,msg);
    }
    public void logInfo(String msg){
        DebugUtil.logInfo(tag,msg);
    }
    public void logWarning(String msg){
        DebugUtil.logWarning(tag,msg);
    }
    public void logError(String msg){
        DebugUtil.logError(tag,msg);
    }

}
