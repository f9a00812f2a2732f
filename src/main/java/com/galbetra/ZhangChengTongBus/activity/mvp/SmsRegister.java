/*
 * Activity that plugs into BaseMvpActivity with SmsMvpPresenter as its presenter type and
 * implements the String-typed NewMvpView callbacks for loading, messages, failures and incoming
 * data.
 */
package com.galbetra.ZhangChengTongBus.activity.mvp;

import com.galbetra.ZhangChengTongBus.basemvp.BaseMvpActivity;
import com.galbetra.ZhangChengTongBus.basemvp.NewMvpView;

public class SmsRegister extends BaseMvpActivity<NewMvpView,SmsMvpPresenter> implements NewMvpView<String> {


    @Override
    public SmsMvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void failedLoading(Throwable exception) {

    }

    @Override
    public void initData(String data) {

    }
}
