/*
 * ButterKnife binder that fills WifiListFg.lvWifi from the inflated view and clears it again on
 * unbind.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.galbetra.ZhangChengTongBus.R;

public class WifiListFg$$ViewBinder<T extends WifiListFg> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {

    // castView checks the found view against the field's ListView type.
    target.lvWifi = finder.castView(finder.findRequiredView(source, R.id.lv_wifi, "field 'lvWifi'"), R.id.lv_wifi, "field 'lvWifi'");
  }

  @Override
  public void unbind(T target) {
    target.lvWifi = null;
  }
}
