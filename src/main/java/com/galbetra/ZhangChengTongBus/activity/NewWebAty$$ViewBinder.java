/*
 * Binds NewWebAty's views by id into its four public fields and gives the back, close, reload and
 * error views click listeners, each built from this binder and the target. findRequiredView fails
 * the binding if an id is missing from the layout, and the quoted names only label that failure.
 * unbind clears the fields but leaves the listeners on the views.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.NewWebClickListenerOne;
import unnamed.NewWebClickListenerFour;
import unnamed.NewWebClickListenerTwo;
import unnamed.NewWebClickListenerThree;

public class NewWebAty$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.activity.NewWebAty> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mError'");
    target.mError = view;
    // The back view is both a field and a click target, so it gets a cast and a listener.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view.setOnClickListener(
      new NewWebClickListenerOne(this, target));
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view.setOnClickListener(
      new NewWebClickListenerTwo(this, target));
    view = finder.findRequiredView(source, R.id.llReload, "method 'onClick'");
    view.setOnClickListener(
      new NewWebClickListenerThree(this, target));
    view = finder.findRequiredView(source, R.id.iv_error, "method 'onClick'");
    view.setOnClickListener(
      new NewWebClickListenerFour(this, target));
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mError = null;
    target.mTvBack = null;
    target.mPbLoading = null;
  }
}
