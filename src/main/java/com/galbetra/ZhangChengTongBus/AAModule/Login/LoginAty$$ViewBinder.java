/*
 * Connects LoginAty's annotated views to the inflated layout and attaches its click handlers. bind
 * looks up each required view by id, casts it into the matching field, and gives it a listener
 * object built from this binder and the target. The registration and alternate-login views get
 * listeners but no fields. unbind only nulls the fields; the listeners stay on the views.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;

import unnamed.LoginAtyActionClickListener;
import unnamed.LoginAtyButtonClickListener;
import unnamed.LoginAtyClickListener;
import unnamed.LoginAtyPressClickListener;
import unnamed.LoginAtySelectClickListener;
import unnamed.LoginAtyTapClickListener;
import unnamed.LoginAtyViewClickListener;

public class LoginAty$$ViewBinder<T extends LoginAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the last found view, so each following setOnClickListener applies to the view
    // just looked up.
    View view;
    // The description string names the field in the error findRequiredView raises when the id is
    // missing from the layout.
    target.etUser = finder.castView(view = finder.findRequiredView(source, R.id.et_login_phone_number, "field 'etUser'"), R.id.et_login_phone_number, "field 'etUser'");
    target.etPasswd = finder.castView(view = finder.findRequiredView(source, R.id.et_login_password, "field 'etPasswd'"), R.id.et_login_password, "field 'etPasswd'");
    target.btnLogin = finder.castView(view = finder.findRequiredView(source, R.id.login, "field 'btnLogin' and method 'onClick'"), R.id.login, "field 'btnLogin'");
    // Each clickable view gets its own listener class, each constructed with the binder and the
    // target activity.
    view.setOnClickListener(new LoginAtyClickListener(this, target));
    target.ivLoginQq = finder.castView(view = finder.findRequiredView(source, R.id.iv_login_by_qq, "field 'ivLoginQq' and method 'onClick'"), R.id.iv_login_by_qq, "field 'ivLoginQq'");
    view.setOnClickListener(new LoginAtyViewClickListener(this, target));
    target.ivLoginWechat = finder.castView(view = finder.findRequiredView(source, R.id.iv_login_by_wechat, "field 'ivLoginWechat' and method 'onClick'"), R.id.iv_login_by_wechat, "field 'ivLoginWechat'");
    view.setOnClickListener(new LoginAtyButtonClickListener(this, target));
    target.ivLoginWeibo = finder.castView(view = finder.findRequiredView(source, R.id.iv_login_by_sina, "field 'ivLoginWeibo' and method 'onClick'"), R.id.iv_login_by_sina, "field 'ivLoginWeibo'");
    view.setOnClickListener(new LoginAtyTapClickListener(this, target));
    target.closed = finder.castView(view = finder.findRequiredView(source, R.id.tv_main_add_closed, "field 'closed' and method 'onClick'"), R.id.tv_main_add_closed, "field 'closed'");
    view.setOnClickListener(new LoginAtyPressClickListener(this, target));
    // No field is bound for this view; it only needs a click listener.
    view = finder.findRequiredView(source, R.id.registration, "method 'onClick'");
    view.setOnClickListener(new LoginAtySelectClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_login_by, "method 'onClick'");
    view.setOnClickListener(new LoginAtyActionClickListener(this, target));
  }

  /**
   * Clears the field references only; click listeners set in bind remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.etUser = null;
    target.etPasswd = null;
    target.btnLogin = null;
    target.ivLoginQq = null;
    target.ivLoginWechat = null;
    target.ivLoginWeibo = null;
    target.closed = null;
  }
}
