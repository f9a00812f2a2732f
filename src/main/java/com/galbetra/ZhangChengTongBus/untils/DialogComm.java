/*
 * Wraps one Dialog built from dialog_comm, whose look and back-key handling depend on
 * DialogTypeEnum. Confirm-style types send yes and no to a DialogCommDoneCallback.
 * DialogRealSearch hides the message area and shows an AutoItemAdapter list. The items constructor
 * leaves doneCallback null and the callback constructor leaves items null, so yes and no need the
 * callback constructor while the list needs the items one. The static getters expose an instance's
 * private dialog, callback, type and adapter, and each listener built in initView is handed this
 * instance.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.AutoItemAdapter;
import com.galbetra.ZhangChengTongBus.adapter.onclick.onAutoItemClickListener;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

import unnamed.DialogDismissListener;
import unnamed.DefaultKeyListener;
import unnamed.OffBusKeyListener;
import unnamed.ChangeCityKeyListener;
import unnamed.RealSearchKeyListener;

public class DialogComm implements View.OnClickListener {
    public Context context;


    /**
     * When this is null, the type-specific setup in initView is skipped and the layout defaults
     * stay.
     */
    private DialogTypeEnum dialogType;
    private AutoItemAdapter adapter;

    private List<AutoItem> items;

    private DialogCommDoneCallback doneCallback;


    private ListView listView;//问题反馈列表items控件
    private View divider;

    private LinearLayout contentLayout;

    private TextView titleView;
    private ImageView closeButton;
    private TextView messageView;
    private View buttonBar;
    private Button cancelButton;
    private Button confirmButton;


    private Dialog dialog;

    /**
     * items is only used when the type is DialogRealSearch, to build the list adapter.
     */
    public DialogComm(Context context, List<AutoItem> items, DialogTypeEnum dialogType) {
        this.context = context;
        this.dialogType = dialogType;
        this.items = items;
        initView();
    }

    /**
     * 回调函数
     */
    public DialogComm(Context context, DialogCommDoneCallback callback, DialogTypeEnum dialogType) {
        this.context = context;
        this.doneCallback = callback;
        this.dialogType = dialogType;
        initView();
    }

    /**
     * 初始化控件
     */
    public void initView() {
        // The Dialog is created only once. A repeated call resets the content view and finds the
        // views and listeners again.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.myDialogBackground);
        }

        Window window = dialog.getWindow();

        // TYPE_SYSTEM_ALERT puts the off-bus dialog in a system alert window above other apps,
        // which needs the overlay permission.
        if (dialogType == DialogTypeEnum.DialogOffBus) {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        // The content view must be set before the findViewById calls below, or they would find
        // nothing.
        window.setContentView(R.layout.dialog_comm);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        //初始化iewsw
        titleView = (TextView) dialog.findViewById(R.id.title_dialog);
        contentLayout = (LinearLayout) dialog.findViewById(R.id.content_dialog);
        listView = (ListView) dialog.findViewById(R.id.listView);
        divider = (View) dialog.findViewById(R.id.dialog_divider);
        messageView = (TextView) dialog.findViewById(R.id.msg_dialog);
        buttonBar = (View) dialog.findViewById(R.id.button_bar_dialog);
        cancelButton = (Button) dialog.findViewById(R.id.button_no);
        confirmButton = (Button) dialog.findViewById(R.id.button_yes);
        closeButton=(ImageView)dialog.findViewById(R.id.close_comm);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        dialog.setOnDismissListener(new DialogDismissListener(this));

        if (dialogType != null) {
            switch (dialogType) {
                // These types cannot be dismissed by an outside touch. Each one installs its own
                // key listener, and types without a case keep the layout defaults.
                case DialogChangeCity:
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnKeyListener(new ChangeCityKeyListener(this));
                    break;
                case DialogOffBus:
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnKeyListener(new OffBusKeyListener(this));
                    // The cancel button is hidden, so confirm is the only action left.
                    buttonBar.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    confirmButton.setBackgroundResource(R.drawable.button_red_corner);
                    break;
                case DialogBusEstop:
                    confirmButton.setText(R.string.i_know);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnKeyListener(new DefaultKeyListener(this));
                    buttonBar.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    confirmButton.setBackgroundResource(R.drawable.button_red_corner);
                    break;
                // DialogChange and DialogBusLineOpp get the DialogBusEstop setup without the
                // i_know label.
                case DialogChange:
                case DialogBusLineOpp:
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnKeyListener(new DefaultKeyListener(this));
                    buttonBar.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    confirmButton.setBackgroundResource(R.drawable.button_red_corner);
                    break;
                // List mode shows the list, divider and close button in place of the message
                // block, with a left-aligned title indented by 6dp.
                case DialogRealSearch:
                    contentLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    titleView.setGravity(Gravity.LEFT);
                    titleView.setPadding(SystemUtils.dip2px(context, 6), 0, 0, 0);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnKeyListener(new RealSearchKeyListener(this));
                    // The adapter exists only in this mode; other types leave it null, which
                    // onClick and showAndUpdate check for.
                    adapter = new AutoItemAdapter(context, items);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new onAutoItemClickListener(context, dialog));
                    break;
            }
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_no:
                // Both yes and no call doneCallback, so these buttons need the callback
                // constructor; with the items constructor it is null.
                doneCallback.dialogCommCancel();
                dialog.dismiss();
                break;
            case R.id.button_yes:
                doneCallback.dialogCommConfirm(dialogType);
                dialog.dismiss();
                break;
            case R.id.close_comm:
                // In list mode, closing clears the adapter list so the next showAndUpdate starts
                // empty.
                if(adapter!=null){
                    adapter.clearList();
                }
                dialog.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 修改弹窗内容并显示
     */
    public void show(String title, String msg) {
        // An empty string keeps the current text, so callers can pass "" to change only the title
        // or only the message.
        if (!"".equals(title)) {
            titleView.setText(title);
        }

        if (!"".equals(msg)) {
            messageView.setText(msg);
        }

        // The show is skipped when the dialog is already up, so repeated calls only update the
        // text in place.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 更新列表并显示对话框
     */
    public void showAndUpdate(List<AutoItem> list, String keyWord) {
        // The title is always set to question_feedback, whatever the type.
        titleView.setText(R.string.question_feedback);
        if (adapter != null) {
            adapter.setList(list, keyWord);
        }

        // The adapter is updated even for an empty or null list. The dialog opens only for a
        // non-empty list and is never closed here.
        if (!dialog.isShowing() && list != null && !list.isEmpty()) {
            dialog.show();
        }
    }

    public static Dialog getDialog(DialogComm dialog) { return dialog.dialog; }

    public static DialogCommDoneCallback getDoneCallback(DialogComm dialog) { return dialog.doneCallback; }

    public static DialogTypeEnum getDialogType(DialogComm dialog) { return dialog.dialogType; }

    public static AutoItemAdapter getAdapter(DialogComm dialog) { return dialog.adapter; }
}
