/*
 * ButterKnife binder for ConnectSuccessFg. It finds the close and confirm buttons in the inflated
 * view and gives each a click listener that routes to the fragment's onClick.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.ConnectSuccessFgCloseClickListener;
import unnamed.ConnectSuccessFgConfirmClickListener;

public class ConnectSuccessFg$$ViewBinder<T extends ConnectSuccessFg> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {

    View view;
    // A missing id makes findRequiredView fail with the quoted description.
    view = finder.findRequiredView(source, R.id.btn_wifi_success_close, "method 'onClick'");
    view.setOnClickListener(new ConnectSuccessFgCloseClickListener(this, target));

    view = finder.findRequiredView(source, R.id.btn_wifi_success_confirm, "method 'onClick'");
    view.setOnClickListener(new ConnectSuccessFgConfirmClickListener(this, target));

  }

  /**
   * Empty because only listeners were bound, no fields.
   */
  @Override
  public void unbind(T target) {
  }
}
