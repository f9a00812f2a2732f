package com.galbetra.ZhangChengTongBus.basemvp;

/**
 * MVP中所有View的基本接口(范型)
 */
public interface NewMvpView<T> extends BaseView {
    /**
     * 加载页面展示的信息
     *
     * @param data 泛型T实体bean
     */
    void initData(T data);

    /**
     * 展示信息
     *
     * @param message
     */
    void showMessage(String message);
}
