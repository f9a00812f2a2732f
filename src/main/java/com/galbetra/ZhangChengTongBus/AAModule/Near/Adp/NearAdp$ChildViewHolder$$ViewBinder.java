/*
 * Wires the eight view fields of a NearAdp.ChildViewHolder to views found by id in a list item
 * layout, and clears them again. bind fetches each required view and casts it to its field's type;
 * these are the title, destination, time and stop-count texts, the two icons and the slide view.
 * unbind nulls every field, so a holder must be bound again before its views are used.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near.Adp;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.galbetra.ZhangChengTongBus.R;

public class NearAdp$ChildViewHolder$$ViewBinder<T extends NearAdp.ChildViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the source, so the inflated item layout
    // must contain all eight ids.
    view = finder.findRequiredView(source, R.id.nearby_item_tv_title, "field 'mNearbyItemTvTitle'");
    target.mNearbyItemTvTitle = finder.castView(view, R.id.nearby_item_tv_title, "field 'mNearbyItemTvTitle'");
    view = finder.findRequiredView(source, R.id.nearby_item_tv_to, "field 'mNearbyItemTvTo'");
    target.mNearbyItemTvTo = finder.castView(view, R.id.nearby_item_tv_to, "field 'mNearbyItemTvTo'");
    view = finder.findRequiredView(source, R.id.nearby_item_tv_time, "field 'mNearbyItemTvTime'");
    target.mNearbyItemTvTime = finder.castView(view, R.id.nearby_item_tv_time, "field 'mNearbyItemTvTime'");
    view = finder.findRequiredView(source, R.id.nearby_item_tv_num, "field 'mNearbyItemTvNum'");
    target.mNearbyItemTvNum = finder.castView(view, R.id.nearby_item_tv_num, "field 'mNearbyItemTvNum'");
    view = finder.findRequiredView(source, R.id.nearby_item_iv_no, "field 'mNearbyItemIvNo'");
    target.mNearbyItemIvNo = finder.castView(view, R.id.nearby_item_iv_no, "field 'mNearbyItemIvNo'");
    view = finder.findRequiredView(source, R.id.nearby_item_iv_coll, "field 'mNearbyItemIvColl'");
    target.mNearbyItemIvColl = finder.castView(view, R.id.nearby_item_iv_coll, "field 'mNearbyItemIvColl'");
    view = finder.findRequiredView(source, R.id.sdv_bus, "field 'mSdvBus'");
    // The view behind this id must really be the slide view type, or castView fails.
    target.mSdvBus = finder.castView(view, R.id.sdv_bus, "field 'mSdvBus'");
    // This id, R.id.ll_bus_nearby_activity, is the same one bound to GroupViewHolder's mLlBus. The field is a plain
    // View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.ll_bus_nearby_activity, "field 'mLlBus'");
    target.mLlBus = view;
  }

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
