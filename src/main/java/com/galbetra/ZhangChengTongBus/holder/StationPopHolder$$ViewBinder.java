/*
 * Fills StationPopHolder's view fields from the source view and connects three of its views to
 * click listener objects built from this binder and the target; unbind sets the bound fields back
 * to null.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;

import unnamed.StationPopClickOne;
import unnamed.StationPopClickTwo;
import unnamed.StationPopClickThree;

public class StationPopHolder$$ViewBinder<T extends StationPopHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * With the ButterKnife library, a missing id makes findRequiredView fail and a wrong widget type
   * makes castView fail, and each error message names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rl_station_pop = finder.castView(
        finder.findRequiredView(source, R.id.rl_station_pop, "field 'rl_station_pop'"),
        R.id.rl_station_pop, "field 'rl_station_pop'");
    // The view found here both fills the field and gets the listener, so the field and the click
    // target are always the same view.
    view = finder.findRequiredView(source, R.id.tv_from_here, "field 'tv_from_here' and method 'onClick'");
    target.tv_from_here = finder.castView(view, R.id.tv_from_here, "field 'tv_from_here'");
    view.setOnClickListener(new StationPopClickOne(this, target));
    view = finder.findRequiredView(source, R.id.tv_to_the_station, "field 'tv_to_the_station' and method 'onClick'");
    target.tv_to_the_station = finder.castView(view, R.id.tv_to_the_station, "field 'tv_to_the_station'");
    view.setOnClickListener(new StationPopClickTwo(this, target));
    target.tv_seledted_station_name = finder.castView(
        finder.findRequiredView(source, R.id.tv_seledted_station_name, "field 'tv_seledted_station_name'"),
        R.id.tv_seledted_station_name, "field 'tv_seledted_station_name'");
    target.tv_seledted_station_distance = finder.castView(
        finder.findRequiredView(source, R.id.tv_seledted_station_distance, "field 'tv_seledted_station_distance'"),
        R.id.tv_seledted_station_distance, "field 'tv_seledted_station_distance'");
    // The look-bigger view is only given a listener, because the holder keeps no field for it.
    view = finder.findRequiredView(source, R.id.tv_look_bigger, "method 'onClick'");
    view.setOnClickListener(new StationPopClickThree(this, target));
  }

  /**
   * Clears the five fields set in bind and leaves the click listeners attached.
   */
  @Override public void unbind(T target) {
    target.rl_station_pop = null;
    target.tv_from_here = null;
    target.tv_to_the_station = null;
    target.tv_seledted_station_name = null;
    target.tv_seledted_station_distance = null;
  }
}
