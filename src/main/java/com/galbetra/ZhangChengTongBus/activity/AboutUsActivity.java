/*
 * About Us screen that shows the installed version, checks for updates and opens the contact and
 * user-rule screens. Each onResume starts an automatic check through UpdataAsync and hands this
 * activity over as its UpdateCallback. The callbacks haveNewerVersion and noNewerVersion switch
 * between the up-to-date label and a red dot. Tapping the version row starts a manual check only
 * when the network is up, external storage is mounted and the upgrade service is not already
 * running.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.asyncTask.UpdataAsync;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.UpdateCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;

public class AboutUsActivity extends BaseActivity implements UpdateCallback, IValueNames {


    @Bind(R.id.ly_version_update)
    LinearLayout ly_version_update;
    @Bind(R.id.tv_newest_version)
    TextView tv_newest_version;
    @Bind(R.id.iv_red_icon)
    ImageView iv_red_icon;
    @Bind(R.id.ly_contact_us)
    LinearLayout ly_contact_us;
    @Bind(R.id.ly_tell_frends)
    LinearLayout ly_tell_frends;
    @Bind(R.id.ly_rule)
    LinearLayout ly_rule;
    @Bind(R.id.tv_version_num)
    TextView tv_version_num;

    private String qqAppId = "YOUR_QQ_APP_ID";//QQ分享
    private String qqAppKey = "YOUR_QQ_APP_KEY";
    private String wxAppId = "YOUR_WX_APP_ID";
    private String wxAppSecret = "YOUR_WX_APP_SECRET";//微信分享

    /**
     * 有新版本
     */
    @Override
    public void haveNewerVersion() {
        // Hides the up-to-date label and shows the red dot; noNewerVersion does the opposite, so
        // after either call exactly one of the two is visible.
        tv_newest_version.setVisibility(View.GONE);
        iv_red_icon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitleText(R.string.about_us);
        // Appends the version number from SystemUtils to the localized current-version prefix.
        tv_version_num.setText(getString(R.string.current_version) + SystemUtils.getVersionNum(context));

    }


    /**
     * 无新版本
     */
    @Override
    public void noNewerVersion() {
        tv_newest_version.setVisibility(View.VISIBLE);
        iv_red_icon.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    @OnClick(value = {R.id.ly_version_update, R.id.ly_contact_us, R.id.ly_tell_frends, R.id.ly_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_version_update:
                // Checks run in order: network, then mounted external storage, then whether the
                // upgrade service is running. The first two failures each show their own toast; a
                // running service makes the tap silently do nothing.
                if (SystemUtils.getNetworkStatus(context)) {//有网络
                    if (Environment.MEDIA_MOUNTED.equals(Environment
                            .getExternalStorageState())) {
                        // The service name is built from the application package name plus
                        // .service.UpgradeService, so the check only matches a service with that
                        // exact class name.
                        if (!SystemUtils.isServiceRunning(context, getPackageName() + ".service.UpgradeService")) {
                            // The false flag and the manual_update_version tag separate this
                            // user-triggered check from the automatic one that getVersion starts.
                            new UpdataAsync(context, false, this, "manual_update_version")
                                    .execute();
                        }
                    } else {
                        NewToastUtil.showToast(context, R.string.no_external_storage);
                    }
                } else {
                    NewToastUtil.showToast(context, R.string.connect_server_error);
                }
                break;
            case R.id.ly_contact_us:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.ly_tell_frends:
                break;
            case R.id.ly_rule:
                if (context != null) {
                    Intent i = new Intent(context, UserRuleActivity.class);
                    context.startActivity(i);
                }
                break;
            default:
                // Other ids, such as the title bar's back button, fall through to
                // BaseActivity.onClick.
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before super.onCreate, because BaseActivity binds views and looks
        // up the title bar there.
        setContentView(R.layout.activity_about_us);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks every time the screen comes back to the front, so the red dot follows the
        // latest check.
        getVersion();
    }

    /**
     * 检查版本更新
     */
    public void getVersion() {
        if (SystemUtils.getNetworkStatus(context)) {
            new UpdataAsync(context, true, this, "auto_update_version").execute();
        }else{
            // Without a network only the red dot is hidden; tv_newest_version keeps whatever
            // visibility it had before.
            iv_red_icon.setVisibility(View.GONE);
        }
    }
}
