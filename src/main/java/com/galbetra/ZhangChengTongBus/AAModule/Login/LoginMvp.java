/*
 * Base for the login activity that implements LoginViewI's error reporting as NewToastUtil toasts;
 * the loading methods do nothing, and getLoginUserId is left to subclasses.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;

public abstract class LoginMvp extends BaseAty implements LoginViewI {


    @Override
    public void showNetError() {
        NewToastUtil.showToast(mContext, "网络错误，请重试");
    }

    @Override
    public void showError(String msg) {
        NewToastUtil.showToast(mContext, msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }
}
