/*
 * Callback contract the presenter uses to drive the password-change screen. It covers feedback
 * messages, result delivery and button enabling.
 */
package com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd;

import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UpdatePasswordRevRepo;

public interface UpdatePasswdViewI {
    void showLoading(String loadStr);

    void hideLoading();

    void showNetError();

    void showSendCodeSuccess();

    void showSendCodeFail(String errMsg);

    void showPasswdNoNull();

    void showPasswdNoMatch();

    void showUpdatePasswdSuccess();

    void showUpdatePasswdFail(String errMsg);

    /**
     * Receives the update-password response; the activity implementation closes the screen on
     * success.
     */
    void updatePasswd(UpdatePasswordRevRepo updatePasswordRevRepo);

    void getCodeResult(GetCodeRevRepo getCodeRevRepo);

    /**
     * Toggles the modify button.
     */
    void setClickEnable(boolean isEnable);

    void setSendCodeEnable(boolean isEnable);

}
