/*
 * Code-login screen in the view role. The user types a phone number, asks for a code, then logs in
 * with it. Button clicks go to the presenter created in initData, which disables the matching
 * button before each request. Results come back through codeLoginResult and getCodeResult, which
 * show a toast. A successful login also returns the user id to the caller and closes the screen.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;

import unnamed.CodeLoginAtyCodeTextWatcher;
import unnamed.CodeLoginAtyPhoneTextWatcher;

@BindLayout(R.layout.aty_code_login)
public class CodeLoginAty extends CodeLoginMvp {

    CodeLoginPresenterImp presenter;

    @Bind(R.id.et_user_id)
    EditText mEtUser;
    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.btn_login)
    Button mBtnLogin;

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, CodeLoginAty.class));
    }

    @Override
    protected void initData() {
        super.initData();

        // onClick calls the presenter directly, so a click before initData has run would find it
        // null.
        presenter = new CodeLoginPresenterImp(this);

        mEtUser.addTextChangedListener(new CodeLoginAtyPhoneTextWatcher(this));

        mEtCode.addTextChangedListener(new CodeLoginAtyCodeTextWatcher(this));
    }

    @OnClick({R.id.btn_get_code, R.id.btn_login})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Field text is passed on unchecked, so an empty phone still reaches the presenter
                // and the request.
                presenter.sendCode(mEtUser.getText().toString());
                break;
            case R.id.btn_login:
                presenter.codeLogin(mEtUser.getText().toString(), mEtCode.getText().toString());
                break;
        }
    }

    @Override
    public String getTitleStr() {
        return "验证码登录";
    }

    @Override
    public void setClickEnable(boolean isEnable) {
        mBtnLogin.setEnabled(isEnable);
    }

    @Override
    public void setSendCodeEnable(boolean isEnable) {
        mBtnGetCode.setEnabled(isEnable);
    }

    @Override
    public void codeLoginResult(CodeLoginRevRepo repo) {
        // On failure the screen stays open with the error toast, so the user can try again.
        if (repo.isSuccess()) {
            showCodeLoginSuccess();
            setResultAndFinish(repo.getUserId());
        } else {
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

    /**
     * Returns the user id with RESULT_OK under the key MineFragment_USER_ID, and the caller must
     * read that same key. Only a caller that started this screen for a result receives it.
     * startAty uses plain startActivity, so a screen opened that way delivers no result.
     */
    private void setResultAndFinish(String loginId) {
        Intent intent = new Intent();
        intent.putExtra("MineFragment_USER_ID", loginId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
