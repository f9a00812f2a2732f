/*
 * Binds the six view fields of ChangeSolutionAdapter.Item to views found by id in the source, and
 * clears them again on unbind.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.galbetra.ZhangChengTongBus.R;

public class ChangeSolutionAdapter$Item$$ViewBinder<T extends ChangeSolutionAdapter.Item> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_lname, "field 'tv_lname'");
        target.tv_lname = finder.castView(view, R.id.tv_lname, "field 'tv_lname'");
        view = finder.findRequiredView(source, R.id.tv_lname_to, "field 'tv_lname_to'");
        target.tv_lname_to = finder.castView(view, R.id.tv_lname_to, "field 'tv_lname_to'");
        view = finder.findRequiredView(source, R.id.tv_rec, "field 'tv_rec'");
        target.tv_rec = finder.castView(view, R.id.tv_rec, "field 'tv_rec'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = finder.findRequiredView(source, R.id.tv_walk_, "field 'tv_walk_'");
        target.tv_walk_ = finder.castView(view, R.id.tv_walk_, "field 'tv_walk_'");
        view = finder.findRequiredView(source, R.id.iv_change_list_arrow, "field 'iv_change_list_arrow'");
        target.iv_change_list_arrow = finder.castView(view, R.id.iv_change_list_arrow, "field 'iv_change_list_arrow'");
    }

    @Override
    public void unbind(T target) {
        target.tv_lname = null;
        target.tv_lname_to = null;
        target.tv_rec = null;
        target.tv_num = null;
        target.tv_walk_ = null;
        target.iv_change_list_arrow = null;
    }
}
