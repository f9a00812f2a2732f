/*
 * Binds the ad screen's WebView into AdActivity.wb_ad and clears that field in unbind; binding
 * throws if the layout lacks R.id.wb_ad.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.galbetra.ZhangChengTongBus.R;

public class AdActivity$$ViewBinder<T extends AdActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.wb_ad = finder.castView(finder.findRequiredView(source, R.id.wb_ad, "field 'wb_ad'"), R.id.wb_ad, "field 'wb_ad'");
    }

    @Override
    public void unbind(T target) {
        target.wb_ad = null;
    }
}
