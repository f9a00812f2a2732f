/*
 * Fetches start-up data for a city change. In the background it checks the network, reads a device
 * profile from shared preferences and requests GetCityInfoNet, keeping the AppStart only when
 * success is 1. On the main thread, a null result shows the open-network toast. A result goes to
 * the callback, its poi_category is stored in MyApplication, and the change-city-success toast is
 * shown.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetCityInfoCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.net.connection.GetCityInfoNet;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.galbetra.AppStart;

/**
 * 切换城市异步
 */
public class GetCityInfoAsyncTask extends AsyncTask implements IValueNames {

	/** 上下文对象 */
	private Context context;
	/** 回调 */
	private GetCityInfoCallback callback;
	
	public GetCityInfoAsyncTask(Context context, GetCityInfoCallback callback) {
		this.context = context;
		this.callback = callback;
		
	}

	@Override
	protected Object doInBackground(Object... params) {
		Log.e("上下文",context+"");
		GetCityInfoNet net = null;
		AppStart data = null;
		// 先判断网络是否可用
		if (SystemUtils.getNetworkStatus(context)) {
			String app = "ZhangChengTong";
			// Missing preferences fall back to "0" for the version and to empty values for the
			// other fields, so the request is still sent.
			String ve = SharedPreUtil.getStringValue(context,
					"sha_version_name", "0");
			String b = SharedPreUtil.getStringValue(context, "sha_brand", "");
			String m = SharedPreUtil.getStringValue(context, "sha_model", "");
			String mac = SharedPreUtil.getStringValue(context, "sha_mac", "");
			String p = SharedPreUtil.getStringValue(context, "sha_sim", "");
			String s = SharedPreUtil.getStringValue(context, "sha_screen", "");

			// 联网
			net = new GetCityInfoNet(context, app, "android", ve, b, m, mac, p,
					s, false);
			if (net.getSuccess() == 1) {
				data = net.getData();
			}
		}
		return data;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		AppStart appStart = (AppStart) result;
		// An offline device and a request with success other than 1 both arrive here as null, so
		// both show the same network toast.
		if (appStart == null) {
			ToastUtil.showToast(context, R.string.please_open_network);
		} else {
			// The callback runs before poi_category is stored, so during the callback
			// MyApplication still holds the earlier value.
			callback.OnFinishGetCityInfo(appStart);
			if (appStart.poi_category != null) {
				MyApplication.instance.putData("poi_category",
						appStart.poi_category);
			}
			ToastUtil.showToast(context, R.string.change_city_success);
		}
	}

}
