package com.galbetra.ZhangChengTongBus.biz;

/**
 * 执行业务逻辑的回调
 */
public interface OnRequestListener<T> {
    /**
     * 请求成功
     */
    void onSuccess(T data);

    /**
     * 请求失败
     */
    void onFailed(Throwable throwable);
}
