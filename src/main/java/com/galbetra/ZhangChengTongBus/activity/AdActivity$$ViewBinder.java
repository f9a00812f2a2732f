package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AdActivity$$ViewBinder<T extends AdActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.wb_ad = (WebView) finder.castView((View) finder.findRequiredView(source, 2131689614, "field 'wb_ad'"), 2131689614, "field 'wb_ad'");
    }

    @Override
    public void unbind(T target) {
        // This drops the WebView reference, so the activity no longer holds it after unbind.
        target.wb_ad = null;
    }
}
