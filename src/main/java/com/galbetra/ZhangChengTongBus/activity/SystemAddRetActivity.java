/*
 * Collects free-text feedback of type "1" and submits it with SubmitSystemRetTask, appending any
 * text passed in the intent extra "text". The call line opens a confirm dialog, and confirming
 * opens the dialer on a fixed number. canSubmit gates submission and is switched from outside
 * through setCanSubmit. Other classes read the built content and the manager through the static
 * accessors.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.androidapi.util.ToastUtil;

import unnamed.SubmitSystemRetTask;

public class SystemAddRetActivity extends BaseActivity implements DialogCommDoneCallback {

    private String retType = "1";
    Boolean isSubmitting = false;
    @Bind(R.id.et_ret_content)
    EditText et_ret_content;
    private String prefilledText;
    private String content;
    @Bind(R.id.tv_tell)
    TextView tv_tell;
    @Bind(R.id.title_right)
    TextView title_right;
    private RetListManager listManager;
    private boolean canSubmit = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.tab_add_ret_activity);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        prefilledText = getIntent().getStringExtra("text");
        // A missing extra becomes empty, because concatenating null would add the text "null" to
        // the content.
        if (prefilledText == null)
            prefilledText = "";

    }

    @Override
    protected void initView() {
        setTitleText(R.string.main_system);
        title_right.setText(R.string.submit);
        // Created only here; other classes read it through getListManager.
        listManager = new RetListManager(context);

    }

    @OnClick({R.id.title_right, R.id.tv_tell})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right:
                startSubmit();
                break;
            case R.id.tv_tell: // 拨打客服电话
                // This activity is the dialog's callback, so confirming lands in
                // dialogCommConfirm.
                new DialogComm(context, this, DialogTypeEnum.DialogCall).show(getString(R.string.dialog_title_call_tell), getString(R.string.dialog_title_call) + "010-00000000？");
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogTypeEnum) {
        Uri uri = Uri.parse("tel:" + "010-00000000");
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @Override
    public void dialogCommCancel() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void startSubmit() {
        // While canSubmit is false the click is silently ignored.
        if (canSubmit) {
            content = et_ret_content.getText().toString() + prefilledText;
            if (et_ret_content.getText().toString().length() > 0 && content != "") {
                new SubmitSystemRetTask(this, retType, content).execute();
            } else {
                ToastUtil.showToast(context, R.string.alert_no_ret_content);
            }
        }
    }


    @Override
    protected void desotryItems() {

    }

    public static android.content.Context getActivityContext(SystemAddRetActivity activity) { return activity.context; }

    public static String getContent(SystemAddRetActivity activity) { return activity.content; }

    public static android.content.Context getDialogContext(SystemAddRetActivity activity) { return activity.context; }

    public static android.content.Context getDialogContext2(SystemAddRetActivity activity) { return activity.context; }

    public static RetListManager getListManager(SystemAddRetActivity activity) { return activity.listManager; }

    public static android.content.Context getSubmitContext(SystemAddRetActivity activity) { return activity.context; }

    public static android.content.Context getToastContext(SystemAddRetActivity activity) { return activity.context; }

    /**
     * Other classes use this to open or close the gate that startSubmit checks.
     */
    public static void setCanSubmit(SystemAddRetActivity activity, boolean value) { activity.canSubmit = value; }
}
