/*
 * Nickname screen. The right title-bar button sends the entered name to updateUserAccountInfo for
 * the current account, and the delete button empties the field. It sets its own layout and
 * replaces the default title-bar setup.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.Repo.Req.PersonCenterReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.interfaces.ApiManager;
import com.galbetra.androidapi.util.ToastUtil;

import unnamed.PetNameUpdateCallback;

public class ModifyPetNameAty extends BaseAty {

    @Bind(R.id.title_button_right)
    Button title_button_right;
    @Bind(R.id.et_pet_name)
    EditText et_pet_name;

    /**
     * Empty input shows the error_not_null toast and stops; input made only of spaces is accepted.
     * With no account from MyApplication.getAppAccount, nothing is sent. Otherwise the request
     * carries appType, userId and phone from the account plus the new name, and
     * PetNameUpdateCallback receives this activity and the name.
     */
    private void setupTitleBar() {
        String pet_name = et_pet_name.getText().toString();
        if(pet_name.isEmpty()){
            ToastUtil.showToast(context,R.string.error_not_null);
            return;
        }
        UserInfoRevRepo.UserAccountBean userAccount = MyApplication.getAppAccount();
        if(userAccount != null){
            String appType = userAccount.getAppType();
            String userId = userAccount.getId();
            String phone = userAccount.getPhone();
            PersonCenterReqRepo personCenterReqRepo = new PersonCenterReqRepo();
            personCenterReqRepo.setAppType(appType);
            personCenterReqRepo.setNickName(pet_name);
            personCenterReqRepo.setUserId(userId);
            personCenterReqRepo.setPhone(phone);
            ApiManager.getService().updateUserAccountInfo(personCenterReqRepo).enqueue(new PetNameUpdateCallback(this,pet_name));
        }
    }

    @Override
    public void initData() {
        // Does not call super, so BaseAty's close-button and title lookup is skipped;
        // title_button_right must already be bound when this runs.
        setTitleText(R.string.modify_pet_name);
        title_button_right.setVisibility(View.VISIBLE);
        title_button_right.setText(R.string.complete);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before BaseAty.onCreate, which then sets no second layout because there is no
        // @BindLayout and getLayoutId stays -2.
        setContentView(R.layout.aty_modify_pet_name);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.title_button_right,R.id.bt_del})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.title_button_right:
                setupTitleBar();
                break;
            case R.id.bt_del:
                et_pet_name.setText("");
                break;
        }
    }

    /**
     * Static accessors that return the inherited context and the mContext field of the given
     * instance.
     */
    public static Context contextOf(ModifyPetNameAty aty) {
        return aty.context;
    }

    public static Context memberContextOf(ModifyPetNameAty aty) {
        return aty.mContext;
    }
}
