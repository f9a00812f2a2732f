/*
 * Fills a WifiVH's three view fields from a row view by resource id and casts them to the field
 * types. A missing required view fails with the quoted field name. unbind clears the fields again.
 * ButterKnife.bind in BaseViewHolder's constructor drives bind.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.galbetra.ZhangChengTongBus.R;

public class WifiAdp$WifiVH$$ViewBinder<T extends WifiAdp.WifiVH> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_wifi_name, "field 'tvWifiname'");
        target.tvWifiname = finder.castView(view, R.id.tv_wifi_name, "field 'tvWifiname'");
        view = finder.findRequiredView(source, R.id.tv_item_wifi_curconnect, "field 'mTvCurconnect'");
        target.mTvCurconnect = finder.castView(view, R.id.tv_item_wifi_curconnect, "field 'mTvCurconnect'");
        view = finder.findRequiredView(source, R.id.ll_wifi, "field 'llWifi'");
        target.llWifi = finder.castView(view, R.id.ll_wifi, "field 'llWifi'");
    }

    /**
     * Nulling the fields drops the holder's references to the row's views.
     */
    @Override public void unbind(T target) {
        target.tvWifiname = null;
        target.mTvCurconnect = null;
        target.llWifi = null;
    }
}
