/*
 * ButterKnife binder for WebViewAty. bind finds the WebView and the close text view, stores them
 * on the target, and gives the close view a WebViewCloseClickListener, whose description names the
 * close method. unbind clears both fields. Both views are required, so a layout without either id
 * fails at bind time.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.WebViewCloseClickListener;

public class WebViewAty$$ViewBinder<T extends WebViewAty> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'close'");
    target.mTvClose = finder.castView(view, R.id.tv_close, "field 'mTvClose'");
    view.setOnClickListener(new WebViewCloseClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mTvClose = null;
  }
}
