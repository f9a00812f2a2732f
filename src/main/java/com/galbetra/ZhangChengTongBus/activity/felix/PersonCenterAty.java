/*
 * Profile screen that shows and edits the user's photo, nickname, sex and birthday. A photo chosen
 * through ImagePicker is previewed and then uploaded by ImageUpload. The returned key becomes the
 * picture id of an account update, which submitUserInfo completes with user id and token. The
 * nickname is edited in ModifyPetNameAty and read back in onActivityResult. Sex and photo source
 * come from an IOSSelectDialog, the birthday from a DateSelectDialog. Static helpers let listener
 * and callback classes reach private members and inherited contexts.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.Repo.Req.PersonCenterReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo.UserAccountBean;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.interfaces.ApiManager;
import com.galbetra.ZhangChengTongBus.untils.DateSelectDialog;
import com.galbetra.ZhangChengTongBus.untils.imageOperation.ImagePicker;
import com.galbetra.ZhangChengTongBus.untils.imageOperation.ImageUpload;

import unnamed.PersonCenterBirthdayCallback;
import unnamed.PersonCenterItemClickListener;
import unnamed.PersonCenterUpdateCallback;

@BindLayout(R.layout.aty_personcenter)
public class PersonCenterAty extends BaseAty implements ImageUpload.ImageUploadSta, ImagePicker.ImagePickerListener {
    @Bind(R.id.iv_photo_detail)
    ImageView iv_photo_detail;
    @Bind(R.id.tv_pet_name_detail)
    TextView tv_pet_name_detail;
    @Bind(R.id.tv_sex_detail)
    public TextView tv_sex_detail;
    @Bind(R.id.tv_birthday_detail)
    public TextView tv_birthday_detail;
    private ImagePicker imagePicker;
    /**
     * Dialog type codes handed to PersonCenterItemClickListener along with the chosen item, so one
     * listener class serves every select dialog.
     */
    public final int DIALOG_TYPE_PHOTO = 0;
    public final int DIALOG_TYPE_PET_NAME = 1;
    public final int DIALOG_TYPE_SEX = 2;
    public final int DIALOG_TYPE_BIRTHDAY = 3;

    @Override
    protected void initData() {
        setTitleText(R.string.title_personcenter);
        initImage();
    }

    public void initImage() {
        // Created once, so later calls keep the same picker and listener.
        if (imagePicker == null) {
            imagePicker = new ImagePicker(this);
            imagePicker.setImagePickerListener(this);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 888: nickname changed in ModifyPetNameAty
        if (resultCode == 888) {
            // With result 888, the intent is expected to carry the new name under "pet_name".
            String petName = data.getStringExtra("pet_name");
            tv_pet_name_detail.setText(petName);
        } else {
            // Every other result code, whatever the request code, is passed to the picker.
            if (imagePicker != null)
                imagePicker.onImagePickResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.bt_loginOut)
    public void btnLoginOut() {
        // Clears the session through MyApplication, then returns result code -5 to the caller
        // before closing.
        MyApplication.logOut();
        setResult(-5);
        finish();
    }

    @Override
    @OnClick({R.id.ll_pet_name, R.id.ll_sex, R.id.ll_birthday, R.id.ll_photo, R.id.imb_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_back:
                finish();
                break;
            case R.id.ll_photo:
                // Two options, camera then album, whose positions reach the listener with type 0.
                showSelectDialog(DIALOG_TYPE_PHOTO, "拍照", "我的相册");
                break;
            case R.id.ll_pet_name:
                Intent intent = new Intent(context, ModifyPetNameAty.class);
                // Request code 999; the edited name comes back through onActivityResult with
                // result code 888.
                startActivityForResult(intent, 999);
                break;
            case R.id.ll_sex:
                showSelectDialog(DIALOG_TYPE_SEX, "男", "女", "保密");
                break;
            case R.id.ll_birthday:
                // Year-to-day date picker shown at the bottom relative to the birthday text view;
                // PersonCenterBirthdayCallback receives the choice.
                new DateSelectDialog(this, new PersonCenterBirthdayCallback(this), DateSelectDialog.Type_Year_Day).show(tv_birthday_detail, Gravity.BOTTOM);
                break;
            default:
                break;
        }
    }

    private void showSelectDialog(int currentDialogIndex, String... datas) {
        // Built fresh on each tap, and the varargs order fixes each option's position.
        IOSSelectDialog dialog = new IOSSelectDialog(mContext);
        dialog.setData(datas);
        dialog.setOnItemClickListenner(new PersonCenterItemClickListener(this, currentDialogIndex));
        dialog.show();
    }

    @Override
    public void upLoadFinish(String finishKey) {
        // Sets only the picture id; submitUserInfo adds the identity before sending.
        PersonCenterReqRepo repo = new PersonCenterReqRepo();
        repo.setPictureId(finishKey);
        submitUserInfo(repo);
    }

    @Override
    public void onPickImage(Bitmap bm) {
        // Previewed at once, then uploaded with this activity as the ImageUploadSta listener.
        iv_photo_detail.setImageBitmap(bm);
        ImageUpload.startUpload(bm, this);
    }

    private void submitUserInfo(PersonCenterReqRepo reqRepo) {
        UserAccountBean accountBean = MyApplication.getAppAccount();
        // Without a stored account the request is dropped silently and no callback runs.
        if (accountBean == null) return;
        String account = accountBean.getId();
        String token = MyApplication.getToken();
        reqRepo.setUserId(account);
        reqRepo.setToken(token);
        // Queued asynchronously; PersonCenterUpdateCallback handles the response and holds this
        // activity.
        ApiManager.getService().updateUserAccountInfo(reqRepo).enqueue(new PersonCenterUpdateCallback(this));
    }

    /**
     * Static bridges for classes outside this one: submitUserInfo and imagePicker are private, and
     * both contexts are inherited fields.
     */
    public static void callSubmitUserInfo(PersonCenterAty aty, PersonCenterReqRepo reqRepo) {
        aty.submitUserInfo(reqRepo);
    }

    public static ImagePicker getImagePicker(PersonCenterAty aty) {
        return aty.imagePicker;
    }

    public static Context resolveContext(PersonCenterAty aty) {
        return aty.context;
    }

    public static Context resolveMContext(PersonCenterAty aty) {
        return aty.mContext;
    }
}
