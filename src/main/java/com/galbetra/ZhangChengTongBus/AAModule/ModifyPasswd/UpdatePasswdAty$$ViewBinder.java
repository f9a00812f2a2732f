/*
 * Binds the password-change screen's six views to fields on the target activity and attaches
 * listeners to its two buttons, then clears those fields on unbind. bind reuses one local view
 * variable: it looks up each required view in source by id, casts it into the matching target
 * field and, for the buttons, sets a listener before the variable is reassigned.
 */
package com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;

import unnamed.UpdatePasswdClickListener;
import unnamed.UpdatePasswdSecondClickListener;

public class UpdatePasswdAty$$ViewBinder<T extends UpdatePasswdAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted description names the field, and for buttons also the method, that ButterKnife
   * reports in its error when a required id is absent from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user, "field 'mEtUser'");
    target.mEtUser = finder.castView(view, R.id.et_user, "field 'mEtUser'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    // Attached right after the get-code button is found, while view still holds that button; the
    // listener is given both this binder and the target.
    view.setOnClickListener(new UpdatePasswdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.btn_modify, "field 'mBtnModify' and method 'onClick'");
    target.mBtnModify = finder.castView(view, R.id.btn_modify, "field 'mBtnModify'");
    // Same pattern for the modify button; moving this line below the next lookup would attach the
    // listener to the wrong view.
    view.setOnClickListener(new UpdatePasswdSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'mEtPasswd'");
    target.mEtPasswd = finder.castView(view, R.id.et_passwd, "field 'mEtPasswd'");
    view = finder.findRequiredView(source, R.id.et_repasswd, "field 'mEtRepasswd'");
    target.mEtRepasswd = finder.castView(view, R.id.et_repasswd, "field 'mEtRepasswd'");
  }

  /**
   * Only nulls the six fields; the click listeners set during bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mEtUser = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mBtnModify = null;
    target.mEtPasswd = null;
    target.mEtRepasswd = null;
  }
}
