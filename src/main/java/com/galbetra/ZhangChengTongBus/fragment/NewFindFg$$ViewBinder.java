/*
 * Binds a NewFindFg's web view, error panel and progress bar from its layout and attaches a
 * NewFindFgClickListener to the reload button btn_sponsor_re_load, which is not kept in a field.
 * mError is stored as a plain View, so it needs no cast. unbind nulls the three fields, and the
 * button keeps its listener.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.widget.MyWebView;

import unnamed.NewFindFgClickListener;

public class NewFindFg$$ViewBinder<T extends NewFindFg> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_hot_activity, "field 'mWebView'");
        target.mWebView = finder.<MyWebView>castView(view, R.id.wv_hot_activity, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.rl_error, "field 'mError'");
        target.mError = view;
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
        target.mPbLoading = finder.<ProgressBar>castView(view, R.id.pb_loading, "field 'mPbLoading'");
        view = finder.findRequiredView(source, R.id.btn_sponsor_re_load, "method 'onClick'");
        view.setOnClickListener(new NewFindFgClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.mWebView = null;
        target.mError = null;
        target.mPbLoading = null;
    }
}
