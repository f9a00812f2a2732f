/*
 * View contract for the login screen: error and network-failure messages, loading state, and
 * delivery of the login response.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import com.galbetra.ZhangChengTongBus.Repo.Rev.SocialAccountLoginRevRepo;

public interface LoginViewI {

    void showNetError();
    void showError(String errMsg);
    void hideLoading();
    void showLoading(String msg);
    void getLoginUserId(SocialAccountLoginRevRepo loginRevRepos);
}
