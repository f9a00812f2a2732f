package com.galbetra.ZhangChengTongBus.basemvp;

/**
 * MVP中所有View的基本接口
 */
public interface BaseView {
    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 加载失败
     *
     * @param throwable
     */
    void failedLoading(Throwable throwable);
}
