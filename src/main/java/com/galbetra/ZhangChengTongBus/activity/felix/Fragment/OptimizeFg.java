/*
 * Base fragment that builds its view from the layout named by a BindLayout annotation on the
 * concrete subclass. onCreateView gets the layout id through getLayoutId, inflates it, binds
 * ButterKnife fields and listeners into this fragment, then calls initData(View). By default that
 * forwards to the no-argument initData, so subclasses see bound views in either hook. onDestroy
 * undoes the binding. The log helpers tag every message with the runtime subclass name.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

public class OptimizeFg extends Fragment implements IValueNames {
    // -2: layout id not resolved yet
    private int cachedLayoutId = -2;
    public Context mContext;
    /**
     * Comes from the runtime class, so a WifiListFg instance logs under "WifiListFg".
     */
    String logTag = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed from the current host activity each time the view is created.
        mContext = getActivity();
        View mView = null;
        int layoutId = getLayoutId();
        // With layout id -1 (or -2, no layout annotation) no view is created, and initData is not called.
        if (layoutId != -1 && layoutId != -2) mView = inflater.inflate(layoutId, container, false);
        if (mView != null) {
            ButterKnife.bind(this, mView);
            initData(mView);
        }
        return mView;
    }

    public int getLayoutId() {
        // Returns here only after an annotation has supplied an id. Without one the field stays
        // -2, and the annotation is looked up again on each call.
        if (cachedLayoutId != -2)
            return cachedLayoutId;

        BindLayout bind = getClass().getAnnotation(BindLayout.class);
        if (bind != null)
            cachedLayoutId = bind.value();

        return cachedLayoutId;
    }

    public String getTitleStr() {
        return getClass().getSimpleName();
    }

    public void initData(View v) {
        initData();
    }

    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void logVerbose(String message) {
        DebugUtil.logVerbose(logTag, message);
    }

    public void logInfo(String message) {
        DebugUtil.logInfo(logTag, message);
    }

    public void logError(String message) {
        DebugUtil.logError(logTag, message);
    }

    public void logDebug(String message) {
        DebugUtil.logDebug(logTag, message);
    }

    public void logWarning(String message) {
        DebugUtil.logWarning(logTag, message);
    }
}
