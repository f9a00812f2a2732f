/*
 * Switches the app to a chosen city. onPreExecute shows a progress dialog. doInBackground looks up
 * the cached background and logo ids for the city, fetches the city's details with NewCityNetWork,
 * and on success writes them into preferences, the application-wide data store, several local
 * databases and background services. saveCityData therefore runs on the background thread and
 * finishes by broadcasting refresh and city-change intents. onPostExecute closes the dialog and
 * shows a server-busy toast on failure. On success it opens MainActivity when no instance exists,
 * and posts a FinishActivityRunnable 100 ms later if needRestart is set.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.db.helper.CityStaticHelper;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityInfoManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticFindManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.CityBackgroudManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.model.NewSingleCity;
import com.galbetra.ZhangChengTongBus.service.DownloadDBService;
import com.galbetra.ZhangChengTongBus.service.GetStartImageService;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;
import com.galbetra.app.bus.model.galbetra.ScreenStart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.FinishActivityRunnable;

public class getCityDetailAsynTask extends AsyncTask<Object, Integer, Boolean>
		implements IValueNames {
	private Context context;
	private City city;
	private ProgressDialog progressDialog;
	private boolean needRestart;

	public getCityDetailAsynTask(Context context, City city, boolean needRestart) {
		super();
		this.context = context;
		this.city = city;
		this.needRestart = needRestart;
	}

	public static Context getContext(getCityDetailAsynTask task) {
		return task.context;
	}

	/**
	 * key_ad is stored unconditionally, even when null. When area_detail or its code is null,
	 * everything after the POI categories is skipped, including the database writes and the
	 * broadcasts.
	 */
	private void saveCityData(NewSingleCity newSingleCity, String wap) {

		// 保存广告曝光频率
		MyApplication.instance.putData("key_ad", newSingleCity.ad);
		// 保存POI分类
		if (newSingleCity.poi_category != null) {
			MyApplication.instance.putData("poi_category",
					newSingleCity.poi_category);
		}
		if (newSingleCity.area_detail != null
				&& newSingleCity.area_detail.code != null) {

			SharedPreUtil.putStringValue(context, "current_cityCode",
					newSingleCity.area_detail.code);
			SharedPreUtil.putStringValue(context, "current_cityName",
					newSingleCity.area_detail.name);
			SharedPreUtil.putBooleanValue(context, "showFirstPage", false);

			// 将点击图片进入的城市的定位坐标替换成当前位置的坐标
			if (newSingleCity.area_detail.pos != null
					&& newSingleCity.area_detail.pos.length == 2) {
				String cur_city_name = (String) MyApplication.instance
						.getData("cur_city_name");
				if (cur_city_name != null) {
					cur_city_name = cur_city_name.replace("市", "");
					if (newSingleCity.area_detail.name.contains(cur_city_name)) {
						LatLng latLng = LatLngUtil.getLatLng_(context);
						if (latLng != null) {
							newSingleCity.area_detail.pos = new double[] { latLng.longitude, latLng.latitude };
							MyApplication.instance.putData("cur_city",
									newSingleCity.area_detail);
						}
					}
				}
				double[] pos = newSingleCity.area_detail.pos;
				SharedPreUtil.putStringValue(context, "location_lat", pos[1] + "");
				SharedPreUtil.putStringValue(context, "location_lon", pos[0] + "");
			}

			ScreenStart start_screen = newSingleCity.start_screen;
			if (start_screen != null) {
				CityBackgroudManager cityBackgroudhelper = new CityBackgroudManager(
						context);

				// bg, logo and the ad image are each recorded in CityBackgroudManager under their
				// own kind. Each is then sent to GetStartImageService in a separate intent under
				// the same extra key "intent_backgroud".
				if (start_screen.bg != null) {
					cityBackgroudhelper.insert(start_screen.bg, "backgroud");
					Intent start_bgService = new Intent(context,
							GetStartImageService.class);
					start_bgService
							.putExtra("intent_backgroud", (Serializable) start_screen.bg);
					context.startService(start_bgService);
				}
				if (start_screen.logo != null) {
					cityBackgroudhelper.insert(start_screen.logo, "logo");
					Intent logo_bgService = new Intent(context,
							GetStartImageService.class);
					logo_bgService.putExtra("intent_backgroud", (Serializable) start_screen.logo);
					context.startService(logo_bgService);
				}
				if (start_screen.copyright != null
						&& !start_screen.copyright.equals("")) {
					SharedPreUtil.putStringValue(context, "copyright",
							start_screen.copyright);
				}
				// logo_ad_not_dis ends true when there is no ad or its url is empty, and false
				// otherwise. logo_ad holds adurl, or an empty string when adurl is null.
				if (start_screen.ad != null) {
					SharedPreUtil.putBooleanValue(context, "logo_ad_not_dis",
							false);
					if (start_screen.ad.adurl != null) {
						SharedPreUtil.putStringValue(context, "logo_ad",
								start_screen.ad.adurl);
					} else {
						SharedPreUtil.putStringValue(context, "logo_ad", "");
					}
					if (!StringUtils.isEmpty(start_screen.ad.url)) {
						// The single ad is wrapped in a one-element list so it goes through the
						// same insert call and intent extra as the background and logo images.
						List<ScreenBackGrounp> arr = new ArrayList<ScreenBackGrounp>();
						ScreenBackGrounp ad = new ScreenBackGrounp();
						ad.url = start_screen.ad.url;
						ad.time = start_screen.ad.time;
						arr.add(ad);
						cityBackgroudhelper.insert(arr, "ad");
						Intent ad_bgService = new Intent(context,
								GetStartImageService.class);
						ad_bgService.putExtra("intent_backgroud", (Serializable) arr);
						context.startService(ad_bgService);
					} else {
						SharedPreUtil.putBooleanValue(context,
								"logo_ad_not_dis", true);
					}
				} else {
					SharedPreUtil.putBooleanValue(context, "logo_ad_not_dis",
							true);
				}

			}
			// wap is taken from the City given to the task, not from the server response.
			newSingleCity.area_detail.wap = wap;
			MyApplication.instance.putData("cur_city", newSingleCity.area_detail);

			CityManager cityManager = new CityManager(context);
			StaticLinesManager staticLinehelper = new StaticLinesManager(
					context);

			String newareaCode = newSingleCity.area_detail.code;
			// oldMd5 is the hash in the server response, and newMd5 is the hash stored locally. If
			// the local static table has no rows, newMd5 is forced to "". So an empty table, a
			// missing server hash, or differing hashes all trigger a reload.
			String oldMd5 = newSingleCity.area_detail.static_data_md5;
			String newMd5 = staticLinehelper.getStaticMd5();
			if (staticLinehelper != null) {
				staticLinehelper.closeHelper();
			}
			// The first manager is closed and a new one opened before counting rows, and the new
			// one is closed again after the reset below.
			staticLinehelper = new StaticLinesManager(context);
			int staticCount = staticLinehelper.selectedAllCount();
			if (staticCount == 0) {
				newMd5 = "";
			}
			// On reload, all static lines are deleted and DownloadDBService is started with the
			// area code and the server hash. static_data_md5 is cleared before cityManager.insert,
			// so in this case the stored city row carries no hash.
			if (TextUtils.isEmpty(oldMd5) || !oldMd5.equals(newMd5)) {
				staticLinehelper.deletedAllStatic();
				Intent si = new Intent(context, DownloadDBService.class);
				si.putExtra("intent_code", newareaCode);
				si.putExtra("intnet_md5", oldMd5);
				context.startService(si);
				newSingleCity.area_detail.static_data_md5 = null;
			}
			if (staticLinehelper != null) {
				staticLinehelper.closeHelper();
			}
			cityManager.insert(newSingleCity.area_detail);

			CityInfoManager cityInfoManager = new CityInfoManager(context);
			cityInfoManager.insetAll(newSingleCity.area_detail.bus,
					newSingleCity.area_detail.code);

			cityInfoManager.getCityInfo(newSingleCity.area_detail.code);
			if (newSingleCity.notice != null) {
				City_NoticeManager city_NoticeManager = new City_NoticeManager(context);
				city_NoticeManager.insert(newSingleCity.notice);
				// The first notice's id becomes latest_noticeid. The unread count for this area
				// code is set to the full notice count, replacing any earlier value.
				if (newSingleCity.notice.size() > 0) {
					SharedPreUtil.putIntValue(context, "latest_noticeid",
							newSingleCity.notice.get(0).id);
					SharedPreUtil.putIntValue(context, "noread_count" + newSingleCity.area_detail.code,
							newSingleCity.notice.size());
				}
			}

			if (newSingleCity != null && newSingleCity.getFind() != null
					&& !newSingleCity.getFind().isEmpty()) {
				StaticFindManager staticFindManager = new StaticFindManager(
						context);
				// The find list is published to the application store only when updataFind reports
				// success.
				if (staticFindManager.updataFind(newSingleCity.getFind())) {
					MyApplication.instance.putData("find",
							newSingleCity.getFind());
				}
			}
			// These broadcasts go out only after every store above has been written, so receivers
			// read the new city's data.
			context.sendBroadcast(new Intent(" action_refresh_main_poi_coll"));
			context.sendBroadcast(new Intent(" action_refresh_main_change_coll"));
			context.sendBroadcast(new Intent(" action_refresh_main_estop_coll"));
			context.sendBroadcast(new Intent("action_change_city"));
		}

	}

	@Override
	protected Boolean doInBackground(Object... params) {
		// Uses the id of the first cached background and logo entry for this city. 0 is sent for
		// either when nothing is cached, for example on a city's first selection.
		CityBackgroudManager cityBackgroudDB = new CityBackgroudManager(
				context, city.code);
		List<ScreenBackGrounp> cbs = cityBackgroudDB.getAllBackGroud("backgroud");
		int bgid = 0, logoid = 0;
		if (cbs != null && cbs.size() > 0) {
			bgid = cbs.get(0).id;
		}
		cbs = cityBackgroudDB.getAllBackGroud("logo");

		if (cbs != null && cbs.size() > 0) {
			logoid = cbs.get(0).id;
		}

		// Requests with both find2 and ad set and isOnlyCache false. A null result returns false
		// without touching any stored data.
		NewSingleCity newSingleCity = new NewCityNetWork(context, city.code,
				bgid, logoid, true, true, false).getData();
		if (newSingleCity != null) {
			saveCityData(newSingleCity, city.wap);
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Dismisses only when the context is an Activity that is not finishing, since dismissing a
		// dialog whose window is being torn down can throw.
		if (progressDialog != null && progressDialog.isShowing()
				&& context instanceof Activity && !((Activity) context).isFinishing()) {
			progressDialog.dismiss();
		}
		if (!result) {
			ToastUtil.showToast(context, R.string.server_busy);
		}
		else {
			// The null check on MainActivity.instance keeps a second MainActivity from being
			// started when one already exists.
			if (MainActivity.instance == null) {
				context.startActivity(new Intent(context, MainActivity.class));
			}
			if (needRestart) {
				new Handler().postDelayed(new FinishActivityRunnable(this), 100);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is created once per task and reused if onPreExecute runs again. Outside taps
		// cannot close it while the city loads.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
		}

		progressDialog.setMessage(context.getString(R.string.set_cur_city_to)
				+ city.name);
		progressDialog.setCanceledOnTouchOutside(false);
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		CityStaticHelper.closeHelper();
	}
}
