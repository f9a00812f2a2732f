/*
 * Supplies the code-login screen's user feedback. Success, failure and network-error messages are
 * shown as toasts through the base screen's context. The result handling and button enabling are
 * left to the concrete screen.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;

public abstract class CodeLoginMvp extends BaseAty implements CodeLoginViewI {

    @Override
    public void showCodeLoginSuccess() {
        NewToastUtil.showToast(mContext, "登陆成功");
    }

    @Override
    public void showCodeLoginFail(String err) {
        // The server's error text is shown as is, with no fallback message.
        NewToastUtil.showToast(mContext, err);
    }

    @Override
    public void showSendCodeSuccess() {
        NewToastUtil.showToast(mContext, "发送验证码成功");
    }

    @Override
    public void showSendCodeFail(String err) {
        NewToastUtil.showToast(mContext, err);
    }

    @Override
    public void showNetError() {
        NewToastUtil.showToast(mContext, "网络错误，请重试");
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

}
