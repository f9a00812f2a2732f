/*
 * ButterKnife binder for the Wi-Fi row holder. bind finds the name text, loading image and row
 * layout by id in the source view and assigns them to the holder, naming the field in the error
 * when a view is missing; unbind clears all three fields.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;

public class NewWifiAdp$WifiVH$$ViewBinder<T extends NewWifiAdp$WifiVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wifiname, "field 'tvWifiname'");
    target.tvWifiname = finder.castView(view, R.id.tv_wifiname, "field 'tvWifiname'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading'");
    target.mIvLoading = finder.castView(view, R.id.iv_loading, "field 'mIvLoading'");
    view = finder.findRequiredView(source, R.id.ll_wifi, "field 'llWifi'");
    target.llWifi = finder.castView(view, R.id.ll_wifi, "field 'llWifi'");
  }

  /**
   * Dropping the references stops the holder from keeping the row's views.
   */
  @Override public void unbind(T target) {
    target.tvWifiname = null;
    target.mIvLoading = null;
    target.llWifi = null;
  }
}
