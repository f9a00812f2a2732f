/*
 * Shows the splash screen and decides which screen follows. onCreate registers a receiver for
 * "action_net_ok". With a network, checkFirstRun either loads the cached city and opens
 * MainActivity after 3000 ms while LogoActivity$IsNotFisrtStart refreshes data, or starts
 * AppStartTask on a first run. Without a network, only a non-first run loads the cached city and
 * schedules MainActivity. Shared preferences carry state across launches, and the skipped flag set
 * by the ad and countdown clicks makes the navigation helpers stop opening screens.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityInfoManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.CityBackgroudManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.TimeUtil;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdImageShower;
import unnamed.AdImageShowerAlt;
import unnamed.AppStartTask;
import unnamed.AppStartTaskRunner;
import unnamed.CountdownTicker;
import unnamed.NetOkReceiver;
import unnamed.StartActivityRunnable;

public class LogoActivity extends BaseActivity implements DialogCommDoneCallback {

    private ImageView logoImage;
    private ImageView backgroundImage;

    /**
     * Read and written only through the static getCanStart and setCanStart accessors.
     */
    private boolean canStart = false;
    /**
     * getAndDecrementCountdown returns the current value and then lowers it, so successive calls
     * yield 3, 2, 1, 0.
     */
    private int countdown = 3;
    private AppStartTask startupTask;

    private Handler handler;
    private LogoActivity$IsNotFisrtStart notFirstStartTask;
    /**
     * Set by the ad or countdown click and by AdActivity's result. Once it is true,
     * startLeadActivity and startActivityAndFinish return without doing anything.
     */
    private boolean skipped;

    /**
     * Copied from the "isFirstRun" preference in checkFirstRun. It stays false on an offline
     * start, where checkFirstRun never runs, so onActivityResult then skips LeadActivity.
     */
    private boolean isFirstRun;
    private boolean networkOk = false;
    /**
     * Package-private so LogoActivity$IsNotFisrtStart can read it. It is set only in checkFirstRun
     * on a non-first run and is null otherwise.
     */
    String cityCode;

    @Bind(R.id.start_ad)
    public ImageView start_ad;
    @Bind(R.id.tv_count)
    public TextView tv_count;
    @Bind(R.id.tv_logo_copy)
    public TextView tv_logo_copy;


    /**
     * 网络连接后的接受者.
     */
    public BroadcastReceiver receiver = new NetOkReceiver(this);

    private Runnable launchRunnable = new CountdownTicker(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The handler is created first because the steps below post delayed work to it.
        handler = new Handler();
        this.setContentView(R.layout.activity_logo);

        super.onCreate(savedInstanceState);

        // 注册网络连接的接受者.
        IntentFilter instentFilter = new IntentFilter("action_net_ok");
        // Registered here and unregistered in desotryItems.
        this.registerReceiver(receiver, instentFilter);

        if (SystemUtils.hasNetWorkToast(context, true)) {
            networkOk = true;
            checkFirstRun();
        } else {
            networkOk = false;
            // An offline start stores 1 under "sha_main_pos". On a first run this branch schedules
            // no navigation and only shows the toast.
            SharedPreUtil.putIntValue(context, "sha_main_pos", 1);
            if (!SharedPreUtil.getBooleanValue(context, "isFirstRun", true)) {
                // Falls back to "xiamen" when no city code is stored.
                final String sha_cityCode = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
                CityManager cityManager = new CityManager(context);
                CityInfoManager busManager = new CityInfoManager(context);
                getCity(cityManager, busManager, sha_cityCode);
                startActivityDelayed(MainActivity.class);
            }
            NewToastUtil.showToast(context, R.string.network_error);
        }
    }

    @Override
    protected void desotryItems() {
        super.desotryItems();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. The exception is only printed, so teardown continues.
            this.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.start_ad, R.id.tv_count})
    public void onClick_(View view) {
        switch (view.getId()) {
            case R.id.start_ad:
                // Tapping the ad opens AdActivity with request code 100 only when a url is stored
                // under "logo_ad"; with an empty url the tap does nothing.
                String ad_url = SharedPreUtil.getStringValue(context, "logo_ad", "");
                if (!StringUtils.isEmpty(ad_url)) {
                    skipped = true;
                    Intent intent = new Intent(context, AdActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.tv_count:
                // skipped is set before MainActivity opens, so the later startActivityAndFinish
                // and startLeadActivity calls return without acting.
                skipped = true;
                this.startActivity(new Intent(context, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The asset database copy is started on every resume, not only the first.
        new LogoActivity$CopyCitysAsyncTask(this).execute();

        // onCreate has already made its first-run decision by now, so resetting "isFirstRun" here
        // takes effect on the next launch.
        if (SharedPreUtil.getBooleanValue(context, "sha_error_start", false)) {
            // 上次启动出错，重新走首次启动流程
            SharedPreUtil.putBooleanValue(context, "isFirstRun", true);
            // 执行一次之后，就恢复成默认
            SharedPreUtil.putBooleanValue(context, "sha_error_start", false);
        }
    }

    /**
     * 如果首次登陆应用，启动首次启动的异步任务；
     * 如果不是，加载当前城市并走非首次启动的流程.
     */
    private void checkFirstRun() {
        // The default of true makes a fresh install take the first-run path.
        isFirstRun = SharedPreUtil.getBooleanValue(context, "isFirstRun", true);
        if (!isFirstRun) {
            // With the "xiamen" default, the empty check below fails only when an empty string was
            // stored.
            cityCode = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
            if (!TextUtils.isEmpty(cityCode)) {
                CityManager cityManager = new CityManager(context);
                CityInfoManager busManager = new CityInfoManager(context);
                getCity(cityManager, busManager, cityCode);

                // MainActivity is scheduled 3000 ms ahead before the refresh task starts; neither
                // waits for the other.
                startActivityDelayed(MainActivity.class);
                startNotFirstStartTask();
            } else {
                // 某种原因导致错误，重新走流程.
                SharedPreUtil.putBooleanValue(context, "isFirstRun", true);
                restartStartupTask();
            }
        } else {
            // 首次登陆应用.
            restartStartupTask();
        }
    }

    /**
     * 延迟启动指定的activity
     *
     * @param mClass
     */
    private void startActivityDelayed(final Class<?> mClass) {
        // Each call posts its own StartActivityRunnable, so repeated calls queue separate launches
        // 3000 ms out.
        handler.postDelayed(new StartActivityRunnable(this, mClass), 3000L);
    }

    private void startLeadActivity() {

        // A skip by the user suppresses the guide screen.
        if (!skipped) {
            this.startActivity(new Intent(context, LeadActivity.class));
            finish();
        }

    }

    /**
     * 延迟执行启动任务
     */
    final void scheduleDelayedLoad() {
        // Called from LogoActivity$IsNotFisrtStart's worker thread. The runnable runs on the
        // handler's thread 3000 ms later.
        handler.postDelayed(new AppStartTaskRunner(this), 3000L);
    }

    /**
     * 启动非首次启动的异步任务
     */
    private void startNotFirstStartTask() {
        if (notFirstStartTask != null) {
            // Only a task still RUNNING is cancelled, with interruption allowed. A PENDING or
            // FINISHED task is simply replaced by the new one.
            if (notFirstStartTask.getStatus() == AsyncTask.Status.RUNNING) {
                notFirstStartTask.cancel(true);
            }
        }
        notFirstStartTask = new LogoActivity$IsNotFisrtStart(this);
        notFirstStartTask.execute();
    }

    private void startActivityAndFinish(final Class<?> clazz) {
        // isFinishing prevents starting a screen once finish() has been called, and skipped
        // prevents a second screen after a user skip.
        if (!isFinishing() && !skipped) {
            startActivity(new Intent(context, clazz));

            finish();
        }
    }

    /**
     * 获取城市信息.
     *
     * @param cityManager
     * @param bManager
     * @param scode:      城市代号，例如xiamen
     */
    public void getCity(CityManager cityManager, CityInfoManager bManager, String scode) {
        City cur = cityManager.getCity(scode);
        // A missing city, or one with an empty code, sets "showFirstPage" and leaves "cur_city"
        // unchanged. Otherwise the city gets its bus info attached and is cached as "cur_city".
        if (cur == null || TextUtils.isEmpty(cur.code)) {
            SharedPreUtil.putBooleanValue(context, "showFirstPage", true);
        } else {
            cur.bus = bManager.getCityInfo(scode);
            MyApplication.instance.putData("cur_city", cur);
        }
    }

    /**
     * 重新启用首次启动的异步任务
     */
    private void restartStartupTask() {
        if (startupTask != null) {
            if (startupTask.getStatus() == AsyncTask.Status.RUNNING) {
                startupTask.cancel(true);
            }
        }

        startupTask = new AppStartTask(this, null);
        startupTask.execute();
    }

    /**
     * 回调，确认退出应用.
     */
    @Override
    public void dialogCommConfirm(DialogTypeEnum type) {
        // Confirming the exit dialog exits the app through MyApplication.
        MyApplication.instance.exitApps(context);
    }

    /**
     * Cancelling leaves the splash flow running unchanged.
     */
    @Override
    public void dialogCommCancel() {
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {

        if (keycode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed: it shows a DialogMain dialog with this activity as its
            // DialogCommDoneCallback and never reaches super.
            DialogComm dialog = new DialogComm(this, this, DialogTypeEnum.DialogMain);
            dialog.show("", "");
            return true;
        }
        return super.onKeyDown(keycode, event);
    }

    private void showBackground(String mode) {

        CityBackgroudManager db = new CityBackgroudManager(context);
        ScreenBackGrounp bg = null;
        List<ScreenBackGrounp> list = new ArrayList<ScreenBackGrounp>();

        BitmapDrawable bd = null;
        Bitmap bp = null;
        // The first pass looks for an image whose dates fit; the second falls back to a default
        // image.
        list = db.getAllBackGroud(mode);
        // 优先使用在有效期内的图片
        for (int i = 0; i < list.size(); i++) {
            bg = list.get(i);
            int start = TimeUtil.parserCurTime("yyyy-MM-dd", bg.time.start);
            int end = TimeUtil.parserCurTime("yyyy-MM-dd", bg.time.end);

            // An image qualifies when its start parses to 0 or -1 and its end to 0 or 1. Any other
            // pair, such as a start of 1, moves on to the next record.
            if ((start == 0 || start == -1) && (end == 0 || end == 1)) {
                bp = db.getBitmap(bg.id);
                // A record with no stored bitmap is skipped. If none load, the loop ends and the
                // default pass runs.
                if (bp == null) {
                    continue;
                }
                bd = new BitmapDrawable(bp);
                // 只有允许显示的广告图才展示
                if (!mode.equals("backgroud") && !mode.equals("logo")
                        && !SharedPreUtil.getBooleanValue(context, "logo_ad_not_dis", true)) {
                    handler.postDelayed(new AdImageShower(this, bp), 1000);
                }
                // Returning here skips the default-image pass.
                return;
            }
        }

        // 没有有效期内的图片时使用默认图片
        for (int i = 0; i < list.size(); i++) {
            bg = list.get(i);
            // A record with isDefault 1 and a loadable bitmap is used, and the break stops at the
            // first such record.
            if (bg.isDefault == 1) {
                bp = db.getBitmap(bg.id);
                if (bp == null) {
                    continue;
                }
                bd = new BitmapDrawable(bp);
                if (!mode.equals("backgroud") && !mode.equals("logo")
                        && !SharedPreUtil.getBooleanValue(context, "logo_ad_not_dis", true)) {
                    handler.postDelayed(new AdImageShowerAlt(this, bp), 1000);
                }
                break;
            }
        }

    }

    @Override
    protected void initData() {
        // The splash shows only the stored ad image.
        showBackground("ad");
    }

    @Override
    protected void initView() {
        // Device details are saved to preferences before the views are looked up.
        uploadDeviceInfo();

        backgroundImage = (ImageView) this.findViewById(R.id.sha_view_backgroudImage);
        logoImage = (ImageView) this.findViewById(R.id.sha_view_logoImage);
        TextView tv_logo_copy = (TextView) this.findViewById(R.id.tv_logo_copy);
        String info = SharedPreUtil.getStringValue(context, "copyright", "");
        tv_logo_copy.setText(info);

    }


    /**
     * 广告页返回后的回调.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 200 with data is handled. A missing "intent_ad" extra counts as not skipped. On
        // a first run LeadActivity opens at once unless skipped, ahead of the delayed
        // MainActivity.
        if (resultCode == 200) {
            if (data != null) {
                skipped = data.getBooleanExtra("intent_ad", false);//判断是否跳过了 页面！
                // MainActivity is still scheduled even when skipped is true.
                // startActivityAndFinish would then return without opening it.
                startActivityDelayed(MainActivity.class);
                if (isFirstRun) {
                    startLeadActivity();
                }


            }
        }
    }

    private void uploadDeviceInfo() {
        try {
            SharedPreUtil.putStringValue(context, "sha_sim", SystemUtils.getSimCardInfo(context));
            SharedPreUtil.putStringValue(context, "sha_mac", SystemUtils.getMac(context));
            SharedPreUtil.putStringValue(context, "sha_mac_addr", SystemUtils.getMacAddress(context));
            SharedPreUtil.putStringValue(context, "sha_version_name", SystemUtils.getAppVersionName(context));
            SharedPreUtil.putStringValue(context, "sha_brand", SystemUtils.getBrand());
            SharedPreUtil.putStringValue(context, "sha_model", SystemUtils.getModel());
            // Width and height are stored twice, for example "1080,1920" under "sha_screen" and
            // "1080*1920" under "sha_resolution".
            SharedPreUtil.putStringValue(context, "sha_screen", SystemUtils.getWidth(this) + "," + SystemUtils.getHeight(this));
            SharedPreUtil.putStringValue(context, "sha_resolution", SystemUtils.getWidth(this) + "*" + SystemUtils.getHeight(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Post-decrement: with countdown 3 the call returns 3 and leaves 2.
     */
    public static int getAndDecrementCountdown(LogoActivity activity) { return activity.countdown--; }
    public static boolean getCanStart(LogoActivity activity) { return activity.canStart; }
    /**
     * Returns the assigned value, as a Java assignment expression does.
     */
    public static boolean setCanStart(LogoActivity activity, boolean value) { return activity.canStart = value; }
    public static int getCountdown(LogoActivity activity) { return activity.countdown; }
    public static Handler getHandler(LogoActivity activity) { return activity.handler; }
    public static Runnable getLaunchRunnable(LogoActivity activity) { return activity.launchRunnable; }
    public static boolean getNetworkOk(LogoActivity activity) { return activity.networkOk; }
    public static boolean setNetworkOk(LogoActivity activity, boolean value) { return activity.networkOk = value; }
    public static void launchActivity(LogoActivity activity, Class<?> clazz) { activity.startActivityAndFinish(clazz); }
    public static void triggerLeadActivity(LogoActivity activity) { activity.startLeadActivity(); }
    public static void triggerStartupTask(LogoActivity activity) { activity.restartStartupTask(); }
    /**
     * getContext1 through getContext26 all return the same context field.
     */
    public static android.content.Context getContext1(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext2(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext3(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext4(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext5(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext6(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext7(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext8(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext9(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext10(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext11(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext12(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext13(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext14(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext15(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext16(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext17(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext18(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext19(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext20(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext21(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext22(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext23(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext24(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext25(LogoActivity activity) { return activity.context; }
    public static android.content.Context getContext26(LogoActivity activity) { return activity.context; }
}
