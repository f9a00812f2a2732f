/*
 * Starts each data request on a new thread that runs MockRequestRunnable, handing it this model
 * and the listener.
 */
package com.galbetra.ZhangChengTongBus.biz;

import unnamed.MockRequestRunnable;

/**
 * 业务逻辑的实现
 */
public class RequestBiziml implements RequestBiz {

    @Override
    public void requestForData(OnRequestListener listener) {
        new Thread(new MockRequestRunnable(this, listener)).start();
    }
}
