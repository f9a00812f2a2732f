/*
 * Binds the four TextView fields of MyChangePagerOnMapAdapter.Holder to views looked up by id in a
 * source, and unbinds them again. bind fills the fields in a fixed order, and unbind nulls the
 * same four fields so the holder stops referencing the page's views.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.galbetra.ZhangChengTongBus.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyChangePagerOnMapAdapter$Holder$$ViewBinder<T extends MyChangePagerOnMapAdapter.Holder> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from the
   * source, so a layout missing any of these four ids cannot produce a half-bound holder.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_change_lines, "field 'tv_change'");
    target.tv_change = finder.castView(view, R.id.tv_change_lines, "field 'tv_change'");
    view = finder.findRequiredView(source, R.id.tv_change_station, "field 'tv_change_station'");
    target.tv_change_station = finder.castView(view, R.id.tv_change_station, "field 'tv_change_station'");
    view = finder.findRequiredView(source, R.id.tv_change_walk, "field 'tv_change_walk'");
    target.tv_change_walk = finder.castView(view, R.id.tv_change_walk, "field 'tv_change_walk'");
    view = finder.findRequiredView(source, R.id.tv_change_no, "field 'tv_no'");
    target.tv_no = finder.castView(view, R.id.tv_change_no, "field 'tv_no'");
  }

  @Override public void unbind(T target) {
    target.tv_change = null;
    target.tv_change_station = null;
    target.tv_change_walk = null;
    target.tv_no = null;
  }
}
