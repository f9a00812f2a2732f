/*
 * Connects a LoginViewI to a LoginModelImp it creates itself. socialLogin starts the chain that
 * uploads the picture and then logs in, and subscribes a SocialLoginSubscriber built from this
 * presenter. The static getView exposes the private view.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import android.content.Context;

import unnamed.SocialLoginSubscriber;

public class LoginPresenterImp {

    private LoginViewI view;
    private LoginModelImp model;

    public LoginPresenterImp(LoginViewI view) {
        this.view = view;
        model = new LoginModelImp();
    }

    /**
     * 社会化登录绑定
     */
    public void socialLogin(Context context, String headImagePath, String authorizeId, String accountSource, String userNick, String sex, String birthday){
        // Subscribing here starts the upload immediately; the returned Subscription is not stored.
        model.socialLoginWithPicture(context, headImagePath, authorizeId, accountSource, userNick, sex, birthday)
                .subscribe(new SocialLoginSubscriber(this));
    }

    public static LoginViewI getView(LoginPresenterImp presenter) {
        return presenter.view;
    }
}
