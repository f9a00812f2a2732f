/*
 * Acts as the process-wide application object: a shared in-memory key/value store, mirrored to
 * SharedPreferences for session values, plus location, activity tracking and the static-database
 * task. onCreate records the first launch, installs the crash handler, initialises the Baidu map
 * SDK, starts location, registers a connectivity receiver and sets the static instance. The static
 * user and device accessors dereference that instance, so they need onCreate to have run. Getters
 * read dataMap first and fall back to SharedPreferences, while setters write both. saveLocation
 * persists coordinates that getLocationPoint, getLatitude and getLongitude later parse back.
 */
package com.galbetra.ZhangChengTongBus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.squareup.leakcanary.RefWatcher;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo.UserAccountBean;
import com.galbetra.ZhangChengTongBus.crash.CrashHandler;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.DebugUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.interfaces.StaticValues;
import com.galbetra.app.bus.model.galbetra.City;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.MyLocationListener;
import unnamed.NetOkSender;

public class MyApplication extends Application implements IValueNames {

    /**
     * Assigned in onCreate; static accessors below throw NullPointerException if called before
     * that.
     */
    public static MyApplication instance;

    /**
     * True only on the first launch: onCreate reads the persisted flag, then stores false for
     * every later start.
     */
    public static boolean isFirst = true;

    protected Context context;

    private HashMap<String, Object> tempData = new HashMap<String, Object>();

    /**
     * Backing store for getData and putData. It is held only in memory, so entries such as
     * user_account and the token are gone after a restart, while keys mirrored to preferences are
     * reloaded by their getters.
     */
    private Map<String, Object> dataMap = new HashMap<String, Object>();

    /**
     * Filled by savaActivity and emptied by clearActivity; separate from the static activityList
     * used by closeAty and clearActitity.
     */
    public List<Activity> list = new ArrayList<Activity>();

    private RefWatcher refWatcher;

    private HashMap<String, Object> walkMap = new HashMap<String, Object>();

    private ChildHolder childHolder;

    /**
     * 百度定位相关
     */
    LocationClient locationClient;

