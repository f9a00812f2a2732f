/*
 * Connects the code-login screen's four annotated fields to views looked up by id in the source.
 * It also attaches a click listener, built from this binder and the target, to the get-code and
 * login buttons. unbind clears the same four fields.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.CodeLoginAtyClickListener;
import unnamed.CodeLoginAtyOnClickListener;

public class CodeLoginAty$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAty> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the bound
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.et_user_id, "field 'mEtUser'");
    target.mEtUser = finder.castView(view, R.id.et_user_id, "field 'mEtUser'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    // Each button's listener is attached right after its field is assigned, so the field is
    // already set when a click arrives.
    view.setOnClickListener(new CodeLoginAtyClickListener(this,target));
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new CodeLoginAtyOnClickListener(this,target));
  }

  /**
   * Nulls each field set in bind, so the screen keeps no view references; the listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mEtUser = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mBtnLogin = null;
  }
}
