/*
 * Abstract activity base that supplies the toast-based feedback half of UpdatePasswdViewI. It
 * leaves result handling and button enabling to the subclass. Success, empty-password, mismatch
 * and network-error cases show fixed Chinese messages, while the failure methods show the server's
 * errMsg unchanged.
 */
package com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;

public abstract class UpdatePasswdMvp extends BaseAty implements UpdatePasswdViewI {
    /**
     * Empty, so the loading text the presenter passes before an update is never shown.
     */
    @Override
    public void showLoading(String loadStr) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSendCodeSuccess() {
        NewToastUtil.showToast(mContext, "发送验证码成功");
    }

    @Override
    public void showSendCodeFail(String errMsg) {
        NewToastUtil.showToast(mContext, errMsg);
    }

    @Override
    public void showPasswdNoNull() {
        NewToastUtil.showToast(mContext, "密码不能为空");
    }

    @Override
    public void showPasswdNoMatch() {
        NewToastUtil.showToast(mContext, "两次密码不一致");
    }

    @Override
    public void showNetError() {
        NewToastUtil.showToast(mContext, "网络错误，请重试");
    }

    @Override
    public void showUpdatePasswdSuccess() {
        NewToastUtil.showToast(mContext, "密码修改成功");

    }

    @Override
    public void showUpdatePasswdFail(String errMsg) {
        NewToastUtil.showToast(mContext, errMsg);
    }


}
