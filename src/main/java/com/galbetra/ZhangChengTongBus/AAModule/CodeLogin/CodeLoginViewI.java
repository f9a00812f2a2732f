/*
 * Contract the presenter uses to drive the code-login screen: enabling buttons, delivering server
 * results, and showing success, failure, network-error and loading feedback.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

public interface CodeLoginViewI {

    void setClickEnable(boolean isEnable);

    void setSendCodeEnable(boolean isEnable);

    void codeLoginResult(CodeLoginRevRepo revRepo);

    void getCodeResult(GetCodeRevRepo revRepo);

    void showSendCodeSuccess();

    void showSendCodeFail(String err);

    void showCodeLoginSuccess();

    void showCodeLoginFail(String err);

    void showNetError();

    void showLoading(String msg);

    void hideLoading();


}
