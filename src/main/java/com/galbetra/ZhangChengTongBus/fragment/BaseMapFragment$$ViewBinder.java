/*
 * ButterKnife binder for BaseMapFragment. bind looks up the map view into mMapView and attaches a
 * click listener to the locate button and to each of the two zoom buttons, each built from this
 * binder and the target; unbind clears only mMapView.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.BaseMapClickListenerOne;
import unnamed.BaseMapClickListenerTwo;
import unnamed.BaseMapClickListenerThree;

public class BaseMapFragment$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.fragment.BaseMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the inflated
    // layout, so all four views must be present.
    view = finder.findRequiredView(source, R.id.A_FG_bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.A_FG_bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.btn_location, "method 'onClick_'");
    view.setOnClickListener(
      new BaseMapClickListenerOne(
        this, target));
    view = finder.findRequiredView(source, R.id.A_FG_zoom_in_btn, "method 'onClick_'");
    view.setOnClickListener(
      new BaseMapClickListenerTwo(
        this, target));
    view = finder.findRequiredView(source, R.id.A_FG_zoom_out_btn, "method 'onClick_'");
    view.setOnClickListener(
      new BaseMapClickListenerThree(
        this, target));
  }

  /**
   * The listeners stay attached to the buttons; only the field reference is dropped.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
  }
}
