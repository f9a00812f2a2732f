/*
 * Sits between the view and the model. sendCode and updatePasswd update the view's state first and
 * then subscribe to the model's Observable with a subscriber that is given this presenter.
 */
package com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd;

import android.text.TextUtils;

import unnamed.UpdatePasswdGetCodeSubscriber;
import unnamed.UpdatePasswordSubscriber;

public class UpdatePasswdPresenterImp {
    /**
     * Public so that the subscribers, which receive this presenter, can reach the view.
     */
    public UpdatePasswdViewI view;
    UpdatePasswdModeImp model;

    public UpdatePasswdPresenterImp(UpdatePasswdViewI view) {
        this.view = view;
        model = new UpdatePasswdModeImp();
    }

    public void sendCode(String phone) {
        // Disables the get-code button before the request is sent, so repeat taps are blocked
        // until setSendCodeEnable(true) is called again.
        view.setSendCodeEnable(false);
        model.getCode(phone).subscribe(new UpdatePasswdGetCodeSubscriber(this));
    }

    public void updatePasswd(String phone, String code, String password, String rePassword) {
        // The empty check runs first, and TextUtils.isEmpty also treats null as empty. For
        // example, "" gives showPasswdNoNull, "abc" with "abd" gives showPasswdNoMatch, and "abc"
        // with "abc" sends the request; the phone number and code are never checked.
        if (TextUtils.isEmpty(password)) {
            view.showPasswdNoNull();
        } else if (password.equals(rePassword)) {
            view.setClickEnable(false);
            view.showLoading("正在修改密码");
            model.updatePassword(phone, code, password, rePassword).subscribe(new UpdatePasswordSubscriber(this));
        } else {
            view.showPasswdNoMatch();
        }
    }

    public void isValidCode(String code) {
    }


}
