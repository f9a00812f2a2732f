/*
 * Binds LogoActivity's three layout views to its public fields and clears them again. bind looks
 * up each required view by id from the source and casts it into the matching field. It attaches
 * LogoClickListener to the countdown text and LogoClickListenerAlt to the ad image. unbind nulls
 * the same three fields, so the activity keeps no view references after unbinding.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;

import unnamed.LogoClickListener;
import unnamed.LogoClickListenerAlt;

public class LogoActivity$$ViewBinder<T extends LogoActivity> implements ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count' and method 'onClick_'");
        target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
        view.setOnClickListener(new LogoClickListener(this,target));
        view = finder.findRequiredView(source, R.id.start_ad, "field 'start_ad' and method 'onClick_'");
        target.start_ad = finder.castView(view, R.id.start_ad, "field 'start_ad'");
        view.setOnClickListener(new LogoClickListenerAlt(this,target));
        view = finder.findRequiredView(source, R.id.tv_logo_copy, "field 'tv_logo_copy'");
        target.tv_logo_copy = finder.castView(view, R.id.tv_logo_copy, "field 'tv_logo_copy'");
    }

    @Override public void unbind(T target) {
        target.tv_count = null;
        target.start_ad = null;
        target.tv_logo_copy = null;
    }
}