    /**
     * Set from each non-null fix in saveLocation and compared in isSameCity.
     */
    private String city;    /*百度定位所得到的城市名字*/
    private String district; /*百度定位所得到的地区名字*/
    /******************************************************************************************************************************************************
     * app生命周期方法
     */
    @Override
    public void onCreate() {
        Log.i("MyApplication", "onCreate: "+System.currentTimeMillis());

        // Read before the write below, so isFirst reflects this launch and the stored value is
        // already false for the next one.
        isFirst = SharedPreUtil.getBooleanValue(this, "app_is_first", true);
        if (isFirst)
            SharedPreUtil.putBooleanValue(this, "app_is_first", false);

        DebugUtil.isDebug=false;

        super.onCreate();

        this.context = this;

        instance = this;

        CrashHandler.getInstance().init(this);
        // getRefWatcher therefore always hands out the disabled watcher.
        refWatcher = RefWatcher.DISABLED;
        SDKInitializer.initialize(getApplicationContext());
        // Creates the location client on first use and requests a fix immediately.
        startLocation();
        // Registered on the application context, so the receiver stays active for the whole
        // process.
        registerReceiver(new NetOkSender(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        StaticValues.setAppName("ZhangChengTong");

        //友盟分享
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

/******************************************************************************************************************************************************
 * 公共方法
 ******************************************************************************************************************************************************/
    /*app静态获取方法、判断方法*/

    public static synchronized boolean isLogin() {  //是否登陆
        boolean isFull = false;
        // Login needs both a non-empty user id (from memory or preferences) and an account bean in
        // memory. After a restart the id survives but the bean does not, so this returns false
        // until setUserAccount runs again.
        if (TextUtils.isEmpty(getUserId_2())) {  //第一个条件：用户ID
            Log.i("MyApplication", "isLogin: user is empty");
        } else if (getUserAccount() == null) {  //第二个条件：用户账户信息
            Log.i("MyApplication", "isLogin: UserAccountBean is null");
        } else {
            isFull = true;
        }
        return isFull;
    }

   /**
    * Clears only the user id. user_account stays in dataMap, but isLogin still fails because the
    * id check comes first.
    */
   public static synchronized void logOut() {  //注销登录
        instance.putData("userId", "");
        SharedPreUtil.putStringValue(instance, "userId", "");
    }

    public static void setUserId(String userId) { //设置userId
        instance.putData("userId", userId);
        SharedPreUtil.putStringValue(instance, "userId", userId);
    }

    public static String getUserId_2() { //获取User_Id
        String userId = (String) instance.getData("userId");
        // An empty string counts as missing; the value read from preferences is returned but not
        // copied back into dataMap.
        if (TextUtils.isEmpty(userId)) {
            userId = SharedPreUtil.getStringValue(instance, "userId", "");
        }
        return userId;
    }

    public static UserAccountBean getUserAccount() {//获取账户信息
        return (UserAccountBean) instance.getData("user_account");
    }
    public static void setUserAccount(UserAccountBean user) { //设置账户信息
        instance.putData("user_account", user);
    }

    @Deprecated
    public static UserAccountBean getAppAccount() {
        return getUserAccount();
    }

    @Deprecated
    public static void putAccount(UserAccountBean user) {
        // Copies id, phone and login id into memory and preferences; unlike setUserAccount it does
        // not store the bean itself.
        setUserId(user.getId());
        putPhone(user.getPhone());
        putLoginId(user.getLoginId());
    }

    @Deprecated
    public static String getLoginId() {
        String loginId = (String) instance.getData("loginId");
        if (TextUtils.isEmpty(loginId)) {
            loginId = SharedPreUtil.getStringValue(instance, "loginId", "");
        }
        return loginId;
    }

    @Deprecated
    public static void putLoginId(String loginId) {
        instance.putData("loginId", loginId);
        SharedPreUtil.putStringValue(instance, "loginId", loginId);
    }

    @Deprecated
    public static void putPhone(String phone) {
        instance.putData("phone", phone);
        SharedPreUtil.putStringValue(instance, "phone", phone);
    }

    @Deprecated
    public static String getPhone() {
        String phone = (String) instance.getData("phone");
        if (TextUtils.isEmpty(phone)) {
            phone = SharedPreUtil.getStringValue(instance, "phone", "");
        }
        return phone;
    }
    /***********************************************************************************************************************************************
     *imei，mac获取、设置
     */
    public static String getMac() {
        String mac = (String) instance.getData("sha_mac_addr");

        // Resolution order: memory, then preferences, then SystemUtils.getImei, whose result is
        // persisted so later calls skip the device lookup.
        if (TextUtils.isEmpty(mac)) {
            mac = SharedPreUtil.getStringValue(instance, "sha_mac_addr", "");
            if (TextUtils.isEmpty(mac)) {
                mac = SystemUtils.getImei(instance);
                SharedPreUtil.putStringValue(instance, "sha_mac_addr", mac);
            }
            instance.putData("sha_mac", mac);
        }
        return mac;
    }

    public static String getImei() {

        String imei = (String) instance.getData("imei");

        // Same three-step lookup as getMac; a value found in preferences or the device is also
        // cached in dataMap.
        if (TextUtils.isEmpty(imei)) {
            imei = SharedPreUtil.getStringValue(instance, "imei", "");
            if (TextUtils.isEmpty(imei)) {
                imei = SystemUtils.getImei(instance);
                SharedPreUtil.putStringValue(instance, "imei", imei);
            }
            instance.putData("imei", imei);
        }
        return imei;
    }

    public static void setToken(String token) {
        // Kept only in memory under the exact key getToken reads, trailing space included, so it
        // must be set again after a restart.
        instance.putData("token ", token);
    }

    public static String getToken() {
        return (String) instance.getData("token ");
    }

    public static RefWatcher getRefWatcher(Context context) {
        MyApplication application = instance;
        return application.refWatcher;
    }


    public void saveWalks(String _over, Object over) {
        this.walkMap.put(_over, over);
    }


    public HashMap<String, Object> getWalks() {
        return this.walkMap;
    }

    public void clearWalks() {
        this.walkMap.clear();
    }

    public Object getData(String key) {
        return dataMap.get(key);
    }


    public void putData(String key, Object obj) {
        dataMap.put(key, obj);
    }

    public void savaActivity(Activity activity) {
        list.add(activity);
    }

    public void clearActivity() {

        // Finishes every registered activity before emptying the list.
        for (Activity activity : list) {
            activity.finish();
        }
        list.clear();
    }
    /**
     * 定位相关方法
     * */
    private void initLocationClient(Context context) {
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new MyLocationListener(MyApplication.this));
        LocationClientOption mLocationClientOption = new LocationClientOption();
        // High accuracy with GPS and address data on, so fixes carry the city, district and
        // address text that saveLocation reads; coordinates are in bd09ll.
        mLocationClientOption.setLocationMode(LocationMode.Hight_Accuracy);
        mLocationClientOption.setOpenGps(true);
        mLocationClientOption.setCoorType("bd09ll");
        mLocationClientOption.setIsNeedAddress(true);
        locationClient.setLocOption(mLocationClientOption);
    }

    public void startLocation() {
        // Lazy creation keeps repeat calls from registering a second listener, and the isStarted
        // check avoids restarting a running client.
        if (locationClient == null) {
            initLocationClient(context);
        }
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
        againLocation();
    }

    public void stopLocation() {
        // Requires startLocation to have created the client; otherwise locationClient is null.
        if (locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    public void againLocation() {
        locationClient.requestLocation();
    }

    public void saveLocation(BDLocation bdLocation) { //保存位置信息
        String cityName;
        String district;
        float radius;
        String addr;

        // A null fix is ignored, leaving the previously saved location in place.
        if (bdLocation != null) {
            double lat = bdLocation.getLatitude();
            double lon = bdLocation.getLongitude();
            cityName = bdLocation.getCity();
            district = bdLocation.getDistrict();
            // Stored before the fallback below, so isSameCity compares the reported names even
            // when the coordinates are replaced.
            this.city = cityName;
            this.district = district;
            radius = bdLocation.getRadius();
            addr = bdLocation.getAddrStr();

            // Double.MIN_VALUE in either coordinate marks a fix without a position; fixed fallback
            // coordinates, city name and address are substituted.
            if (lat == Double.MIN_VALUE || lon == Double.MIN_VALUE) {
                DebugUtils.printDebugInfo("经纬度错误", "lat:" + lat + "lon:" + lon);
                lat = Double.parseDouble("24.486");
                lon = Double.parseDouble("118.14");
                cityName = "厦门";
                addr = "福建省厦门市思明区龙山桥";
            }
            // The same coordinates go under two key pairs: getLocationPoint reads the first pair,
            // and the static getLatitude and getLongitude read the underscored pair.
            SharedPreUtil.putStringValue(context, "location_lat", Double.toString(lat));
            SharedPreUtil.putStringValue(context, "location_lon", Double.toString(lon));
            SharedPreUtil.putStringValue(context, "location_lat_", Double.toString(lat));
            SharedPreUtil.putStringValue(context, "location_lon_", Double.toString(lon));
            SharedPreUtil.putStringValue(context, "location_city", cityName);
            SharedPreUtil.putStringValue(context, "location_city_addr", addr);
            SharedPreUtil.putStringValue(context, "location_radius", Float.toString(radius));
            putData("cur_city_name", cityName);
            // The district is the raw reported one even when the city name came from the fallback.
            putData("cur_district_name", district);

            DebugUtils.printDebugInfo("myapplication初次定位",
                    "Lat:" + Double.parseDouble(SharedPreUtil.getStringValue(context,
                            "location_lat", "24.486")) + " Lon:" +
                            Double.parseDouble(SharedPreUtil.getStringValue(context,
                                    "location_lon", "118.14")));

            DebugUtils.printDebugInfo("定位城市", "" + cityName);


        }
    }


    public String getCityName() {
        City city = (City) this.getData("cur_city");
        // Uses element 1 of cur_city.discernible only when the array has exactly two entries; a
        // null city or array, or any other length, yields the fixed default name.
        return (!(city == null || city.discernible == null || city.discernible.length != 2)) ? city.discernible[1] : "厦门";
    }


    public LatLng getLocationPoint() {
        return new LatLng(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", ""))
                , Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", ""))
        );
    }

    public static double getLatitude(Context context) {
        // Static and context-based, so it works without the application instance, but it throws
        // NumberFormatException until a location has been saved.
        return Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat_", ""));
    }

    public static double getLongitude(Context context) {
        return Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon_", ""));
    }

    // 是否同一个城市
    public boolean isSameCity() {
        // Leans toward true: a missing located city or district, no cur_city, an empty name, or
        // any exception all count as the same city.
        try {
            if (TextUtils.isEmpty(district) || TextUtils.isEmpty(city)) {
                return true;
            }
            City city = (City) instance.getData("cur_city");
            if ((city == null)) {
                return true;
            }
            String cityName = city.name;
            if (TextUtils.isEmpty(cityName)) {
                return true;
            }
            String strCity = this.city.replace("市", "");
            // Drops the district's last character, so a three-character district ending in 区 keeps
            // its first two characters; an empty district never gets here because of the check
            // above.
            String strDistrict = this.district.substring(0, this.district.length() - 1);
            if (cityName.equals("武夷新区"))
                cityName = "建阳";

            // Matches when cur_city's name contains either the trimmed district or the located
            // city with 市 removed.
            return (cityName.contains(strDistrict) || cityName.contains(strCity));
        } catch (Exception ex) {
            return true;
        }
    }


    /**
     * 活动目录相关方法
     * */
    public static List<Activity> activityList = new ArrayList<>();

    public void addActivityToList(Activity activity) {
        activityList.add(activity);
    }

    public void closeAty(Class cls) {
        for(Activity activity: activityList){
            // Only the first activity of the matching class is closed; the break right after
            // remove stops the for-each loop from continuing over the modified list.
            if(activity.getClass().getName().equals(cls.getName())){
                activityList.remove(activity);
                activity.finish();
                break;
            }
        }
    }

    public void clearActitity() {
        if (activityList != null && !activityList.isEmpty()) {
            Iterator<Activity> iterator = activityList.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // Removes through the iterator before finishing, so the list is emptied safely
                // while it is being walked.
                iterator.remove();
                activity.finish();
            }
        }
    }


    /**
     *
     *  数据库相关方法
     *
     * */

    public void getLineStation(long lineId, StaticDBCallback statisticDbTaskCallBack) {
        // Each call creates and executes a new task; results come back through the callback and
        // the "key_static_station" entry.
        new MyApplication$GetLineStationAsyncTask(this, context, lineId, statisticDbTaskCallBack).execute();
    }

    public void setChildHolder(ChildHolder childHolder) {
        this.childHolder = childHolder;
    }

    public ChildHolder getChildHolder() {
        return childHolder;
    }

    //清除缓存数据
    public void clearData() {
        // Clears tempData only; dataMap and the walk map are left intact.
        if (tempData != null)
            tempData.clear();
    }

    //关闭服务、退出应用
    public void exitApps(Context mycontext) {
        clearData();
        clearActitity();
        ((Activity) mycontext).finish();
        stopService(new Intent(mycontext, GetOffBusService.class));
    }

    public boolean isFinish() {
        String cityCode = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
        // The flag is per city: with no stored code the key becomes "isdownloadfinishedxiamen",
        // and it stays false until something stores true under that key.
        boolean isdownloadfinished = SharedPreUtil.getBooleanValue(context, "isdownloadfinished" + cityCode, false);
        return isdownloadfinished;
    }


    public boolean isFirst() {
        // Reads "isFirstRun", a different key from the "app_is_first" flag behind the static
        // isFirst field, and never writes it.
        Boolean isFirstRun = SharedPreUtil.getBooleanValue(context, "isFirstRun", true);
        return isFirstRun;
    }
}
