/*
 * Retrofit callback for a person-center profile update. Each response shows exactly one toast: the
 * HTTP message when the body is null, a modify-success string when the body reports success, or
 * the body's error message otherwise. A transport failure shows nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PersonCenterRevRepo;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;
import com.galbetra.androidapi.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonCenterUpdateCallback implements Callback<PersonCenterRevRepo> {

    final PersonCenterAty activity;

    public PersonCenterUpdateCallback(PersonCenterAty personCenterAty) {
        this.activity = personCenterAty;
    }

    @Override
    public void onFailure(Call<PersonCenterRevRepo> call, Throwable e) {
    }

    @Override
    public void onResponse(Call<PersonCenterRevRepo> call, Response<PersonCenterRevRepo> response) {
        PersonCenterRevRepo rev = response.body();
        // Retrofit returns a null body for non-2xx responses, so the HTTP status message stands in
        // for the server's error text.
        if (rev == null) {
            ToastUtil.showToast(PersonCenterAty.resolveMContext(this.activity), response.message());
        } else if (rev.isSuccess()) {
            // The success toast and the failure toasts get their context from two different
            // activity accessors.
            ToastUtil.showToast(PersonCenterAty.resolveContext(this.activity), R.string.modify_success);
        } else {
            ToastUtil.showToast(PersonCenterAty.resolveMContext(this.activity), rev.getErrMsg());
        }
    }
}
