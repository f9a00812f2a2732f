/*
 * Butter Knife binder for the on-map solution screen. bind fills three fields: vp_change from id
 * vp_change_map, title_left with a click listener attached, and tv_title. Each lookup fails if its
 * view is absent, and unbind nulls all three fields.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;

import unnamed.BusChangeSolutionPageOnMapClickListener;

public class BusChangeSolutionPageOnMapActivity$$ViewBinder<T extends BusChangeSolutionPageOnMapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field is named vp_change but is bound to the id vp_change_map.
        view = finder.findRequiredView(source, R.id.vp_change_map, "field 'vp_change'");
        target.vp_change = finder.castView(view, R.id.vp_change_map, "field 'vp_change'");
        view = finder.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick_'");
        target.title_left = finder.castView(view, R.id.title_left, "field 'title_left'");
        // The listener is built from this binder and the target and is attached to the title_left
        // view.
        view.setOnClickListener(new BusChangeSolutionPageOnMapClickListener(this, target));

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the three fields drops the activity's references to views after unbinding.
        target.vp_change = null;
        target.title_left = null;
        target.tv_title = null;
    }
}
