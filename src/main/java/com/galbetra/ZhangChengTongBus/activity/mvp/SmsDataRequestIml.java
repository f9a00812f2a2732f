/*
 * Holds a Context as the RequestBiz implementation that SmsMvpPresenter creates, and receives the
 * OnRequestListener through which request results are reported.
 */
package com.galbetra.ZhangChengTongBus.activity.mvp;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.biz.OnRequestListener;
import com.galbetra.ZhangChengTongBus.biz.RequestBiz;

public class SmsDataRequestIml implements RequestBiz {

    /**
     * 上下文
     */
    private Context context;


    public SmsDataRequestIml( Context context) {
        this.context = context;
    }


    @Override
    public void requestForData(OnRequestListener listener) {



    }


}
