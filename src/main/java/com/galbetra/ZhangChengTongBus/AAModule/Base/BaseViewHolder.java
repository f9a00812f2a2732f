/*
 * Binds a holder's annotated view fields to a root view once, then fills them per item.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Base;

import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> {

    public BaseViewHolder(final View root) {
        ButterKnife.bind(this, root);
    }

    public abstract void setData(final T item, final int position, final View root);
}
