/*
 * Handles the login reply for LoginAty through Retrofit. A successful body stores the user id in
 * MyApplication and hands it to the activity via setUserIdResult. A failed one logs the error code
 * and message, then toasts the message.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.LoginRevRepo;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<LoginRevRepo> {
    final LoginAty activity;
    public LoginCallback(LoginAty activity){
        this.activity = activity;
    }
    @Override
    public void onFailure(Call<LoginRevRepo> call, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onResponse(Call<LoginRevRepo> call, Response<LoginRevRepo> response) {
        LoginRevRepo data = response.body();
        // Retrofit gives a null body for unsuccessful HTTP replies, so only the status code is
        // logged.
        if(data == null){
            activity.logError("code="+response.code());
            return;
        }
        if(data.isSuccess()){
            MyApplication.setUserId(data.getUserId());
            LoginAty.setUserIdResult(activity,data.getUserId());
        }else{
           activity.logError("code="+data.getErrCode());
          activity.logError("msg="+data.getErrMsg());
            NewToastUtil.showToast(LoginAty.getContext(activity),data.getErrMsg());
        }
    }
}
