/*
 * Refreshes launch data on starts after the first one. doInBackground reads the ids of the first
 * cached background and logo records for the activity's city. It schedules the activity's delayed
 * load when the city list table already has rows, then fetches a NewAppStart through
 * NewAppStartNetWork using those ids. onPostExecute runs on the main thread and writes each part
 * of the response to its store: MyApplication, the database managers, shared preferences, and the
 * image and static-data services. A null response only shows a network-error toast.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.asyncTask.NewAppStartNetWork;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityInfoManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.CityBackgroudManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.PoiTypeManager;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.service.DownloadDBService;
import com.galbetra.ZhangChengTongBus.service.GetStartImageService;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.StringUtil;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;
import com.galbetra.app.bus.model.galbetra.ScreenStart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 非首次启动的闪屏处理
 */
public class LogoActivity$IsNotFisrtStart extends AsyncTask<String, Integer, NewAppStart> {
    /**
     * Owning activity; supplies the context and city code, and starts the services in both phases.
     */
    final LogoActivity activity;

    public LogoActivity$IsNotFisrtStart(LogoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected NewAppStart doInBackground(String... params) {

        // Both ids stay 0 when no cached record exists, and 0 is then what the request carries.
        int backgroud_id = 0;
        int logo_id = 0;
        CityBackgroudManager db = new CityBackgroudManager(activity.context, activity.cityCode);

        List<ScreenBackGrounp> backgroudlist = db.getAllBackGroud("backgroud");
        if (backgroudlist != null && backgroudlist.size() > 0) {
            // Only the first record of each list is used; its id is sent so the server can compare
            // it with what is cached.
            backgroud_id = backgroudlist.get(0).id;
        }

        List<ScreenBackGrounp> logolist = db.getAllBackGroud("logo");
        if (logolist != null && logolist.size() > 0) {
            logo_id = logolist.get(0).id;

        }
        // 城市列表已有数据时，延迟执行加载
        CityListManager cityListManager = new CityListManager(activity.context);
        int i = cityListManager.selectedAll().size();
        if (i > 0) {
            // Handler.postDelayed may be called from this worker thread; the AppStartTaskRunner it
            // posts runs on the handler's thread after 3000 ms.
            activity.scheduleDelayedLoad();
        }
        // 请求启动数据
        NewAppStartNetWork appStartNetWork = new NewAppStartNetWork(activity.context, activity.cityCode, backgroud_id, logo_id, true, true, false);
        // getData runs synchronously on this worker thread, and its result, possibly null, becomes
        // the argument of onPostExecute.
        return appStartNetWork.getData();
    }

    @Override
    protected void onPostExecute(NewAppStart result) {
        super.onPostExecute(result);
        String area_code;
        // 有网络
        if (result != null) {

            // 保存广告信息
            if (null != result) {
                // The ad section is stored under "key_ad" even when it is null, so readers always
                // see the newest response's value.
                MyApplication.instance.putData("key_ad", result.ad);
            }

            // 保存城市信息
            if (result != null && result.area_list != null && result.area_list.country != null) {

                CityListManager cityListManager = new CityListManager(activity.context);
                // The city list is replaced rather than merged: every row is deleted before the
                // new list is inserted, so an insert that throws leaves the table empty.
                cityListManager.deletedAll();

                cityListManager.insert(CityUtil.getCityList(activity.context, result.area_list.country));

                // The response's valid_md5 is written to "sha_md5" only in this branch, when a new
                // city list was actually stored.
                SharedPreUtil.putStringValue(activity.context, "sha_md5", result.area_list.valid_md5);
            }

            // 保存类型
            if (result != null && result.poi_category != null) {
                MyApplication.instance.putData("poi_category", result.poi_category);
            }

            CityInfoManager cityInfo = new CityInfoManager(activity.context);
            CityManager cityManager = new CityManager(activity.context);
            // 广告大图和logo
            ScreenStart screenstart = result != null ? result.start_screen : null;

            if (null != screenstart) {
                // Unlike the manager in doInBackground, this one is built without a city code.
                CityBackgroudManager db = new CityBackgroudManager(activity.context);
                if (screenstart.bg != null) {
                    // Each image set is stored under its mode ("backgroud", "logo" or "ad") and
                    // then passed to GetStartImageService in the "intent_backgroud" extra.
                    // showBackground later reads the same modes back.
                    db.insert(screenstart.bg, "backgroud");
                    Intent bgservice = new Intent(activity.context, GetStartImageService.class);
                    // The cast requires the list object to be Serializable; otherwise it throws
                    // ClassCastException here.
                    bgservice.putExtra("intent_backgroud", (Serializable) screenstart.bg);
                    activity.startService(bgservice);
                }

                if (screenstart.logo != null) {
                    db.insert(screenstart.logo, "logo");
                    Intent logoservice = new Intent(activity.context, GetStartImageService.class);
                    logoservice.putExtra("intent_backgroud", (Serializable) screenstart.logo);
                    activity.startService(logoservice);
                }
                // 版权文字
                if (screenstart.copyright != null && !screenstart.copyright.equals("")) {
                    SharedPreUtil.putStringValue(activity.context, "copyright", screenstart.copyright);
                }
                //logo_ad是否显示，如果显示的话，logo_ad_not_dis = false
                if (screenstart.ad != null) {
                    SharedPreUtil.putBooleanValue(activity.context, "logo_ad_not_dis", false);

                    //logo广告页面打开的url
                    if (screenstart.ad.adurl != null) {
                        SharedPreUtil.putStringValue(activity.context, "logo_ad", screenstart.ad.adurl);
                    } else {
                        SharedPreUtil.putStringValue(activity.context, "logo_ad", "");
                    }

                    //logo_ad广告图片的地址,下载保存
                    if (!StringUtils.isEmpty(screenstart.ad.url)) {
                        // The ad image is wrapped in a one-element ScreenBackGrounp list with its
                        // url and time, so it is stored and sent to the service the same way as
                        // the background and logo.
                        List<ScreenBackGrounp> list = new ArrayList<ScreenBackGrounp>();
                        ScreenBackGrounp ad_group = new ScreenBackGrounp();
                        ad_group.url = screenstart.ad.url;
                        ad_group.time = screenstart.ad.time;
                        list.add(ad_group);
                        db.insert(list, "ad");
                        Intent adservice = new Intent(activity.context, GetStartImageService.class);
                        adservice.putExtra("intent_backgroud", (Serializable) list);
                        activity.context.startService(adservice);
                    } else {
                        // An ad section without an image url still disables the ad, even though
                        // "logo_ad" was written just above.
                        SharedPreUtil.putBooleanValue(activity.context, "logo_ad_not_dis", true);
                    }
                } else {
                    // A missing ad section also sets "logo_ad_not_dis" to true. When start_screen
                    // itself is null, the flag keeps its previous value.
                    SharedPreUtil.putBooleanValue(activity.context, "logo_ad_not_dis", true);
                }
            }

            // 保存当前城市公交信息
            if (result != null && result.area_detail != null && StringUtil.isNotNullString(result.area_detail.code)) {
                area_code = result.area_detail.code;
                String s_md5 = result.area_detail.static_data_md5;
                StaticLinesManager m = new StaticLinesManager(activity.context);
                String local_md5 = m.getStaticMd5();
                if (m != null) {
                    m.closeHelper();
                }
                StaticLinesManager staticLinesManager = new StaticLinesManager(activity.context);
                // The local md5 counts only when the static-lines table has rows. With an empty
                // table it becomes "", so any non-empty server md5 differs from it and triggers a
                // download.
                local_md5 = staticLinesManager.selectedAllCount() == 0 ? "" : local_md5;

                // 删除旧数据，下载新的数据
                if (TextUtils.isEmpty(s_md5) || !s_md5.equals(local_md5)) {
                    staticLinesManager.deletedAllStatic();
                    Intent downloadService = new Intent(activity.context, DownloadDBService.class);
                    downloadService.putExtra("intent_code", area_code);
                    downloadService.putExtra("intnet_md5", s_md5);
                    activity.startService(downloadService);
                    // After a download starts, the city record inserted below carries a null
                    // static_data_md5 instead of the server value.
                    result.area_detail.static_data_md5 = null;
                }
                // 关闭数据库
                if (staticLinesManager != null) {
                    staticLinesManager.closeHelper();
                }
                // 保存城市信息
                cityManager.insert(result.area_detail);
                MyApplication.instance.putData("cur_city", result.area_detail);

                // 保存公交信息
                if (result.area_detail.bus != null) {
                    // Bus info is stored keyed by the area code of the same record.
                    cityInfo.insetAll(result.area_detail.bus, result.area_detail.code);
                }

                //保存搜索历史
                if (result.search_his != null) {
                    MyApplication.instance.putData("key_hot", result.search_his);
                }
            } else {
                //换成自己的获取城市的
                activity.getCity(cityManager, cityInfo, activity.cityCode);
            }

            // 保存公告
            if (result != null && result.notice != null) {
                City_NoticeManager cnm = new City_NoticeManager(activity.context);
                cnm.insert(result.notice);
            }

            // 保存版本id
            if (result != null && result.id != 0) {
                // An id of 0 counts as absent, so "current_id" keeps its old value.
                SharedPreUtil.putIntValue(activity.context, "current_id", result.id);
            }

            // 保存类型
            if (result != null && result.poi_category != null) {
                PoiTypeManager manager = new PoiTypeManager(activity.context);
                // The POI categories cached in MyApplication above are also persisted here.
                manager.insert(result.poi_category);
            }
        } else {
            // Reached only when getData returned null.
            NewToastUtil.showToast(activity.context, R.string.network_error);
        }
    }

}
