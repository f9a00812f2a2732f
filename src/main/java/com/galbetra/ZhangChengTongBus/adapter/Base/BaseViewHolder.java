package com.galbetra.ZhangChengTongBus.adapter.Base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * 万能ViewHolder
 */
public abstract class BaseViewHolder<T> {
    public Context mContext;

    public BaseViewHolder(View view, Context context) {
        mContext = context;
        // Binds the annotated fields against the row view, so subclass fields are ready once this
        // constructor returns.
        ButterKnife.bind(this, view);
    }

    public void setText(TextView tv, String data) {
        // A null view is skipped; null or empty text clears the old text.
        if (tv != null)
            tv.setText(TextUtils.isEmpty(data) ? "" : data);
    }

    public abstract void setMsg(T t);
}
