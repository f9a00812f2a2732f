/*
 * Drives registration for a CodeLoginViewI. Each action first disables its button, and register
 * also shows a loading message. It then subscribes to the model's request with a subscriber that
 * is given this presenter.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginModelImp;
import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginViewI;

import unnamed.RegisterCodeLoginSubscriber;
import unnamed.RegisterCodeSubscriber;

/**
 * 注册：手机号收验证码，再用验证码登录；服务器为新手机号建账号。
 */
public class RegisterPresenterImp {

    public CodeLoginViewI view;
    CodeLoginModelImp model;

    public RegisterPresenterImp(CodeLoginViewI view) {
        this.view = view;
        model = new CodeLoginModelImp();
    }

    public void sendCode(String phone) {
        view.setSendCodeEnable(false);
        model.getCode(phone).subscribe(new RegisterCodeSubscriber(this));
    }

    public void register(String phone, String code) {
        view.setClickEnable(false);
        view.showLoading("正在注册");
        model.codeLogin(phone, code).subscribe(new RegisterCodeLoginSubscriber(this));
    }
}
