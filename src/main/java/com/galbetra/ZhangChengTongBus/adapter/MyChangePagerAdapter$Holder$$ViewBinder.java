/*
 * Connects each view field of the pager holder to its view in an inflated item and lets go of
 * those views again. bind looks up fifteen ids in the source view, casts each to its field's type
 * and assigns it. unbind sets the same fifteen fields back to null.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.galbetra.ZhangChengTongBus.R;

public class MyChangePagerAdapter$Holder$$ViewBinder<T extends MyChangePagerAdapter$Holder> implements ViewBinder<T> {
    /**
     * Each findRequiredView call fails at once if the id is absent from the source layout, so
     * every id listed here must exist in the inflated item layout; the label string only names the
     * field in that failure message.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The id and field names differ here: tv_change_lines fills tv_change. tv_change_no fills
        // tv_no below, and tv_change_to_ fills tv_change_to.
        view = finder.findRequiredView(source, R.id.tv_change_lines, "field 'tv_change'");
        target.tv_change = finder.castView(view, R.id.tv_change_lines, "field 'tv_change'");
        view = finder.findRequiredView(source, R.id.tv_change_to_nav, "field 'tv_change_to_nav'");
        target.tv_change_to_nav = finder.castView(view, R.id.tv_change_to_nav, "field 'tv_change_to_nav'");
        view = finder.findRequiredView(source, R.id.tv_change_station, "field 'tv_change_station'");
        target.tv_change_station = finder.castView(view, R.id.tv_change_station, "field 'tv_change_station'");
        view = finder.findRequiredView(source, R.id.iv_change_arrow, "field 'iv_change_arrow'");
        target.iv_change_arrow = finder.castView(view, R.id.iv_change_arrow, "field 'iv_change_arrow'");
        view = finder.findRequiredView(source, R.id.tv_change_walk, "field 'tv_change_walk'");
        target.tv_change_walk = finder.castView(view, R.id.tv_change_walk, "field 'tv_change_walk'");
        view = finder.findRequiredView(source, R.id.tv_change_no, "field 'tv_no'");
        target.tv_no = finder.castView(view, R.id.tv_change_no, "field 'tv_no'");
        view = finder.findRequiredView(source, R.id.tv_change_from_, "field 'tv_change_from_'");
        target.tv_change_from_ = finder.castView(view, R.id.tv_change_from_, "field 'tv_change_from_'");
        view = finder.findRequiredView(source, R.id.tv_change_to_, "field 'tv_change_to'");
        target.tv_change_to = finder.castView(view, R.id.tv_change_to_, "field 'tv_change_to'");
        // The two ListViews receive the line lists of the first and second leg; the holder gives
        // them adapters later.
        view = finder.findRequiredView(source, R.id.lv_solution1, "field 'lv_solution1'");
        target.lv_solution1 = finder.castView(view, R.id.lv_solution1, "field 'lv_solution1'");
        view = finder.findRequiredView(source, R.id.lv_solution2, "field 'lv_solution2'");
        target.lv_solution2 = finder.castView(view, R.id.lv_solution2, "field 'lv_solution2'");
        // The five LinearLayouts are containers that the holder empties and refills with inflated
        // station, walk and transfer rows.
        view = finder.findRequiredView(source, R.id.layout_walkPlan_from_walk, "field 'layout_walkPlan_from_walk'");
        target.layout_walkPlan_from_walk = finder.castView(view, R.id.layout_walkPlan_from_walk, "field 'layout_walkPlan_from_walk'");
        view = finder.findRequiredView(source, R.id.layout_walkPlan_from_up, "field 'layout_walkPlan_from_up'");
        target.layout_walkPlan_from_up = finder.castView(view, R.id.layout_walkPlan_from_up, "field 'layout_walkPlan_from_up'");
        view = finder.findRequiredView(source, R.id.layout_walkPlan_down, "field 'layout_walkPlan_down'");
        target.layout_walkPlan_down = finder.castView(view, R.id.layout_walkPlan_down, "field 'layout_walkPlan_down'");
        view = finder.findRequiredView(source, R.id.layout_walkPlan_down_walk, "field 'layout_walkPlan_down_walk'");
        target.layout_walkPlan_down_walk = finder.castView(view, R.id.layout_walkPlan_down_walk, "field 'layout_walkPlan_down_walk'");
        view = finder.findRequiredView(source, R.id.layout_walkPlan_change, "field 'layout_walkPlan_change'");
        target.layout_walkPlan_change = finder.castView(view, R.id.layout_walkPlan_change, "field 'layout_walkPlan_change'");
    }

    /**
     * Clears the same fifteen fields that bind sets, so the holder keeps no references to the
     * item's views after unbinding.
     */
    @Override public void unbind(T target) {
        target.tv_change = null;
        target.tv_change_to_nav = null;
        target.tv_change_station = null;
        target.iv_change_arrow = null;
        target.tv_change_walk = null;
        target.tv_no = null;
        target.tv_change_from_ = null;
        target.tv_change_to = null;
        target.lv_solution1 = null;
        target.lv_solution2 = null;
        target.layout_walkPlan_from_walk = null;
        target.layout_walkPlan_from_up = null;
        target.layout_walkPlan_down = null;
        target.layout_walkPlan_down_walk = null;
        target.layout_walkPlan_change = null;
    }
}
