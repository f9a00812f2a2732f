/*
 * Butter Knife binder for the solution page. bind looks up the ViewPager with id vp_change and
 * stores it in the activity's field, and fails if the view is absent. unbind clears that field.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;

public class BusChangeSolutionPageActivity$$ViewBinder<T extends BusChangeSolutionPageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_change, "field 'vp_change'");
        target.vp_change = finder.castView(view, R.id.vp_change, "field 'vp_change'");
    }

    @Override
    public void unbind(T target) {
        target.vp_change = null;
    }
}
