/*
 * Presenter that builds an SmsDataRequestIml from the given Context and asks it for data on each
 * onResume call. It also keeps a Handler bound to the main looper.
 */
package com.galbetra.ZhangChengTongBus.activity.mvp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galbetra.ZhangChengTongBus.basemvp.BasePresenter;
import com.galbetra.ZhangChengTongBus.basemvp.NewMvpView;
import com.galbetra.ZhangChengTongBus.biz.RequestBiz;

import unnamed.SmsRequestListener;

public class SmsMvpPresenter extends BasePresenter<NewMvpView> {

    /**
     * 实际请求数据类
     */
    private RequestBiz requestBiz;

    /**
     * 主线程handler
     */
    private Handler handler;


    public SmsMvpPresenter(Context context) {
        this.requestBiz = new SmsDataRequestIml(context);
        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * 请求数据
     */
    public void onResume() {
        // Each resume sends a fresh request with a new SmsRequestListener that holds this
        // presenter.
        requestBiz.requestForData(new SmsRequestListener(this));

    }
}
