/*
 * ButterKnife binder for WalkRouteMapActivity. bind fetches the title_left image and the tv_title
 * text view and assigns them to the target. It also attaches a WalkRouteMapBackClickListener to
 * title_left, whose description ties it to onClick_. A missing view makes findRequiredView fail
 * with those descriptions, and unbind sets both fields to null.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.WalkRouteMapBackClickListener;

public class WalkRouteMapActivity$$ViewBinder<T extends WalkRouteMapActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick_'");
    target.title_left = finder.castView(view, R.id.title_left, "field 'title_left'");
    // The listener is built with this binder and the target, so a tap reaches the bound activity.
    view.setOnClickListener(new WalkRouteMapBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.title_left = null;
    target.tv_title = null;
  }
}
