package com.galbetra.ZhangChengTongBus.biz;

/**
 * MVP中的M负责业务逻辑的执行
 */
public interface RequestBiz {
    /**
     * 在线程中开始model的请求
     */
    void requestForData(OnRequestListener listener);
}
