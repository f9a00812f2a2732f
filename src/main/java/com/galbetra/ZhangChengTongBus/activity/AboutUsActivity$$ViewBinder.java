/*
 * Binds the About Us screen's views to the fields of an AboutUsActivity and attaches click
 * listeners to its four clickable rows. bind looks up each view by id, casts it to the field's
 * type and assigns it; unbind clears the same seven fields so the activity stops holding the
 * views. ButterKnife.bind in BaseActivity.onCreate starts the binding, so the layout must already
 * be inflated.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.AboutUsFirstClick;
import unnamed.AboutUsFourthClick;
import unnamed.AboutUsSecondClick;
import unnamed.AboutUsThirdClick;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this id; the description string is the text
        // used in that error.
        view = finder.findRequiredView(source, R.id.ly_version_update, "field 'ly_version_update' and method 'onClick'");
        target.ly_version_update = finder.castView(view, R.id.ly_version_update, "field 'ly_version_update'");
        // Each clickable row gets its own listener object, built from this binder and the target
        // activity.
        view.setOnClickListener(new AboutUsFirstClick(this, target));

        // Display-only views are looked up and cast in a single expression, since no listener is
        // attached to them.
        target.tv_newest_version = finder.castView(finder.findRequiredView(source, R.id.tv_newest_version, "field 'tv_newest_version'"), R.id.tv_newest_version, "field 'tv_newest_version'");
        target.iv_red_icon = finder.castView(finder.findRequiredView(source, R.id.iv_red_icon, "field 'iv_red_icon'"), R.id.iv_red_icon, "field 'iv_red_icon'");
        view = finder.findRequiredView(source, R.id.ly_contact_us, "field 'ly_contact_us' and method 'onClick'");
        target.ly_contact_us = finder.castView(view, R.id.ly_contact_us, "field 'ly_contact_us'");
        view.setOnClickListener(new AboutUsSecondClick(this, target));

        view = finder.findRequiredView(source, R.id.ly_tell_frends, "field 'ly_tell_frends' and method 'onClick'");
        target.ly_tell_frends = finder.castView(view, R.id.ly_tell_frends, "field 'ly_tell_frends'");
        view.setOnClickListener(new AboutUsThirdClick(this, target));

        view = finder.findRequiredView(source, R.id.ly_rule, "field 'ly_rule' and method 'onClick'");
        target.ly_rule = finder.castView(view, R.id.ly_rule, "field 'ly_rule'");
        view.setOnClickListener(new AboutUsFourthClick(this, target));

        target.tv_version_num = finder.castView(finder.findRequiredView(source, R.id.tv_version_num, "field 'tv_version_num'"), R.id.tv_version_num, "field 'tv_version_num'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners attached in bind stay on the views.
        target.ly_version_update = null;
        target.tv_newest_version = null;
        target.iv_red_icon = null;
        target.ly_contact_us = null;
        target.ly_tell_frends = null;
        target.ly_rule = null;
        target.tv_version_num = null;
    }
}
