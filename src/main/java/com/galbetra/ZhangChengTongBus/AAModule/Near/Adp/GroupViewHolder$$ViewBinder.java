package com.galbetra.ZhangChengTongBus.AAModule.Near.Adp;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GroupViewHolder$$ViewBinder<T extends GroupViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689764, "field 'mTvStationName'");
    target.mTvStationName = finder.castView(view, 2131689764, "field 'mTvStationName'");
    view = finder.findRequiredView(source, 2131689765, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, 2131689765, "field 'mTvDistance'");
    view = finder.findRequiredView(source, 2131689766, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, 2131689766, "field 'mIvArrow'");
    view = finder.findRequiredView(source, 2131689763, "field 'mLlBus'");
    // mLlBus is declared as a plain View, so no cast is made.
    target.mLlBus = view;
  }

  /**
   * Nulls every bound field, so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.mTvStationName = null;
    target.mTvDistance = null;
    target.mIvArrow = null;
    target.mLlBus = null;
  }
}
