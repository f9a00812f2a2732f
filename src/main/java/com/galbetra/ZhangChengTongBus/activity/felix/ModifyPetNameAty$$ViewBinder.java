/*
 * Binder for ModifyPetNameAty: stores the title-bar right button and the nickname EditText in the
 * target. It gives the right button a save listener and the bt_del button a clear listener.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;

import unnamed.ModifyPetNameSaveClickListener;
import unnamed.ModifyPetNameClearClickListener;

public class ModifyPetNameAty$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The right button is both a field and a click source, so the one view found here is cast
		// and also gets a listener.
		view = finder.findRequiredView(source, R.id.title_button_right, "field 'title_button_right' and method 'onclick'");
		target.title_button_right = finder.castView(view, R.id.title_button_right, "field 'title_button_right'");
		view.setOnClickListener(new ModifyPetNameSaveClickListener(this, target));
		view = finder.findRequiredView(source, R.id.et_pet_name, "field 'et_pet_name'");
		target.et_pet_name = finder.castView(view, R.id.et_pet_name, "field 'et_pet_name'");
		view = finder.findRequiredView(source, R.id.bt_del, "method 'onclick'");
		view.setOnClickListener(new ModifyPetNameClearClickListener(this, target));
	}

	@Override public void unbind(T target) {
		target.title_button_right = null;
		target.et_pet_name = null;
	}
}
