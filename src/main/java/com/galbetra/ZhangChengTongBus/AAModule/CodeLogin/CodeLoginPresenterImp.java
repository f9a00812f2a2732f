/*
 * Turns the screen's send-code and login requests into model calls. It disables the matching
 * button before each call and hands the Observable's results to a subscriber given this presenter.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import unnamed.CodeLoginPresenterSubscriber;
import unnamed.GetCodePresenterSubscriber;

public class CodeLoginPresenterImp {

    /**
     * Public, so any class holding this presenter can reach the view.
     */
    public CodeLoginViewI view;
    CodeLoginModelImp model;

    public CodeLoginPresenterImp(CodeLoginViewI view) {
        this.view = view;
        model = new CodeLoginModelImp();
    }

    public void sendCode(String phone) {
        view.setSendCodeEnable(false);

        model.getCode(phone).subscribe(new GetCodePresenterSubscriber(this));
    }

    public void codeLogin(String phone, String code) {
        // The login button stays disabled here; re-enabling it is left to whatever handles the
        // result.
        view.setClickEnable(false);
        view.showLoading("正在登陆");
        model.codeLogin(phone, code).subscribe(new CodeLoginPresenterSubscriber(this));
    }

    public void isValidCode(String code) {

    }

}
