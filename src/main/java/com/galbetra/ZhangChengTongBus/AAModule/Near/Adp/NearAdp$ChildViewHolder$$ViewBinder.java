package com.galbetra.ZhangChengTongBus.AAModule.Near.Adp;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NearAdp$ChildViewHolder$$ViewBinder<T extends NearAdp.ChildViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689781, "field 'mNearbyItemTvTitle'");
    target.mNearbyItemTvTitle = finder.castView(view, 2131689781, "field 'mNearbyItemTvTitle'");
    view = finder.findRequiredView(source, 2131689782, "field 'mNearbyItemTvTo'");
    target.mNearbyItemTvTo = finder.castView(view, 2131689782, "field 'mNearbyItemTvTo'");
    view = finder.findRequiredView(source, 2131689783, "field 'mNearbyItemTvTime'");
    target.mNearbyItemTvTime = finder.castView(view, 2131689783, "field 'mNearbyItemTvTime'");
    view = finder.findRequiredView(source, 2131689784, "field 'mNearbyItemTvNum'");
    target.mNearbyItemTvNum = finder.castView(view, 2131689784, "field 'mNearbyItemTvNum'");
    view = finder.findRequiredView(source, 2131689785, "field 'mNearbyItemIvNo'");
    target.mNearbyItemIvNo = finder.castView(view, 2131689785, "field 'mNearbyItemIvNo'");
    view = finder.findRequiredView(source, 2131689786, "field 'mNearbyItemIvColl'");
    target.mNearbyItemIvColl = finder.castView(view, 2131689786, "field 'mNearbyItemIvColl'");
    view = finder.findRequiredView(source, 2131689780, "field 'mSdvBus'");
    target.mSdvBus = finder.castView(view, 2131689780, "field 'mSdvBus'");
    // This id, 2131689763, is the same one bound to GroupViewHolder's mLlBus. The field is a plain
    // View, so it is assigned without castView.
    view = finder.findRequiredView(source, 2131689763, "field 'mLlBus'");
    target.mLlBus = view;
  }

  /**
   * Nulls every bound field. Anything that touches these fields after unbind, such as a later
   * bindLine, gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mNearbyItemTvTitle = null;
    target.mNearbyItemTvTo = null;
    target.mNearbyItemTvTime = null;
    target.mNearbyItemTvNum = null;
    target.mNearbyItemIvNo = null;
    target.mNearbyItemIvColl = null;
    target.mSdvBus = null;
    target.mLlBus = null;
  }
}
