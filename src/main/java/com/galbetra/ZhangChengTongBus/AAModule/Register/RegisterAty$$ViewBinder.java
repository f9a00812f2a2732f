/*
 * Wires RegisterAty to its layout. bind looks up the phone field, the code field and both buttons
 * by id, and stores them in the target's fields. It gives each button a click listener built from
 * this binder and the target. unbind sets the four fields to null.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;

import unnamed.RegisterGetCodeClickListener;
import unnamed.RegisterSubmitClickListener;

public class RegisterAty$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.AAModule.Register.RegisterAty> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description text when the bound layout lacks the id,
    // so every id here must exist in that layout.
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_register_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.btn_register_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_register_get_code, "field 'mBtnGetCode'");
    view.setOnClickListener(new RegisterGetCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_register_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_register_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mBtnRegister = null;
  }
}
