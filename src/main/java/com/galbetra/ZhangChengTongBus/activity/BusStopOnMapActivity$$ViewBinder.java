/*
 * Binds BusStopOnMapActivity's annotated view fields to the views in its layout. It attaches one
 * click listener each to the back button, title arrow, title, pop-menu button and terminal label,
 * building each listener from this binder and the target activity. tv_arrow and the bottom layout
 * get a field but no listener. unbind clears every field that bind set.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.BusStopOnMapBackClickListener;
import unnamed.BusStopOnMapTitleArrowClickListener;
import unnamed.BusStopOnMapTitleClickListener;
import unnamed.BusStopOnMapPopMenuClickListener;
import unnamed.BusStopOnMapTerminalClickListener;

public class BusStopOnMapActivity$$ViewBinder<T extends BusStopOnMapActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up in source with findRequiredView, which fails with the given description
   * if the id is absent, then cast to the field's type with castView. The same view object
   * receives the listener, so the field and its handler refer to one widget.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick_'");
    target.title_left = finder.castView(view, R.id.title_left, "field 'title_left'");
    view.setOnClickListener(new BusStopOnMapBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_title_arrow, "field 'iv_title_arrow' and method 'onClick_'");
    target.iv_title_arrow = finder.castView(view, R.id.iv_title_arrow, "field 'iv_title_arrow'");
    view.setOnClickListener(new BusStopOnMapTitleArrowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick_'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view.setOnClickListener(new BusStopOnMapTitleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_pop_menu, "field 'btn_pop_menu' and method 'onClick_'");
    target.btn_pop_menu = finder.castView(view, R.id.btn_pop_menu, "field 'btn_pop_menu'");
    view.setOnClickListener(new BusStopOnMapPopMenuClickListener(this, target));
    // Bound only as a field; no click handling is attached to this view.
    target.tv_arrow = finder.castView(finder.findRequiredView(source, R.id.tv_arrow, "field 'tv_arrow'"), R.id.tv_arrow, "field 'tv_arrow'");
    view = finder.findRequiredView(source, R.id.tv_to, "field 'tv_to' and method 'onClick_'");
    target.tv_to = finder.castView(view, R.id.tv_to, "field 'tv_to'");
    view.setOnClickListener(new BusStopOnMapTerminalClickListener(this, target));
    target.layout_station_on_map_bottom = finder.castView(finder.findRequiredView(source, R.id.layout_station_on_map_bottom, "field 'layout_station_on_map_bottom'"), R.id.layout_station_on_map_bottom, "field 'layout_station_on_map_bottom'");
  }

  /**
   * Nulls all seven bound fields; the listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.title_left = null;
    target.iv_title_arrow = null;
    target.tv_title = null;
    target.btn_pop_menu = null;
    target.tv_arrow = null;
    target.tv_to = null;
    target.layout_station_on_map_bottom = null;
  }
}
