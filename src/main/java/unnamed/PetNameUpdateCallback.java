/*
 * Retrofit callback for a nickname change. On a successful body it toasts, returns the new name to
 * the calling screen and closes this one. On a null body or an unsuccessful body it toasts an
 * error and the screen stays open. A transport failure shows nothing.
 */
package unnamed;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PersonCenterRevRepo;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty;
import com.galbetra.androidapi.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PetNameUpdateCallback implements Callback<PersonCenterRevRepo> {

    final ModifyPetNameAty activity;

    /**
     * The name that was sent in the request; it is returned to the caller as is, not read from the
     * response.
     */
    final String petName;

    public PetNameUpdateCallback(ModifyPetNameAty modifyPetNameAty, String petName) {

        this.activity = modifyPetNameAty;
        this.petName = petName;
    }

    @Override
    public void onFailure(Call<PersonCenterRevRepo> call, Throwable e) {
    }

    @Override
    public void onResponse(Call<PersonCenterRevRepo> call, Response<PersonCenterRevRepo> response) {
        PersonCenterRevRepo rev = response.body();
        // A null body, which Retrofit gives for non-2xx responses, goes to the else branch. There
        // the ternary avoids reading getErrMsg from null.
        if (rev != null && rev.isSuccess()) {
            ToastUtil.showToast(ModifyPetNameAty.contextOf(this.activity), R.string.modify_success);
            Intent intent = new Intent();
            intent.putExtra("pet_name", petName);
            // The calling activity must check for result code 888, not RESULT_OK, and read the
            // pet_name extra.
            activity.setResult(888, intent);
            this.activity.finish();
        } else {
            ToastUtil.showToast(ModifyPetNameAty.memberContextOf(this.activity), rev != null ? rev.getErrMsg() : response.message());

        }
    }
}
