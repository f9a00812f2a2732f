/*
 * Copies views from the inflated layout into MainActivity's bound fields by resource id, then
 * attaches a click listener to the wifi text view; unbind nulls the same fields. bind must run
 * after the layout is set, because findRequiredView throws when an id is missing.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.widget.NoScorllViewPager;

import unnamed.WifiClickListener;

public class MainActivity$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a view by id, failing with the quoted description if absent, then castView
    // casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.vp_tab, "field 'vp_tab'");
    target.vp_tab = finder.castView(view, R.id.vp_tab, "field 'vp_tab'");
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rg_tab'");
    target.rg_tab = finder.castView(view, R.id.rg_tab, "field 'rg_tab'");
    view = finder.findRequiredView(source, R.id.rb_nearby, "field 'rb_nearby'");
    target.rb_nearby = finder.castView(view, R.id.rb_nearby, "field 'rb_nearby'");
    view = finder.findRequiredView(source, R.id.rb_search, "field 'rb_search'");
    target.rb_search = finder.castView(view, R.id.rb_search, "field 'rb_search'");
    view = finder.findRequiredView(source, R.id.rb_mine, "field 'rb_mine'");
    target.rb_mine = finder.castView(view, R.id.rb_mine, "field 'rb_mine'");
    view = finder.findRequiredView(source, R.id.tv_wifi_net, "field 'mTvWifi' and method 'wifiClick'");
    target.mTvWifi = finder.castView(view, R.id.tv_wifi_net, "field 'mTvWifi'");
    // The listener gets this binder and the target; the description above names wifiClick as the
    // method tied to this view.
    view.setOnClickListener(new WifiClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.vp_tab = null;
    target.rg_tab = null;
    target.rb_nearby = null;
    target.rb_search = null;
    target.rb_mine = null;
    target.mTvWifi = null;
  }
}
