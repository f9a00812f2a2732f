/*
 * Password change screen. The get-code button fills the code field, and submit checks the user,
 * the code and that the passwords match, then stores user, password and code in mDatas under fixed
 * keys.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;

@BindLayout(R.layout.aty_modify_passwd)
public class ModifyPasswdAty extends BaseAty {

    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_passwd)
    EditText etPasswd;
    @Bind(R.id.et_repasswd)
    EditText etRepasswd;

    private final String userKey = "user";
    private final String passwordKey = "password";
    private final String codeKey = "code";

    /**
     * Only delegates, so the BaseAty title bar is still set up.
     */
    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Private and unrelated to BaseAty's method of the same name; it only runs validateInput.
     */
    private void setupTitleBar() {
        if (!validateInput())
            return;
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The repeated password is
     * only compared, not checked for emptiness on its own. An empty one still fails because the
     * password must be non-empty: "abc" against "" shows the mismatch toast.
     */
    private boolean validateInput() {
        if(TextUtils.isEmpty(etUser.getText())){
            NewToastUtil.showToast(mContext,"user cann't be null");
            return false;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            NewToastUtil.showToast(mContext,"code cann't be null");
            return false;
        }
        if (TextUtils.isEmpty(etPasswd.getText())) {
            NewToastUtil.showToast(mContext,"password cann't be null");
            return false;
        }
        if (!etPasswd.getText().toString().equals(etRepasswd.getText().toString())) {
            NewToastUtil.showToast(mContext,"password is Inconsistent");
            return false;
        }
        mDatas.put(userKey,etUser.getText().toString());
        mDatas.put(passwordKey,etPasswd.getText().toString());
        mDatas.put(codeKey,etCode.getText().toString());
        return true;
    }


    @Override
    @OnClick({R.id.bt_get_code, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_get_code:
                etCode.setText("1234");
                break;
            case R.id.bt_submit:
                setupTitleBar();
                break;
        }
    }
}
