/*
 * Abstract base for the app's screens. Its onCreate binds annotated views, wires the shared title
 * bar (back button, right button, title text and progress spinner), adds the activity to the
 * application's activity list and sets up the status bar, while onResume and onPause report to
 * Umeng analytics. Subclasses must call setContentView before super.onCreate, because onCreate
 * looks up views straight away. It also offers helpers for a reusable progress dialog, the
 * title-bar spinner, a non-cancelable alert and broadcast receiver registration.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.ZhangChengTongBus.db.helper.CityStaticHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.GalbetraBaseActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.BaseActivityFinishDialogListener;

/**
 * activity基类
 */
public abstract class BaseActivity extends GalbetraBaseActivity implements IValueNames {
    /**
     * Created on the first showProgressBar call and reused afterwards; null before that, which
     * closeProgressBar allows for.
     */
    protected ProgressDialog pdialog;
    protected ProgressBar progressBar;
    protected TextView tv_title;
    protected View title_left;
    protected View title_right;

    public MyApplication myApplication;

    public void closeProgressBar() {
        if (pdialog != null)
            pdialog.dismiss();
    }

    public void closeTitleProgressBar() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void desotryItems() {
    }

    @Override
    protected void onAppExit() {
        CityStaticHelper.closeHelper();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                // Hides the soft keyboard before finishing the screen.
                SystemUtils.hideKeyboard(context, findViewById(R.id.title_left));
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs before super.onCreate, so the subclass's layout must already be set; a
        // missing required view throws here.
        ButterKnife.bind(this);
        myApplication = (MyApplication) getApplication();
        title_left = findViewById(R.id.title_left);
        title_right = findViewById(R.id.title_right);
        tv_title = (TextView) findViewById(R.id.title_text);
        progressBar = (ProgressBar) findViewById(R.id.title_progress);
        // Both title buttons send clicks to this class's onClick; an id not found in the layout is
        // only logged.
        setOnBaseClickListener(R.id.title_left, R.id.title_right);
        // Added through MyApplication.instance here and removed from the static activityList in
        // onDestroy.
        MyApplication.instance.addActivityToList(this);
        super.onCreate(savedInstanceState);
        SystemUtils.initSystemStatueBar(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.activityList.remove(this);
    }

    @Override
    protected void onPause() {
        // Umeng page tracking needs each onPause here to pair with the onResume call below in the
        // same activity.
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    protected void registReceiver(BroadcastReceiver broadcastReceiver, String... actions) {
        // With a null context nothing is registered; any receiver that is registered must later be
        // unregistered by the caller.
        if (context != null) {
            IntentFilter intentFilter = new IntentFilter();
            for (String action : actions) {
                intentFilter.addAction(action);
            }
            context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * 绑定点击事件
     *
     * @param ids
     */
    @Override
    protected void setOnBaseClickListener(int... ids) {
        View bindingView;
        // Each id is looked up in the current layout; an absent id is logged and skipped instead
        // of throwing.
        for (int i = 0; i < ids.length; i++) {
            bindingView = findViewById(ids[i]);
            if (null != bindingView) {
                bindingView.setOnClickListener(this);
            } else {
                DebugUtil.printDebugInfo("！！！！！！此布局未找到该ID：" + ids[i]);
            }
        }
    }

    protected void setTitleRight(int res) {
        // Looks the view up again if onCreate did not find it; if it is still null, the layout has
        // no right button and the call does nothing.
        if (title_right == null)
            title_right = findViewById(R.id.title_right);
        if (title_right != null) {
            title_right.setBackgroundResource(res);
        }
    }

    public void setTitleText(int resStrId) {
        setTitleText(getString(resStrId));
    }

    public void setTitleText(String str) {
        if (tv_title != null)
            tv_title.setText(str);
    }

    public void showAlertDialog(String msg) {
        // setCancelable(false) leaves the yes button as the only way to close this dialog.
        new AlertDialog.Builder(context).setTitle(R.string.dialog_title)
                .setMessage(msg)
                .setPositiveButton(R.string.yes, new BaseActivityFinishDialogListener(this))
                .setCancelable(false).create().show();
    }

    public void showProgressBar(String msg) {
        showProgressBar(msg, true);
    }

    public void showProgressBar(String msg, boolean canCelable) {
        // One dialog per activity is reused, so later calls only update its message and its
        // outside-touch setting.
        if (pdialog == null) {
            pdialog = new ProgressDialog(context, AlertDialog.THEME_HOLO_LIGHT);
        }
        // canCelable controls only dismissal by touching outside the dialog; back-key cancellation
        // is left at ProgressDialog's default.
        pdialog.setCanceledOnTouchOutside(canCelable);
        pdialog.setMessage(msg);
        pdialog.show();
    }

    public void showTitleProgressBar() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }
}
