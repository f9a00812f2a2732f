/*
 * Abstract list adapter base that stores the Context and resolves string resources through it for
 * subclasses.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;

public abstract class BaseAdapter extends android.widget.BaseAdapter {

    public Context context;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
