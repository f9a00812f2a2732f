/*
 * Connects the alternate code-login screen's four annotated fields to views looked up by id. It
 * attaches a listener, built from this binder and the target, to each of the two buttons. unbind
 * clears those fields again.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.CodeLoginAtyBackUpClickListener;
import unnamed.CodeLoginAtyBackUpOnClickListener;

public class CodeLoginAtyBackUp$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The field is mEtPhone but the id is et_user_id, the same layout id the other screen binds to
    // mEtUser. A missing id makes findRequiredView fail with this description.
    view = finder.findRequiredView(source, R.id.et_user_id, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_user_id, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    view.setOnClickListener(new CodeLoginAtyBackUpClickListener(this,target));
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new CodeLoginAtyBackUpOnClickListener(this,target));
  }

  /**
   * Clears every field assigned in bind, so the screen holds no views after unbinding; the click
   * listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mBtnLogin = null;
  }
}
