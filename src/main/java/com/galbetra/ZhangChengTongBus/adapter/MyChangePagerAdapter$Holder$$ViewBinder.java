package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds each annotated Holder field to the view with the same id, found under the source view.
 */
public class MyChangePagerAdapter$Holder$$ViewBinder<T extends MyChangePagerAdapter$Holder> implements ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the field when the layout lacks that id, so
     * every id here must exist in the page layout.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // castView fails if the found view does not match the field's declared type.
        view = finder.findRequiredView(source, 2131689911, "field 'tv_change'");
        target.tv_change = finder.castView(view, 2131689911, "field 'tv_change'");
        view = finder.findRequiredView(source, 2131689913, "field 'tv_change_to_nav'");
        target.tv_change_to_nav = finder.castView(view, 2131689913, "field 'tv_change_to_nav'");
        view = finder.findRequiredView(source, 2131689914, "field 'tv_change_station'");
        target.tv_change_station = finder.castView(view, 2131689914, "field 'tv_change_station'");
        view = finder.findRequiredView(source, 2131689912, "field 'iv_change_arrow'");
        target.iv_change_arrow = finder.castView(view, 2131689912, "field 'iv_change_arrow'");
        view = finder.findRequiredView(source, 2131689915, "field 'tv_change_walk'");
        target.tv_change_walk = finder.castView(view, 2131689915, "field 'tv_change_walk'");
        view = finder.findRequiredView(source, 2131689910, "field 'tv_no'");
        target.tv_no = finder.castView(view, 2131689910, "field 'tv_no'");
        view = finder.findRequiredView(source, 2131689901, "field 'tv_change_from_'");
        target.tv_change_from_ = finder.castView(view, 2131689901, "field 'tv_change_from_'");
        view = finder.findRequiredView(source, 2131689902, "field 'tv_change_to'");
        target.tv_change_to = finder.castView(view, 2131689902, "field 'tv_change_to'");
        // These are the two solution lists; setChangeSolution is called on lv_solution2 only for
        // type "2" solutions.
        view = finder.findRequiredView(source, 2131689905, "field 'lv_solution1'");
        target.lv_solution1 = finder.castView(view, 2131689905, "field 'lv_solution1'");
        view = finder.findRequiredView(source, 2131689907, "field 'lv_solution2'");
        target.lv_solution2 = finder.castView(view, 2131689907, "field 'lv_solution2'");
        view = finder.findRequiredView(source, 2131689903, "field 'layout_walkPlan_from_walk'");
        target.layout_walkPlan_from_walk = finder.castView(view, 2131689903, "field 'layout_walkPlan_from_walk'");
        view = finder.findRequiredView(source, 2131689904, "field 'layout_walkPlan_from_up'");
        target.layout_walkPlan_from_up = finder.castView(view, 2131689904, "field 'layout_walkPlan_from_up'");
        view = finder.findRequiredView(source, 2131689908, "field 'layout_walkPlan_down'");
        target.layout_walkPlan_down = finder.castView(view, 2131689908, "field 'layout_walkPlan_down'");
        view = finder.findRequiredView(source, 2131689909, "field 'layout_walkPlan_down_walk'");
        target.layout_walkPlan_down_walk = finder.castView(view, 2131689909, "field 'layout_walkPlan_down_walk'");
        view = finder.findRequiredView(source, 2131689906, "field 'layout_walkPlan_change'");
        target.layout_walkPlan_change = finder.castView(view, 2131689906, "field 'layout_walkPlan_change'");
    }

    /**
     * Clearing every field drops the holder's references to the page's views, so bind must run
     * again before the fields are used.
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
