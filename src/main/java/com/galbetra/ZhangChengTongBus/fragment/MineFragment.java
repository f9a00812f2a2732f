/*
 * Drives the personal tab: shows the current city, the login state and red-dot badges, and opens
 * other screens from its rows. onCreateView binds the views, registers a receiver for the
 * action_change_city broadcast, fills in the city name, starts a version check that reports back
 * through haveNewerVersion or noNewerVersion, and requests user info for the stored user id. Each
 * onResume starts a NoticeLoadTask and an UnloadListLoadTask, and onDestroy cancels any of the
 * three tasks still running. Login and personal-center screens are started for results 121 and
 * 122, which onActivityResult turns into loading the user or logging out.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.AboutUsActivity;
import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;
import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.activity.MoreCollectionActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemRetActivity;
import com.galbetra.ZhangChengTongBus.activity.felix.FreeWifiGuideAty;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;
import com.galbetra.ZhangChengTongBus.activity.felix.WifiAty;
import com.galbetra.ZhangChengTongBus.asyncTask.UpdataAsync;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.UpdateCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;
import com.galbetra.app.bus.model.galbetra.City;

import unnamed.CityChangeReceiver;
import unnamed.NoticeLoadTask;
import unnamed.UnloadListLoadTask;
import unnamed.UserAccountAction;

public class MineFragment extends BaseFragment implements UpdateCallback, IValueNames {

    /**
     * Extra key that onActivityResult looks for in the login screen's result to get the new user
     * id.
     */
    public static final String KEY_USER_ID = "MineFragment_USER_ID";
    private static final String TAG = MineFragment.class.getSimpleName();
    /**
     * Holds the instance made by the most recent getFragment call; each call replaces it.
     */
    private static MineFragment sFragment;
    @Bind(R.id.tv_mine_message_box)
    TextView tv_mine_message_box;//消息盒子
    @Bind(R.id.tv_mine_suggestion)
    TextView tv_mine_suggestion;//提交反馈
    @Bind(R.id.tv_mine_about_us)
    TextView tv_mine_about_us;//关于我们
    @Bind(R.id.iv_red_update)
    ImageView iv_red_update;//版本更新红点
    @Bind(R.id.iv_red_sugesstion)
    public ImageView iv_red_sugesstion;//意见反馈红点
    @Bind(R.id.iv_red_message)
    public ImageView iv_red_message;//系统公告红点

    @Bind(R.id.ly_system_set)
    LinearLayout ly_system_set;//系统设置
    @Bind(R.id.tv_select_city_name)
    TextView tv_select_city_name;//城市选择
    @Bind(R.id.iv_login_in)
    public ImageView mIvLoginIn;//头像
    @Bind(R.id.tv_login_in)
    public TextView mTvLoginIn;//登录注册
    private UpdataAsync updateTask;
    /**
     * Created with this fragment and registered under the action_change_city action in
     * onCreateView.
     */
    private BroadcastReceiver cityChangeReceiver = new CityChangeReceiver(this);
    /**
     * Replaced on every onResume; kept in a field only so onDestroy can cancel it while it runs.
     */
    private NoticeLoadTask userInfoTask;
    private UnloadListLoadTask messageCountTask;

    public MineFragment() {
    }

    /**
     * Reads the city stored under "cur_city" in the application; the null check on the text view
     * lets this run while the views are not bound, and the Wi-Fi check for the city still runs
     * then.
     */
    private void initCityName() {
        City city = (City) MyApplication.instance.getData("cur_city");
        if (city != null) {
            if (null != tv_select_city_name) {
                tv_select_city_name.setText(city.name);
            }

            Log.i(TAG, "initCityName: " + city.name);
            ApiUtils.checkHasWifi(context, city.name);// 检测当前城市是否有Wi-Fi
        } else {
            DebugUtil.logError(TAG, "initCityName: selectedCity is null");
        }
        // Runs whether or not a city was found.
        refreshState();
    }

    /**
     * Static entry that lets other classes rerun initCityName on a given fragment.
     */
    public static void refreshCityName(MineFragment f) {
        f.initCityName();
    }

    /**
     * Synchronized on the fragment; a null or empty id only logs a warning, otherwise the
     * user-info request is subscribed with a UserAccountAction that holds this fragment.
     */
    private synchronized void loadUserInfo(String userId) {
        Log.i(TAG, "loadUserInfo: userId=" + userId);
        if (TextUtils.isEmpty(userId)) {
            DebugUtil.logWarning("userId", "userid is null,please login first");
        } else {
            ApiUtils.getUserInfo(userId).subscribe(new UserAccountAction(this));
        }
    }

    // 更新状态
    private void refreshState() {

    }

    /**
     * Each call builds a new fragment and gives it the context used for intents and tasks.
     */
    public static MineFragment getFragment(Context context) {
        sFragment = new MineFragment();
        sFragment.setContext(context);
        return sFragment;
    }

    @Override
    protected void onDestory() {

    }

    /**
     * Called through UpdateCallback. Does nothing once iv_red_update is unbound.
     */
    @Override
    public void haveNewerVersion() {
        // The null check covers callbacks that arrive after onDestroyView has unbound the view
        // fields.
        if (iv_red_update != null) {
            iv_red_update.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noNewerVersion() {
        iv_red_update.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: requestCode=" + requestCode);
        // Request 121 is the login screen; only a non-empty id in the KEY_USER_ID extra counts as
        // a login, and it is stored in MyApplication before loadUserInfo uses it.
        if (requestCode == 121 && data != null) {// 需要拿到userId，加载User数据
            Bundle bundle = data.getExtras();
            if (bundle.containsKey(KEY_USER_ID)) {
                String userId = bundle.getString(KEY_USER_ID);
                if (!TextUtils.isEmpty(userId)) {
                    MyApplication.setUserId(userId);// 登录成功
                    loadUserInfo(userId);
                }
            }
        }
        // Request 122 is the personal center; on the log-out result the session is cleared and the
        // label and avatar go back to their defaults.
        if (requestCode == 122 && resultCode == KEY_RESULT_LOG_OUT) { // 清除登录信息
            MyApplication.logOut();
            mTvLoginIn.setText("登录/注册");
            mIvLoginIn.setImageDrawable(getResources().getDrawable(R.drawable.icon_me_touxiang));
        }
    }

    /**
     * Set apart from the platform result codes RESULT_OK (-1), RESULT_CANCELED (0) and
     * RESULT_FIRST_USER (1), so it cannot be mistaken for them.
     */
    public static final int KEY_RESULT_LOG_OUT = -5;

    /**
     * Shared handler for ten of the clickable ids; the collection row has its own handler,
     * onClick_, below.
     */
    @OnClick({R.id.tv_login_in, R.id.iv_login_in, R.id.ly_city, R.id.ly_free_wifi, R.id.ly_map, R.id.iv_select_city, R.id.tv_mine_message_box, R.id.tv_mine_suggestion, R.id.tv_mine_about_us, R.id.ly_system_set})
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ly_system_set: // 系统设置
                intent = new Intent(context, EstopSettingActivity.class);
                startActivity(intent);
                break;
            // The city icon has no case of its own and falls through into the login branch, so
            // tapping it opens login or the personal center, not the city list.
            case R.id.iv_select_city:
            case R.id.iv_login_in: // 登录
            case R.id.tv_login_in:
                // Logged-out users get LoginAty with code 121, logged-in users PersonCenterAty
                // with code 122; these codes must match the checks in onActivityResult.
                if (!MyApplication.isLogin()) {//未登录
                    intent = new Intent(context, LoginAty.class);
                    startActivityForResult(intent, 121);
                } else {// 登录了
                    intent = new Intent(context, PersonCenterAty.class);
                    startActivityForResult(intent, 122);
                }
                break;
            case R.id.ly_free_wifi:// Wi-Fi功能
                // The login state chooses between the Wi-Fi guide and the Wi-Fi screen; both are
                // opened without waiting for a result.
                if (!MyApplication.isLogin()) {// 未登录时跳转至Wi-Fi功能介绍页
                    intent = new Intent(context, FreeWifiGuideAty.class);
                } else {
                    intent = new Intent(getActivity(), WifiAty.class);
                }
                startActivity(intent);
                break;
            case R.id.ly_city://切换城市
                intent = new Intent(context, CityListActivity.class);
                intent.putExtra("is_from_munu", true);
                startActivity(intent);
                break;
            case R.id.ly_map:
                intent = new Intent(context, MapOfflineActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mine_message_box:
                intent = new Intent(context, SystemNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mine_suggestion:
                intent = new Intent(context, SystemRetActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mine_about_us:
                intent = new Intent(context, AboutUsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Separate handler bound only to ly_collection; it opens the collection list whatever the
     * login state.
     */
    @OnClick({R.id.ly_collection})
    public void onClick_(View view) {
        switch (view.getId()) {
            case R.id.ly_collection:{// 收藏
                Intent intent = new Intent(context, MoreCollectionActivity.class);
                startActivity(intent);
            }
            break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);
        String action = "action_change_city";
        // Registered each time the view is created, before initCityName, through the BaseFragment
        // helper.
        registReceiver(cityChangeReceiver, action);
        initCityName();// 设置城市

        // 版本更新
        updateTask = new UpdataAsync(context, true, this, "auto_update_version");
        // The task reports back through this fragment's UpdateCallback methods.
        updateTask.execute();
        // With no stored user id this only logs a warning, so a logged-out start makes no request.
        loadUserInfo(MyApplication.getUserId_2());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only tasks in the RUNNING state are cancelled; cancel(true) may interrupt the worker
        // thread, while pending or finished tasks are left as they are.
        if (updateTask != null && updateTask.getStatus() == AsyncTask.Status.RUNNING) {
            updateTask.cancel(true);
        }
        if (userInfoTask != null && userInfoTask.getStatus() == AsyncTask.Status.RUNNING) {
            userInfoTask.cancel(true);
        }
        if (messageCountTask != null && messageCountTask.getStatus() == AsyncTask.Status.RUNNING) {
            messageCountTask.cancel(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the city and update callbacks check their
        // views for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // New tasks are built on every resume because an AsyncTask runs only once; overwriting the
        // fields means onDestroy only sees the latest pair.
        userInfoTask = new NoticeLoadTask(this, null);
        userInfoTask.execute(new String[0]);
        messageCountTask = new UnloadListLoadTask(this);
        messageCountTask.execute(new String[0]);
    }

}
