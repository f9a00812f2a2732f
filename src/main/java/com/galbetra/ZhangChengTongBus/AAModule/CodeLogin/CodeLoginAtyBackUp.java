/*
 * Code-login screen that does its own checks and network calls, with no presenter. On each click
 * it verifies that the needed fields are not empty and builds a request object. It then calls the
 * API service with the request on the io scheduler and the subscriber on the main thread. The
 * subscribers and text watchers are handed this screen, and the static accessors expose its
 * context to code outside the class.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.Repo.Req.CodeLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.GetCodeReqRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.interfaces.ApiManager;
import com.galbetra.androidapi.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CodeLoginAtyBackUpCodeTextWatcher;
import unnamed.CodeLoginAtyBackUpPhoneTextWatcher;
import unnamed.CodeLoginSubscriber;
import unnamed.GetCodeSubscriber;

@BindLayout(R.layout.aty_code_login)
public class CodeLoginAtyBackUp extends BaseAty {

    @Bind(R.id.et_user_id)
    EditText mEtPhone;
    @Bind(R.id.btn_get_code)
    public Button mBtnGetCode;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.btn_login)
    public Button mBtnLogin;

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, CodeLoginAtyBackUp.class));
    }

    @Override
    protected void initData() {
        super.initData();

        mEtPhone.addTextChangedListener(new CodeLoginAtyBackUpPhoneTextWatcher(this));

        mEtCode.addTextChangedListener(new CodeLoginAtyBackUpCodeTextWatcher(this));
    }

    // 发送验证码
    private void setupTitleBar() {
        // TextUtils.isEmpty treats null or zero-length text as empty; a phone of only spaces
        // passes and is sent.
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastUtil.showToast(mContext, "手机号码不能为空");
        } else {
            String phone = mEtPhone.getText().toString();
            GetCodeReqRepo reqRepo = new GetCodeReqRepo();
            reqRepo.setPhone(phone);
            // The subscriber runs on the main thread, so it can show toasts and touch views.
            ApiManager.getService().getCode(reqRepo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetCodeSubscriber(this));
        }
    }

    // 登录
    private void codeLogin2() {
        // The checks run in order, so an empty phone shows only the phone message even when the
        // code is empty too.
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastUtil.showToast(mContext, "手机号码不能为空");
        } else if (TextUtils.isEmpty(mEtCode.getText())) {
            ToastUtil.showToast(mContext, "验证码不能为空");
        } else {
            String phone = mEtPhone.getText().toString();
            String validCODE = mEtCode.getText().toString();
            CodeLoginReqRepo reqRepo = new CodeLoginReqRepo();
            reqRepo.setPhone(phone);
            reqRepo.setCode(validCODE);
            // Same scheduling as the code request: the network call runs on io and the result
            // arrives on the main thread.
            ApiManager.getService().codeLogin(reqRepo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeLoginSubscriber(this));
        }
    }

    @OnClick({R.id.btn_get_code, R.id.btn_login})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                setupTitleBar();
                break;
            case R.id.btn_login:
                codeLogin2();
                break;
        }
    }

    /**
     * All three accessors return the same mContext of the given screen.
     */
    public static Context contextForLogin(CodeLoginAtyBackUp aty) {
        return aty.mContext;
    }

    public static Context contextForSendCode(CodeLoginAtyBackUp aty) {
        return aty.mContext;
    }

    public static Context contextForTextWatcher(CodeLoginAtyBackUp aty) {
        return aty.mContext;
    }
}
