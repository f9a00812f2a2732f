/*
 * Binder that stores the lv_wifi ListView into the target's lvWifi field and clears it on unbind;
 * binding fails with the quoted description when the id is missing.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;

public class ConnectWifiAty$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.activity.felix.ConnectWifiAty>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lv_wifi, "field 'lvWifi'");
		target.lvWifi = finder.castView(view, R.id.lv_wifi, "field 'lvWifi'");
	}

	@Override public void unbind(T target) {
		target.lvWifi = null;
	}
}
