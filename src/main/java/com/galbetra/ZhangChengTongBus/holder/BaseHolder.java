/*
 * Common base for screen holders: it keeps the Context for string lookups and the FragmentActivity
 * check, and fills TextViews with a fallback message when the text is empty.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

public abstract class BaseHolder implements IValueNames {
    public Context context;

    /**
     * The view and listener arguments are not used here; subclasses look up their own views and
     * wire the listener.
     */
    public BaseHolder(Context context, View rootView, View.OnClickListener listener) {
        this.context = context;
    }

    public BaseHolder(Context context, Activity parentView, View.OnClickListener listener) {
        this.context = context;
    }

    public BaseHolder(Context context) {
        this.context = context;
    }

    protected abstract void destory();

    /**
     * 获取字符串
     */
    protected String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * True only for a non-null context that is a FragmentActivity.
     */
    public boolean isFragmentActivity() {
        return (context != null && context instanceof FragmentActivity) ? true : false;
    }

    /**
     * A null TextView is skipped, and a null or empty text is replaced by the tip_no_search_result
     * string, so the view never shows blank.
     */
    protected void setText(TextView textView, String text) {
        if (textView != null) {
            text = TextUtils.isEmpty(text) ? getString(R.string.tip_no_search_result) : text;
            textView.setText(text);
        }
    }
}
