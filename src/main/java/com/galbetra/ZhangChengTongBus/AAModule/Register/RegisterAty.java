/*
 * Registration screen. One button sends the typed phone number to the presenter to get a code; the
 * other sends the phone number and code to register. The presenter turns the buttons on and off
 * and reports back through getCodeResult and codeLoginResult. On success the screen closes with
 * the user id; otherwise it shows the server's error message.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginMvp;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;

/**
 * 注册页（由 LoginAty 以请求码 123 打开），成功后把用户 id 以 "MineFragment_USER_ID" 交回。
 */
@BindLayout(R.layout.aty_register)
public class RegisterAty extends CodeLoginMvp {

    /**
     * Null until initData creates it, so clicks rely on initData having run.
     */
    RegisterPresenterImp presenter;

    /**
     * These four views are set by RegisterAty$$ViewBinder.bind and cleared by its unbind.
     */
    EditText mEtPhone;
    Button mBtnGetCode;
    EditText mEtCode;
    Button mBtnRegister;

    @Override
    public void initData() {
        super.initData();
        presenter = new RegisterPresenterImp(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view match neither case and do nothing.
        switch (view.getId()) {
            case R.id.btn_register_get_code:
                presenter.sendCode(mEtPhone.getText().toString());
                break;
            case R.id.btn_register:
                presenter.register(mEtPhone.getText().toString(), mEtCode.getText().toString());
                break;
        }
    }

    @Override
    public String getTitleStr() {
        return "注册";
    }

    @Override
    public void setClickEnable(boolean isEnable) {
        mBtnRegister.setEnabled(isEnable);
    }

    @Override
    public void setSendCodeEnable(boolean isEnable) {
        mBtnGetCode.setEnabled(isEnable);
    }

    @Override
    public void codeLoginResult(CodeLoginRevRepo repo) {
        if (repo.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("MineFragment_USER_ID", repo.getUserId());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // A failed registration keeps the screen open with no result set.
            showCodeLoginFail(repo.getErrMsg());
        }
    }

    @Override
    public void getCodeResult(GetCodeRevRepo repo) {
        if (repo.isSuccess()) {
            showSendCodeSuccess();
        } else {
            showSendCodeFail(repo.getErrMsg());
        }
    }
}
