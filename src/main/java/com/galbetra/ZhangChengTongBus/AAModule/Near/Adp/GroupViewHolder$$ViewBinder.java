/*
 * Wires the four view fields of a GroupViewHolder to views found by id in a layout source, and
 * clears them again. bind looks up each view with findRequiredView and casts it to its field's
 * type, except the plain View field, which is assigned as found. unbind sets all four fields back
 * to null.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near.Adp;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.galbetra.ZhangChengTongBus.R;

public class GroupViewHolder$$ViewBinder<T extends GroupViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name_nearby_activity, "field 'mTvStationName'");
    target.mTvStationName = finder.castView(view, R.id.tv_name_nearby_activity, "field 'mTvStationName'");
    view = finder.findRequiredView(source, R.id.tv_distance_nearby_activity, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance_nearby_activity, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.iv_title_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_title_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.ll_bus_nearby_activity, "field 'mLlBus'");
    target.mLlBus = view;
  }

  @Override public void unbind(T target) {
    target.mTvStationName = null;
    target.mTvDistance = null;
    target.mIvArrow = null;
    target.mLlBus = null;
  }
}
