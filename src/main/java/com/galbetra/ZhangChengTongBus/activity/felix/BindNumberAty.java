/*
 * Screen for entering a user and a code. The get-code button fills the code field, and the bind
 * button validates both fields and copies them into mDatas under "user" and "code".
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

/**
 * 绑定手机号
 */
@BindLayout(R.layout.aty_bind_number)
public class BindNumberAty extends BaseAty {


    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.et_code)
    EditText etCode;

    private final String userKey = "user";
    private final String codeKey = "code";


    /**
     * Private, so it does not replace BaseAty's own title-bar setup; here it only runs
     * validateInput.
     */
    private void setupTitleBar() {
        if (!validateInput())
            return;
    }

    /**
     * Checks user before code and stops at the first empty one with a toast; text made only of
     * spaces counts as filled. On success both values overwrite any earlier entries in mDatas.
     */
    private boolean validateInput() {
        if(TextUtils.isEmpty(etUser.getText())){
            NewToastUtil.showToast(mContext,"user can't be null");
            return false;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            NewToastUtil.showToast(mContext,"code can't be null");
            return false;
        }
        mDatas.put(userKey,etUser.getText().toString());
        mDatas.put(codeKey,etCode.getText().toString());
        return true;
    }


    @Override
    @OnClick({R.id.bt_get_code, R.id.bt_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_get_code:
                etCode.setText("12345");
                break;
            case R.id.bt_bind:
                setupTitleBar();
                break;
        }
    }
}
