/*
 * Screen for changing a password with a phone number and a verification code. Its layout is
 * declared by BindLayout, and its views are injected through the Bind fields. Both button clicks
 * pass the raw field texts to the presenter. The presenter then calls back into this activity
 * through UpdatePasswdViewI: the result methods show a toast and, on a successful update, close
 * the screen, and the enable setters toggle the two buttons while requests run.
 */
package com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UpdatePasswordRevRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;

import unnamed.PhoneTextWatcher;
import unnamed.CodeTextWatcher;

@BindLayout(R.layout.activity_update_passwd)
public class UpdatePasswdAty extends UpdatePasswdMvp {
    @Bind(R.id.et_user)
    EditText mEtUser;
    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.btn_modify)
    Button mBtnModify;
    @Bind(R.id.et_passwd)
    EditText mEtPasswd;
    @Bind(R.id.et_repasswd)
    EditText mEtRepasswd;
    /**
     * Package-private and not final: it is null until initData runs.
     */
    UpdatePasswdPresenterImp presenter;

    public static void startAty(Context context) {
        Intent intent = new Intent(context, UpdatePasswdAty.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is created here, so onClick depends on initData having run first; the two
        // text watchers receive this activity.
        presenter = new UpdatePasswdPresenterImp(this);
        PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher(this);
        mEtUser.addTextChangedListener(phoneTextWatcher);
        CodeTextWatcher codeTextWatcher = new CodeTextWatcher(this);
        mEtCode.addTextChangedListener(codeTextWatcher);
    }

    @Override
    public String getTitleStr() {
        return "修改密码";
    }

    @OnClick({R.id.btn_get_code, R.id.btn_modify})
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.btn_get_code:
                presenter.sendCode(mEtUser.getText().toString());
                break;
            case R.id.btn_modify:
                // All four texts go through unchecked; the presenter rejects an empty password or
                // a mismatched confirmation before any request.
                presenter.updatePasswd(mEtUser.getText().toString(), mEtCode.getText().toString(), mEtPasswd.getText().toString(), mEtRepasswd.getText().toString());
                break;
        }
    }

    /**
     * Called with the send-code response: success shows a fixed toast, and failure shows the
     * response's errMsg as given.
     */
    @Override
    public void getCodeResult(GetCodeRevRepo getCodeRevRepo) {
        if (getCodeRevRepo.isSuccess()) {
            showSendCodeSuccess();
        } else {
            showSendCodeFail(getCodeRevRepo.getErrMsg());
        }
    }

    @Override
    public void updatePasswd(UpdatePasswordRevRepo updatePasswordRevRepo) {
        if (updatePasswordRevRepo.isSuccess()) {
            showUpdatePasswdSuccess();
            // Closes the screen only on success; on failure the activity stays open so the user
            // can retry.
            finish();
        } else {
            showUpdatePasswdFail(updatePasswordRevRepo.getErrMsg());
        }

    }

    /**
     * The presenter disables the modify button before sending the update request.
     */
    @Override
    public void setClickEnable(boolean isEnable) {
        mBtnModify.setEnabled(isEnable);

    }

    @Override
    public void setSendCodeEnable(boolean isEnable) {
        mBtnGetCode.setEnabled(isEnable);
    }


}
