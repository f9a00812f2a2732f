/*
 * Background startup request for the logo screen. onPreExecute shows the title progress bar, and
 * doInBackground calls requestStart to fetch the start data off the UI thread. onPostExecute then
 * hands the result to handleResult, which stores the data, sets the activity's canStart flag and
 * closes the progress bar.
 */
package unnamed;

import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.NewAppStartNetWork;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;

public class AppStartTask extends AsyncTask {
  final LogoActivity activity;

  private AppStartTask(LogoActivity activity) {
    this.activity = activity;
  }

  public AppStartTask(LogoActivity activity, NetOkReceiver netOkReceiver) {
    this(activity);
  }

  /**
   * Returns null when the device is offline or the server reports any code other than 1. Device
   * details come from stored preferences, with "0" as the default version name and empty strings
   * for the rest.
   */
  protected NewAppStart requestStart(Object... params) {
    NewAppStart data = null;
    if (SystemUtils.getNetworkStatus(LogoActivity.getContext5(activity))) {
      NewAppStartNetWork work = new NewAppStartNetWork(
              LogoActivity.getContext6(activity), "ZhangChengTong",
              "android",
              SharedPreUtil.getStringValue(LogoActivity.getContext7(activity), "sha_version_name", "0"),
              SharedPreUtil.getStringValue(LogoActivity.getContext8(activity), "sha_brand", ""),
              SharedPreUtil.getStringValue(LogoActivity.getContext9(activity), "sha_model", ""),
              SharedPreUtil.getStringValue(LogoActivity.getContext10(activity), "sha_mac", ""),
              SharedPreUtil.getStringValue(LogoActivity.getContext11(activity), "sha_sim", ""),
              SharedPreUtil.getStringValue(LogoActivity.getContext12(activity), "sha_screen", ""),
              false);
      int result = work.getSuccess();
      if (result == 1) {
        // 成功
        data = work.getData();
      }}
    return data;
  }

  /**
   * A null result sets canStart to false and shows the no-city error toast. Otherwise the data and
   * ids are saved. The success toast, canStart set to true and the lead-activity trigger happen
   * only when both area_list and its country list are present.
   */
  protected void handleResult(NewAppStart result) {
    super.onPostExecute(result);
    if (result == null) {
      LogoActivity.setCanStart(activity, false);
      NewToastUtil.showToast(LogoActivity.getContext13(activity), R.string.ts_msg_no_city_error);
    } else {
      MyApplication.instance.putData("fisrt_request_data", result);
      // Concatenating with "" turns the numeric id into the string value the preference stores.
      SharedPreUtil.putStringValue(LogoActivity.getContext14(activity), "sha_mid", "" + result.muser.id);
      if (result.area_list != null) {
        SharedPreUtil.putStringValue(LogoActivity.getContext15(activity), "sha_md5", result.area_list.valid_md5);
      }
      SharedPreUtil.putIntValue(LogoActivity.getContext16(activity), "current_id", result.id);
      if (result.area_list != null && result.area_list.country != null) {
        CityUtil.saveCityList(LogoActivity.getContext17(activity),
                CityUtil.getCityList(LogoActivity.getContext18(activity), result.area_list.country));
        if (result.poi_category != null) {
          MyApplication.instance.putData("poi_category", result.poi_category);
        }
        NewToastUtil.showToast(LogoActivity.getContext19(activity), R.string.app_start_success);
        LogoActivity.setCanStart(activity, true);
        LogoActivity.triggerLeadActivity(activity);
      }}
    // Runs after both branches, so the progress bar shown in onPreExecute is closed whatever the
    // result.
    activity.closeTitleProgressBar();}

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
    super.onPreExecute();
    activity.showTitleProgressBar();}
}
