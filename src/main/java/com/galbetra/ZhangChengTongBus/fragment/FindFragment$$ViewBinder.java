/*
 * Binds and unbinds the list view of a FindFragment: bind looks up the required view with id
 * nlv_find in the source, casts it to NoScorllListView and stores it in mNLVFind, and unbind sets
 * that field back to null.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.widget.NoScorllListView;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nlv_find, "field 'mNLVFind'");
        target.mNLVFind = finder.<NoScorllListView>castView(view, R.id.nlv_find, "field 'mNLVFind'");
    }

    @Override public void unbind(T target) {
        target.mNLVFind = null;
    }
}
