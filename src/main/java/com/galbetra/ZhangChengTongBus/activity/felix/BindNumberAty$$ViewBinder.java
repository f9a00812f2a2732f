/*
 * Binder for BindNumberAty: finds the user and code EditTexts and stores them in the target, and
 * attaches a click listener to each of the two buttons.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;

import unnamed.BindNumberClickListenerOne;
import unnamed.BindNumberClickListenerTwo;

public class BindNumberAty$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.activity.felix.BindNumberAty>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is absent, so every id
		// here must exist in the layout.
		view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
		target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
		view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
		target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
		view = finder.findRequiredView(source, R.id.bt_get_code, "method 'onClick'");
		view.setOnClickListener(new BindNumberClickListenerOne(this, target));
		view = finder.findRequiredView(source, R.id.bt_bind, "method 'onClick'");
		view.setOnClickListener(new BindNumberClickListenerTwo(this, target));
	}

	/**
	 * Only the two fields are cleared; the button listeners stay on their views.
	 */
	@Override public void unbind(T target) {
		target.etUser = null;
		target.etCode = null;
	}
}
