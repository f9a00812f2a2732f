/*
 * Builds location-tagged router check requests, matches Wi-Fi entries from two lists by normalised
 * gateway ID, and sets up RxJava pipelines for city Wi-Fi status, user account lookup and the
 * Wi-Fi list. getWIFI reads and clears the static isFirst flag, so only the first call zips the
 * local scan with a second list fetched on the io scheduler; later calls return only the local
 * scan. getUserInfo reuses the account cached in MyApplication when its id matches and fetches
 * otherwise. Network work subscribes on Schedulers.io() and results are delivered on the Android
 * main thread.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Req.CheckCityOpenedWIFIReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.RouterCheckReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo.UserAccountBean;
import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.interfaces.ApiManager;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.UserAccountNonNullFilter;
import unnamed.ContextToRouterCheckMapper;
import unnamed.WifiListMerger;
import unnamed.CheckWifiSubscriber;
import unnamed.UserAccountMapper;
import unnamed.UserAccountLoader;
import unnamed.ResponseMapper;
import unnamed.TokenFlatMapper;
import unnamed.NearWifiMapper;
import unnamed.NonEmptyWifiFilter;
import unnamed.WifiMapper;
import unnamed.ContextFlatMapper;

public class ApiUtils {

    public ApiUtils() {
    }

    /**
     * Cleared by the first getWIFI call; setting it back to true makes the next getWIFI call run
     * the zip with the server list again.
     */
    public static boolean isFirst = true;

    public static String getTag()
    {
        return TAG;
    }

    private static final String TAG = ApiUtils.class.getSimpleName();
    public static RouterCheckReqRepo getRouterCheckReq(Context context)
    {
        RouterCheckReqRepo repo = buildRouterCheckReq(context);

        return repo;
    }

    /**
     * The raw lists go unchecked into the generic helper, so every element must be a NewWifiBO or
     * the loop throws ClassCastException.
     */
    public static List combineList(List wifiBos, List otherWifiBos)
    {
        List list = combineWifiLists(wifiBos, otherWifiBos);

        return list;
    }

    /**
     * Puts the MyApplication MAC and coordinates into a new request; when there is no usable fix
     * it also starts location and shows a toast, but still returns the request.
     */
    private static RouterCheckReqRepo buildRouterCheckReq(Context context)
    {
        RouterCheckReqRepo routerCheckReqRepo = new RouterCheckReqRepo();

        routerCheckReqRepo.setWifiMac(MyApplication.getMac());

        double latitude = MyApplication.getLatitude(context);
        double longitude = MyApplication.getLongitude(context);

        // A zero or negative value in either coordinate counts as no fix yet.
        if (latitude <= 0 || longitude <= 0)
        {
            MyApplication.instance.startLocation();
            NewToastUtil.showToast(context, "正在获取位置信息");

        }

        // The coordinates are read again instead of reusing the locals, so the request carries
        // whatever MyApplication returns at this point.
        routerCheckReqRepo.setLat(MyApplication.getLatitude(context));
        routerCheckReqRepo.setLon(MyApplication.getLongitude(context));

        return routerCheckReqRepo;
    }

    /**
     * Keeps entries of second whose gwId equals an entry of first after removing double quotes and
     * colons and lowercasing, so "\"AA:BB\"" matches "aabb". Output follows the order of first,
     * and each entry of first adds at most its first match. If two entries of first match the same
     * entry of second, that entry is added twice. A null gwId throws NullPointerException.
     */
    private static List<NewWifiBO> combineWifiLists(List<NewWifiBO> first, List<NewWifiBO> second)
    {
        List<NewWifiBO> resultList = new ArrayList<>();
        for (NewWifiBO wifi : first)
        {
            for (NewWifiBO mWifi : second)
            {
                if (wifi.getGwId().replace("\"", "").replace(":", "").toLowerCase().equals(mWifi.getGwId().replace("\"", "").replace(":", "").toLowerCase()))
                {
                    resultList.add(mWifi);
                    break;
                }
            }
        }

        DebugUtil.logInfo("ApiUtils.combineList", "combine wifi.size=" + resultList.size());

        return resultList;
    }

    /**
     * Sets MainActivity.instance.hasWifi from the flag cached under the city's pinyin first-letter
     * key, defaulting to false, before the server request. MainActivity.instance must be non-null.
     * CheckWifiSubscriber gets the same key.
     */
    public static void checkHasWifi(Context context, String city)
    {
        String pinyinFirst = PinyinUtil.converterToFirstSpell(city);
        boolean lastState = SharedPreUtil.getBooleanValue(context, pinyinFirst, false);
        MainActivity.instance.hasWifi = lastState;

        ApiManager.getService().checkCityOpenedWIFI(new CheckCityOpenedWIFIReqRepo(city)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CheckWifiSubscriber(context,pinyinFirst));
    }

    /**
     * An empty id emits a blank UserAccountBean instead of an error. On a cache miss, the token
     * passes through TokenFlatMapper, ResponseMapper, UserAccountLoader(userId) and
     * UserAccountMapper. Items rejected by UserAccountNonNullFilter are dropped, so the result can
     * complete with no value.
     */
    public static Observable<UserAccountBean> getUserInfo(String userId)
    {
        if (TextUtils.isEmpty(userId))
        {
            DebugUtil.logError(TAG, "getUserInfo: userId is empty");

            return Observable.just(new UserAccountBean());
        }
        UserAccountBean userAccount = MyApplication.getUserAccount();

        if (userAccount != null && userAccount.getId().equals(userId))
        {
            return Observable.just(userAccount);
        }
        else
        {
            Observable<UserAccountBean> userAccountBeanObservable = Observable.just(MyApplication.getToken())
                    .flatMap(new TokenFlatMapper())
                    .subscribeOn(Schedulers.io())
                    .map(new ResponseMapper())
                    .flatMap(new UserAccountLoader(userId))
                    .map(new UserAccountMapper())
                    .filter(new UserAccountNonNullFilter())
                    .observeOn(AndroidSchedulers.mainThread());
            return userAccountBeanObservable;
        }
    }

    /**
     * synchronized makes the read and clear of isFirst atomic across threads.
     * WifiUtils.getNearWifi runs when getWIFI is called, not at subscription, because
     * Observable.just takes a ready value. The zip emits only when both sides emit: if
     * NonEmptyWifiFilter drops the server list, the first call emits nothing. isFirst is already
     * false by then, so later calls do not retry the merge.
     */
    public static synchronized Observable<List<NewWifiBO>> getWIFI(Context context)
    {
        //wifi列表匹配
        Observable<List<NewWifiBO>> observableAll = Observable.just(WifiUtils.getNearWifi(context)).map(new NearWifiMapper());

        Observable<List<NewWifiBO>> oMainThread;

        if (!isFirst)
        {
            oMainThread = observableAll.observeOn(AndroidSchedulers.mainThread());
        }
        else
        {
            isFirst = false;
            oMainThread = observableAll
                    .zipWith(Observable.just(context)
                                    .map(new ContextToRouterCheckMapper())
                                    .flatMap(new ContextFlatMapper())
                                    .map(new WifiMapper())
                                    .filter(new NonEmptyWifiFilter())
                                    .subscribeOn(Schedulers.io()),
                            new WifiListMerger()).observeOn(AndroidSchedulers.mainThread());
        }
        return oMainThread;
    }


}
