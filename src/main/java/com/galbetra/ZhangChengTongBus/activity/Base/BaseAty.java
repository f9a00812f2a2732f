/*
 * Base activity over BaseActivity that picks a layout in onCreate, wires a standard title bar, and
 * gives subclasses a class-named log tag plus a shared string map. onCreate resolves the layout
 * from getLayoutId or, by default, from the class's @BindLayout annotation, and sets it before
 * handing off to BaseActivity.onCreate. initData sets up the close button and title views found by
 * platform ids, and initView passes getTitleStr to setTitleText. Subclasses change this by
 * overriding getLayoutId, getTitleStr and hasBackBtn.
 */
package com.galbetra.ZhangChengTongBus.activity.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseAtyFinishClickListener;

/**
 * 通用Aty
 */
public class BaseAty extends BaseActivity {
    public Context mContext;
    public Map<String, String> mDatas = new HashMap<>();
    String tag = getClass().getSimpleName();

    protected
    @Override
    void onCreate(Bundle savedInstanceState) {

        mContext = this;

        // -2 表示从 @BindLayout 注解读取布局，注解值为 -1 时不设置布局
        int lay = getLayoutId();
        // Example: an override returning a positive R.layout id sets that layout directly;
        // returning 0, or a negative value other than -2, sets no layout; -2 on a class without
        // the annotation also sets none.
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

        super.onCreate(savedInstanceState);
    }

    protected int getLayoutId(){
        return -2;
    }


    /**
     * 主动调用
     */
    @Override
    protected void initData() {
        setupTitleBar();
    }


    @Override
    protected void desotryItems() {

    }

    @Override
    protected void onAppExit() {
    }

    protected
    @Override
    void initView() {
        setTitleText(getTitleStr());
    }



    public String getTitleStr() {
        return getClass().getSimpleName();
    }

    protected boolean hasBackBtn() {
        return true;
    }


    /**
     * Both views are looked up by platform ids, so a layout without them is skipped without error;
     * the back view is hidden when hasBackBtn returns false.
     */
    private void setupTitleBar() {
        View tv_left = findViewById(android.R.id.closeButton);
        if (tv_left != null) {
            if (hasBackBtn()) {
                tv_left.setOnClickListener(new BaseAtyFinishClickListener(this));
            } else {
                tv_left.setVisibility(View.GONE);
            }
        }

        View tv_center = findViewById(android.R.id.title);
        if (tv_center != null && tv_center instanceof TextView) {
            ((TextView) tv_center).setText(getTitleStr());
        }
    }

    protected void startAty(Class cls) {
        startActivity(new Intent(mContext, cls));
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
