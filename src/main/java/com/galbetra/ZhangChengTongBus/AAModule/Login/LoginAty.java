/*
 * Login screen offering password login, third-party sign-in through UMShareAPI for QQ, WeChat and
 * Weibo, registration, and a dialog of other login options. initData creates the presenter and
 * share API and attaches text watchers. A password login hashes the password, enqueues the request
 * with LoginCallback and receives the reply in getLoginUserId. Successful paths finish through
 * setResultAndFinish, returning the user id under "MineFragment_USER_ID" with RESULT_OK. Static
 * accessors expose private state to the helper listener and callback classes.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.AAModule.Register.RegisterAty;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.Repo.Req.LoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.SocialAccountLoginRevRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.interfaces.ApiManager;
import com.galbetra.androidapi.secre.MD5;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import unnamed.LoginAtyPasswordTextWatcher;
import unnamed.LoginAtyUserTextWatcher;
import unnamed.LoginCallback;
import unnamed.UMLoginAuthListener;
import unnamed.LoginTypeClickListener;

@BindLayout(R.layout.mteewoo_activity_login)
public class LoginAty extends LoginMvp {

    /**
     * Created in initData; public so helper classes holding this activity can reach it.
     */
    public LoginPresenterImp presenter;
    @Bind(R.id.et_login_phone_number)
    EditText etUser;
    @Bind(R.id.et_login_password)
    EditText etPasswd;
    @Bind(R.id.login)
    public Button btnLogin;
    @Bind(R.id.iv_login_by_qq)
    ImageView ivLoginQq;
    @Bind(R.id.iv_login_by_wechat)
    ImageView ivLoginWechat;
    @Bind(R.id.iv_login_by_sina)
    ImageView ivLoginWeibo;
    @Bind(R.id.tv_main_add_closed)
    ImageView closed;

    private final String className = getClass().getSimpleName();
    /**
     * Null until initData runs; onClick and onActivityResult both use it.
     */
    private UMShareAPI shareApi = null;

    /**
     * authListener是自定义授权回调监听器，实现了UMAuthListener 接口
     */
    private UMAuthListener authListener = new UMLoginAuthListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and installs the click handlers through LoginAty$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new LoginPresenterImp(this);
        shareApi = UMShareAPI.get(LoginAty.this);
        // setupTitleBar only checks that both fields hold text; if either is empty, the button
        // state is left unchanged here.
        if (setupTitleBar()) {
            btnLogin.setEnabled(true);
        }
        etUser.addTextChangedListener(new LoginAtyUserTextWatcher(this));
        etPasswd.addTextChangedListener(new LoginAtyPasswordTextWatcher(this));
    }

    @OnClick(R.id.login)
    public void onClick() {
        // Sends nothing unless both the user and password fields are non-empty.
        if (setupTitleBar()) {
            String username = etUser.getText().toString();
            LoginReqRepo req = new LoginReqRepo();
            req.setLoginId(username);
            // Only the MD5 digest from MD5.set goes into the request, never the typed password.
            req.setPassword(MD5.set(etPasswd.getText().toString()));
            req.setIMEI(MyApplication.getImei());
            // Reads the Wi-Fi MAC saved under "sha_mac", sending an empty string when none is
            // stored.
            req.setWifiMac(SharedPreUtil.getStringValue(context, "sha_mac", ""));
            // Asynchronous; LoginCallback handles the reply after this method returns.
            ApiManager.getService().getLogin(req).enqueue(new LoginCallback(this));
        }
    }

    /**
     * 登录后，获取到相关信息，然后结束LoginAty，回到MineFragment
     */
    @Override
    public void getLoginUserId(SocialAccountLoginRevRepo loginRevRepos) {
        // On failure the server's error message is shown and the screen stays open.
        if (loginRevRepos.isSuccess()) {
            setResultAndFinish(loginRevRepos.getUserId());
        } else {
            showError(loginRevRepos.getErrMsg());
        }
    }

    @Override
    @OnClick({R.id.registration, R.id.tv_login_by, R.id.iv_login_by_qq,
            R.id.iv_login_by_wechat, R.id.iv_login_by_sina, R.id.tv_main_add_closed})
    public void onClick(View v) {
        // Stays null for ids that are not third-party platforms, which the check below uses to
        // skip authorization.
        SHARE_MEDIA plat_form = null;
        int id = v.getId();
        switch (id) {
            case R.id.registration:
                Intent intent = new Intent(mContext, RegisterAty.class);
                // Request code 123 is matched in onActivityResult to pick up the id from a
                // finished registration.
                startActivityForResult(intent, 123);
                return;
            case R.id.tv_login_by:
                showLoginOptions();
                return;
            case R.id.iv_login_by_qq:
                plat_form = SHARE_MEDIA.QQ;
                break;
            case R.id.iv_login_by_wechat:
                plat_form = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.iv_login_by_sina:
                plat_form = SHARE_MEDIA.SINA;
                break;
            case R.id.tv_main_add_closed:
                finish();
                return;
        }

        // 只有第三方登录按钮才发起授权
        if (plat_form == null)
            return;
        // Authorization results arrive in authListener, the UMLoginAuthListener bound to this
        // activity.
        shareApi.doOauthVerify(this, plat_form, authListener);
    }

    /**
     * 展示登录方式
     */
    private void showLoginOptions() {
        IOSSelectDialog dialog = new IOSSelectDialog(mContext);
        // The two options sit at positions 0 and 1, which LoginTypeClickListener receives as the
        // item position.
        dialog.setData("忘记密码","验证码登录");
        dialog.setOnItemClickListenner(new LoginTypeClickListener(this));
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 第三方授权的回调交给 UMShareAPI 处理
        shareApi.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123 || requestCode == 124) {
            if (data != null) {
                Bundle extras = data.getExtras();
                // The activity finishes only when the returned extras carry the user id; otherwise
                // it stays open.
                if (extras.containsKey("MineFragment_USER_ID")) {
                    setResultAndFinish(extras.getString("MineFragment_USER_ID"));
                }
            }
        }
    }

    /**
     * Hands the user id back to the caller under the same key that onActivityResult reads from
     * returned intents.
     */
    private void setResultAndFinish(String userId) {
        Intent intent = new Intent();
        intent.putExtra("MineFragment_USER_ID", userId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private boolean setupTitleBar() {
        // TextUtils.isEmpty is true only for null or zero length, so a single space counts as
        // filled.
        return !TextUtils.isEmpty(etUser.getText()) && !TextUtils.isEmpty(etPasswd.getText());
    }

    /**
     * 启动Aty
     * @param context 上下文参数
     */
    public static void startAty(Context context){
        context.startActivity(new Intent(context,LoginAty.class));
    }

    /**
     * Returns the activity's base Context, the one it wraps, not the activity itself.
     */
    public static Context getBaseContext(LoginAty aty) {
        return aty.getBaseContext();
    }

    public static String getClassName(LoginAty aty) {
        return aty.className;
    }

    public static Context getContext(LoginAty aty) {
        return aty.context;
    }

    public static Context getLoginContext(LoginAty aty) {
        return aty.mContext;
    }

    public static UMShareAPI getShareApi(LoginAty aty) {
        return aty.shareApi;
    }

    public static Context getViewContext(LoginAty aty) {
        return aty.mContext;
    }

    public static Context getWindowContext(LoginAty aty) {
        return aty.mContext;
    }

    /**
     * Lets helper classes finish with the same result intent as the in-class success paths.
     */
    public static void setUserIdResult(LoginAty aty, String userId) {
        aty.setResultAndFinish(userId);
    }
}
