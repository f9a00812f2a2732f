/*
 * Connects a NearByFragment to its inflated layout. bind looks up each required view in source and
 * stores it in the matching field of the target; for clickable views it also installs a listener
 * object built from this binder and the target. unbind reverses only the field assignments by
 * setting each bound field back to null. bind must run before any fragment code reads these
 * fields, and after unbind they are null again, which is why the fragment's helpers null-check
 * views such as progressBar.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.NearBySearchBarClickListener;
import unnamed.NearBySearchRouteClickListener;
import unnamed.NearByStationMiddleClickListener;
import unnamed.NearByPullDownButtonClickListener;
import unnamed.NearByListHeadClickListener;
import unnamed.NearByPullDownLayoutClickListener;
import unnamed.NearByLocateClickListener;
import unnamed.NearBySearchInputClickListener;
import unnamed.NearByStationSearchClickListener;
import unnamed.NearByReloadClickListener;
import unnamed.NearByListFullscreenClickListener;

/**
 * Generic over T, so the same binder serves NearByFragment and any subclass through the
 * ButterKnife.ViewBinder interface.
 */
public class NearByFragment$$ViewBinder<T extends NearByFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step calls findRequiredView, which fails when the id is absent from source, and then
   * castView to the field's declared type. The quoted text only names the field or method in that
   * failure message. The local view is reused, so each listener attaches to the view found just
   * before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_search_station, "field 'll_search_station'");
    target.ll_search_station = finder.castView(view, R.id.ll_search_station, "field 'll_search_station'");
    // Views described with method 'onClick' get both a field and a listener. Each listener object
    // is given this binder and the target, so it can call back into the fragment.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view.setOnClickListener(new NearBySearchBarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.tv_selected_station_name, "field 'tv_selected_station_name'");
    target.tv_selected_station_name = finder.castView(view, R.id.tv_selected_station_name, "field 'tv_selected_station_name'");
    view = finder.findRequiredView(source, R.id.tv_seledted_station_distance, "field 'tv_seledted_station_distance'");
    target.tv_seledted_station_distance = finder.castView(view, R.id.tv_seledted_station_distance, "field 'tv_seledted_station_distance'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.bt_pull_down, "field 'bt_pull_down' and method 'onClick'");
    target.bt_pull_down = finder.castView(view, R.id.bt_pull_down, "field 'bt_pull_down'");
    view.setOnClickListener(new NearByPullDownButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_nearby_head, "field 'layout_nearby_head'");
    target.layout_nearby_head = finder.castView(view, R.id.layout_nearby_head, "field 'layout_nearby_head'");
    view = finder.findRequiredView(source, R.id.rl_listHead, "field 'rl_listHead' and method 'onClick'");
    target.rl_listHead = finder.castView(view, R.id.rl_listHead, "field 'rl_listHead'");
    view.setOnClickListener(new NearByListHeadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ly_pull_down, "field 'ly_pull_down' and method 'onClick'");
    target.ly_pull_down = finder.castView(view, R.id.ly_pull_down, "field 'ly_pull_down'");
    view.setOnClickListener(new NearByPullDownLayoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_pull_down_buttom_line, "field 'iv_pull_down_buttom_line'");
    target.iv_pull_down_buttom_line = finder.castView(view, R.id.iv_pull_down_buttom_line, "field 'iv_pull_down_buttom_line'");
    view = finder.findRequiredView(source, R.id.iv_red_message, "field 'iv_red_message'");
    target.iv_red_message = finder.castView(view, R.id.iv_red_message, "field 'iv_red_message'");
    view = finder.findRequiredView(source, R.id.btn_location, "field 'btn_location' and method 'onClick'");
    target.btn_location = finder.castView(view, R.id.btn_location, "field 'btn_location'");
    view.setOnClickListener(new NearByLocateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.stickyLayout, "field 'stickyLayout'");
    target.stickyLayout = finder.castView(view, R.id.stickyLayout, "field 'stickyLayout'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.edt_input_main, "field 'edt_input_main' and method 'onClick'");
    target.edt_input_main = finder.castView(view, R.id.edt_input_main, "field 'edt_input_main'");
    view.setOnClickListener(new NearBySearchInputClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_station_search, "field 'btn_station_search' and method 'onClick'");
    target.btn_station_search = finder.castView(view, R.id.btn_station_search, "field 'btn_station_search'");
    view.setOnClickListener(new NearByStationSearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ly_listview, "field 'ly_listview'");
    target.ly_listview = finder.castView(view, R.id.ly_listview, "field 'ly_listview'");
    // The layout id ll_error is stored in the field named layout_error, so after binding the
    // fragment's layout_error refers to the ll_error view.
    view = finder.findRequiredView(source, R.id.ll_error, "field 'layout_error'");
    target.layout_error = finder.castView(view, R.id.ll_error, "field 'layout_error'");
    view = finder.findRequiredView(source, R.id.layout_hava_data, "field 'layout_hava_data'");
    target.layout_hava_data = finder.castView(view, R.id.layout_hava_data, "field 'layout_hava_data'");
    // The last four ids are looked up only to attach listeners; no field keeps these views, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.llReload, "method 'onClick'");
    view.setOnClickListener(new NearByReloadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bt_list_fullscreen, "method 'onClick'");
    view.setOnClickListener(new NearByListFullscreenClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_search_route, "method 'onClick'");
    view.setOnClickListener(new NearBySearchRouteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_station_middle, "method 'onClick'");
    view.setOnClickListener(new NearByStationMiddleClickListener(this, target));
  }

  /**
   * Clears the twenty fields that bind assigned. The listeners set in bind remain attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.ll_search_station = null;
    target.ll_search = null;
    target.iv_search = null;
    target.tv_selected_station_name = null;
    target.tv_seledted_station_distance = null;
    target.progressBar = null;
    target.bt_pull_down = null;
    target.layout_nearby_head = null;
    target.rl_listHead = null;
    target.ly_pull_down = null;
    target.iv_pull_down_buttom_line = null;
    target.iv_red_message = null;
    target.btn_location = null;
    target.stickyLayout = null;
    target.bmapView = null;
    target.edt_input_main = null;
    target.btn_station_search = null;
    target.ly_listview = null;
    target.layout_error = null;
    target.layout_hava_data = null;
  }
}
