/*
 * Wires BusChangeSolutionsActivity's views after its layout is set. bind looks up the result list
 * and the two endpoint labels by id and stores them in the activity's fields. It also attaches
 * click listeners to both endpoint labels and to the tv_change control, and unbind clears the
 * three view fields. Each findRequiredView call gets a description naming the field and method,
 * which ButterKnife puts in its error when the view is absent.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.BusChangeSolutionsFirstClick;
import unnamed.BusChangeSolutionsSecondClick;
import unnamed.BusChangeSolutionsThirdClick;

public class BusChangeSolutionsActivity$$ViewBinder<T extends BusChangeSolutionsActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.lv_changeSolution = finder.castView(finder.findRequiredView(source, R.id.lv_changeSolution, "field \'lv_changeSolution\'"), R.id.lv_changeSolution, "field \'lv_changeSolution\'");
        View view = finder.findRequiredView(source, R.id.tv_change_from, "field \'tv_change_from\' and method \'onClick\'");
        target.tv_change_from = finder.castView(view, R.id.tv_change_from, "field \'tv_change_from\'");
        // Each listener gets this binder and the target activity.
        view.setOnClickListener(new BusChangeSolutionsFirstClick(this, target));
        view = finder.findRequiredView(source, R.id.tv_change_to, "field \'tv_change_to\' and method \'onClick\'");
        target.tv_change_to = finder.castView(view, R.id.tv_change_to, "field \'tv_change_to\'");
        view.setOnClickListener(new BusChangeSolutionsSecondClick(this, target));
        // tv_change has no field on the activity, only a listener, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.tv_change, "method \'onClick\'");
        view.setOnClickListener(new BusChangeSolutionsThirdClick(this, target));
    }

    @Override
    public void unbind(T target) {
        target.lv_changeSolution = null;
        target.tv_change_from = null;
        target.tv_change_to = null;
    }
}
