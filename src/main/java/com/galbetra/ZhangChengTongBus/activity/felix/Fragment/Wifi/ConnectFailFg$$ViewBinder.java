/*
 * ButterKnife binder for ConnectFailFg. It finds the close button and the reload layout in the
 * inflated view and gives each a click listener that routes to the fragment's onClick.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.ConnectFailFgCloseClickListener;
import unnamed.ConnectFailFgRetryClickListener;

public class ConnectFailFg$$ViewBinder<T extends ConnectFailFg> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.btn_wifi_fail_close, "method 'onClick'");
    view.setOnClickListener(new ConnectFailFgCloseClickListener(this, target));

    view = finder.findRequiredView(source, R.id.llReload, "method 'onClick'");
    view.setOnClickListener(new ConnectFailFgRetryClickListener(this, target));

  }

  /**
   * Nothing to clear, because no fields were bound.
   */
  @Override
  public void unbind(T target) {
  }
}
