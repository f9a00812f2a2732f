/*
 * ButterKnife binder for UserRuleActivity. bind finds the required WebView wb_user_rule in source
 * and stores it on the target, failing with the given field description if the view is missing.
 * unbind clears the reference.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.galbetra.ZhangChengTongBus.R;

public class UserRuleActivity$$ViewBinder<T extends UserRuleActivity>
		implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.wb_user_rule,
				"field 'wb_user_rule'");
		target.wb_user_rule = finder.castView(view, R.id.wb_user_rule,
				"field 'wb_user_rule'");
	}

	@Override
	public void unbind(T target) {
		target.wb_user_rule = null;
	}
}
