/*
 * Background task that sends the same start request as AppStartTask but uses the reply only to
 * refresh the saved city list. requestStart runs off the UI thread in doInBackground, and
 * onPostExecute passes its result to handleResult. No progress bar and no canStart flag are
 * involved.
 */
package unnamed;

import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.NewAppStartNetWork;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;

public class CityListTask extends AsyncTask {
  final LogoActivity activity;

  CityListTask(LogoActivity activity) {
    this.activity = activity;
  }

  /**
   * Yields null when offline or when the success code is not 1. Device details are read from
   * preferences with the same defaults as the startup task.
   */
  protected NewAppStart requestStart(Object... params) {
    NewAppStart data = null;
    if (SystemUtils.getNetworkStatus(LogoActivity.getContext20(activity))) {
      NewAppStartNetWork work = new NewAppStartNetWork(
              LogoActivity.getContext21(activity), "ZhangChengTong",
              "android",
              SharedPreUtil.getStringValue(LogoActivity.getContext22(activity), "sha_version_name", "0"),
              SharedPreUtil.getStringValue(LogoActivity.getContext23(activity), "sha_brand", ""),
              SharedPreUtil.getStringValue(LogoActivity.getContext24(activity), "sha_model", ""),
              SharedPreUtil.getStringValue(LogoActivity.getContext25(activity), "sha_mac", ""),
              SharedPreUtil.getStringValue(LogoActivity.getContext26(activity), "sha_sim", ""),
              SharedPreUtil.getStringValue(LogoActivity.getContext1(activity), "sha_screen", ""),
              false);
      int result = work.getSuccess();
      if (result == 1) {
        // 成功
        data = work.getData();
      }}
    return data;
  }

  /**
   * Null shows the no-city error toast. Otherwise CityUtil converts the country list and saves it,
   * leaving other stored data untouched.
   */
  protected void handleResult(NewAppStart result) {
    super.onPostExecute(result);
    if (result == null) {
      NewToastUtil.showToast(LogoActivity.getContext2(activity), R.string.ts_msg_no_city_error);
    } else {
      CityUtil.saveCityList(LogoActivity.getContext3(activity),
              CityUtil.getCityList(LogoActivity.getContext4(activity), result.area_list.country));
    }}

  @Override
  protected Object doInBackground(Object[] params) {
    return requestStart(params);
  }

  @Override
  protected void onPostExecute(Object result) {
    handleResult((NewAppStart) result);
  }

  @Override
  protected void onPreExecute() {
    // Nothing is shown before the request, so handleResult has no progress bar to close.
    super.onPreExecute();
  }
}
