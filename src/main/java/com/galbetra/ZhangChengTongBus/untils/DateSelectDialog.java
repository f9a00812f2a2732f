/*
 * Shows a date/time picker in a PopupWindow inflated from view_date_select, with a WheelMain wheel
 * attached to the same view. It reports the pick through one of two listener kinds. The
 * single-listener constructor reports once and closes. The two-step constructor calls onNext on
 * the first confirm and onComplete on the second. nextStepDone tracks which step is current, and
 * show() resets it. initView must run before initWheel, because WheelMain is built on the inflated
 * contentView.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.ScreenInfo;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelMain;

/**
 * 对话框
 */
public class DateSelectDialog implements View.OnClickListener {
    /**
     * These are passed straight to WheelMain as its type; the two-step constructor always uses
     * Type_Year_Day.
     */
    public static int Type_Year_Day = 1;
    public static int Type_Year_Min = 0;
    public static int Type_Year = 2;

    private PopupWindow popupWindow;
    private WheelMain wheelMain;

    private TextView hintView;
    private Button confirmButton;
    private Activity activity;
    private DateSelectDialog$DataSelect dataSelectListener;
    private DateSelectDialog$DataSelectSingle singleSelectListener;
    private View contentView;
    /**
     * False until the first confirm in two-step mode; show() resets it so each opening starts
     * again at onNext.
     */
    private boolean nextStepDone;

    public DateSelectDialog(Activity activity, DateSelectDialog$DataSelect dataSelectListener) {
        this.activity = activity;
        this.dataSelectListener = dataSelectListener;
        initView();

        // 添加选择器
        initWheel(activity, Type_Year_Day);

    }

    /**
     * type picks the WheelMain mode; the hint text is cleared and the confirm label shows
     * text_done.
     */
    public DateSelectDialog(Activity activity, DateSelectDialog$DataSelectSingle dataSelectListener, int type) {
        this.activity = activity;
        this.singleSelectListener = dataSelectListener;
        initView();
        // 添加选择器
        initWheel(activity, type);
        // 设置按钮显示完成
        this.confirmButton.setText(R.string.text_done);
        this.hintView.setText("");
    }

    private void initView() {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.view_date_select, null);
        this.contentView = layout;
        confirmButton = (Button) layout.findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(this);
        layout.findViewById(R.id.button_cancel).setOnClickListener(this);
        hintView = (TextView) layout.findViewById(R.id.textView_hint);

        // The popup spans the full width, and its height follows the layout.
        this.popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.AnimationPreview);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        // 重绘
        popupWindow.update();
        // 点击外面取消View显示
        popupWindow.setOutsideTouchable(true);

    }

    private void initWheel(Activity activity, int type) {
        // 添加选择器
        wheelMain = new WheelMain(activity, this.contentView, type);
        ScreenInfo info = new ScreenInfo(activity);
        // The screen height is set before initDateTimePicker, which runs next.
        wheelMain.screenheight = info.getHeight();
        wheelMain.initDateTimePicker();

    }

    public void destory() {

    }

    public void dismiss() {
        if (this.popupWindow != null) {

            this.popupWindow.dismiss();

        }
    }

    @Override
    public void onClick(View v) {
        // Vibrates on every click, including cancel and unknown ids.
        wheelMain.playVibrate();
        switch (v.getId()) {
            case R.id.button_cancel: {
                dismiss();
                break;
            }
            case R.id.button_confirm: {
                // Each constructor sets only one listener, so this branch is single mode and the
                // else branch is two-step mode.
                if (singleSelectListener != null) {
                    singleSelectListener.onComplete(wheelMain.getTime());
                    dismiss();
                } else {
                    // Reads the clicked button's label; with text_done, the first press gives onNext
                    // the value and keeps the popup open, the next gives onComplete and closes it.
                    String text = "" + ((Button) v.findViewById(v.getId())).getText();
                    if (!nextStepDone && activity.getResources().getString(R.string.text_done).equals(text)) {
                        dataSelectListener.onNext(wheelMain.getTime());
                        this.confirmButton.setText(R.string.text_done);
                        nextStepDone = true;
                    } else if (activity.getResources().getString(R.string.text_done).equals(text)) {
                        dataSelectListener.onComplete(wheelMain.getTime());
                        dismiss();
                    }
                }
                break;
            }
            default: {
                break;
            }
        }

    }

    /**
     * resourceId1 is the id of the anchor view in the activity, and resourceId2 is the gravity.
     * The call does nothing if the anchor is not found.
     */
    public void show(int resourceId1, int resourceId2) {
        View rootView = activity.findViewById(resourceId1);
        if (rootView != null) {
            show(rootView, resourceId2);
        }
    }

    /**
     * Hides the keyboard before showing the popup at the given gravity with no offset. In two-step
     * mode it also resets the step state and the label, so a reopened picker begins with onNext.
     */
    public void show(View rootView, int resourceId2) {
        SystemUtils.hideKeyboard(activity, rootView);
        if (this.popupWindow != null) {
            this.popupWindow.showAtLocation(rootView, resourceId2, 0, 0);
        }
        if (this.singleSelectListener == null) {
            nextStepDone = false;
            // 设置按钮显示完成
            if (this.confirmButton != null) {
                this.confirmButton.setText(R.string.text_done);
            }
            if (this.hintView != null) {

            }
        }
    }
}
