package com.galbetra.ZhangChengTongBus.basemvp;

/**
 * Holds the view while it is attached.
 */
public class BasePresenter<V> {

    public V mView;

    public void attach(V view) {
        mView = view;
    }

    public void dettach() {
        mView = null;
    }
}
