/*
 * Binder for ModifyPasswdAty: stores four EditTexts (user, code, password, repeated password) in
 * the target. It gives the get-code and submit buttons their own click listeners, each built from
 * this binder and the target.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;

import unnamed.ModifyPasswdGetCodeClickListener;
import unnamed.ModifyPasswdSubmitClickListener;

public class ModifyPasswdAty$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.activity.felix.ModifyPasswdAty>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each findRequiredView fails with its quoted description if the id is not in the layout.
		view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
		target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
		view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
		target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
		view = finder.findRequiredView(source, R.id.et_passwd, "field 'etPasswd'");
		target.etPasswd = finder.castView(view, R.id.et_passwd, "field 'etPasswd'");
		view = finder.findRequiredView(source, R.id.et_repasswd, "field 'etRepasswd'");
		target.etRepasswd = finder.castView(view, R.id.et_repasswd, "field 'etRepasswd'");
		view = finder.findRequiredView(source, R.id.bt_get_code, "method 'onClick'");
		view.setOnClickListener(new ModifyPasswdGetCodeClickListener(this, target));
		view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
		view.setOnClickListener(new ModifyPasswdSubmitClickListener(this, target));
	}

	/**
	 * Clears only the four fields; the listeners set in bind stay on the buttons.
	 */
	@Override public void unbind(T target) {
		target.etUser = null;
		target.etCode = null;
		target.etPasswd = null;
		target.etRepasswd = null;
	}
}
