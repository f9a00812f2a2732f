/*
 * A settings screen that keeps three choices (refresh interval, notice method, arrival station
 * count) as int indexes in shared preferences, and shows each index as the matching label from a
 * string array. onCreate inflates one reusable popup view. initData loads the saved indexes, fills
 * the labels and loads the arrays that the popup lists. A tap on one of the three rows builds a
 * new full-screen PopupWindow over that view with a SystemSetAdapter. The dialog listeners send a
 * picked index through DialogTODO, which updates the label and then saves it. The slide switch
 * saves one boolean per current city.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.SystemSetAdapter;
import com.galbetra.ZhangChengTongBus.interfaces.SystemSetType;
import com.galbetra.ZhangChengTongBus.widget.SlidButton;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import unnamed.EstopSettingCancelListener;

public class EstopSettingActivity extends BaseActivity implements SlidButton.OnChangedListener {
    /**
     * Set in onCreate, so it refers to the most recently created instance of this screen.
     */
    public static EstopSettingActivity instance;
    public TextView tv_refresh_interval, tv_method, tv_num, btn_num;
    /**
     * Indexes into the string arrays: 0 at construction, then replaced by the saved values in
     * initData.
     */
    private int refreshPos = 0;
    private int noticePos = 0;
    private int arrivePos = 0;

    private List<String> stationNames = new ArrayList<String>();

    /**
     * These static accessors take the activity as an argument so code outside it can reach the
     * private indexes; each setter returns the value it has just stored.
     */
    public static int getArrivePos(EstopSettingActivity instance) {
        return instance.arrivePos;
    }

    public static int setArrivePos(EstopSettingActivity instance, int arrivePos) {
        instance.arrivePos = arrivePos;
        return instance.arrivePos;
    }

    public static int getRefreshPos(EstopSettingActivity instance) {
        return instance.refreshPos;
    }

    public static int setRefreshPos(EstopSettingActivity instance, int refreshPos) {
        instance.refreshPos = refreshPos;
        return instance.refreshPos;

    }

    public static int getNoticePos(EstopSettingActivity instance) {
        return instance.noticePos;
    }

    public static int setNoticePos(EstopSettingActivity instance, int noticePos) {
        instance.noticePos = noticePos;
        return instance.noticePos;
    }


    View popupView;
    ListView listView;
    TextView popupCancelButton;
    public PopupWindow popupWindow = null;

    /**
     * Updated by showSetPopup to record which setting the open popup lists.
     */
    SystemSetType currentSetType = SystemSetType.REFRESH_INTERNAL;


    String[] refreshIntervalItems;
    String[] remindMethodItems;
    String[] remindStationNumItems;
/**
 * ------------------对话框start-----------------
 */
private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;

    /**
     * Each call builds a new builder and dialog, replacing the previous dialog reference. items is
     * an array resource, selectedindex preselects a row, and listener receives the tapped row
     * index.
     */
    public void createDialog(int title, int items, int selectedindex, DialogInterface.OnClickListener listener) {
            dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setTitle(title)
                    .setSingleChoiceItems(items, selectedindex, listener);
            dialog = dialogBuilder.create();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 下车到站提醒
     */
    protected DialogInterface.OnClickListener ArriveListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The tapped row index is kept in the field and also passed on, so the field and the
            // saved value stay the same.
            arrivePos = which;
            DialogTODO(arrivePos, "sp_arrive_pos");
        }
    };

    /**
     * 刷新间隔
     */
    protected DialogInterface.OnClickListener RefreshListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            refreshPos = which;
            DialogTODO(refreshPos, "sp_refresh_pos");

        }
    };

    /**
     * 在途提醒
     */
    protected DialogInterface.OnClickListener NoticeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            noticePos = which;
            DialogTODO(noticePos, "sp_notice_pos");
        }
    };
    /**
     * data_key is both the preference key and the selector in showSelectedValue for which label
     * and array to use, so it must be one of the three "sp_..._pos" keys.
     */
    public void DialogTODO(int pos,String data_key){
        showSelectedValue(pos, data_key);//显示选中的项
        SharedPreUtil.putIntValue(context,data_key,pos);
    }

/**
 * ------------------对话框over-----------------
 */

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // These row ids are registered in initView through setOnBaseClickListener; btn_cancel
            // is registered in onCreate on the popup.
            case R.id.rl_refresh_interval:
                showSetPopup(SystemSetType.REFRESH_INTERNAL,refreshIntervalItems);
                break;

            case R.id.rl_method:
                showSetPopup(SystemSetType.REMIND_METHOD,remindMethodItems);
                break;

            case R.id.rl_num:
                showSetPopup(SystemSetType.REMIND_STATIONNUM,remindStationNumItems);
                break;
            case R.id.btn_cancel:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // falls through to the base handler
            default:
                super.onClick(view);
        }
    }


    private void showSetPopup(SystemSetType systemSetType, String[] popupItems) {
        // The adapter is rebuilt for each tap with the array of the chosen setting, but the list
        // view and popupView are the same ones inflated once in onCreate.
        SystemSetAdapter adapter = new SystemSetAdapter(context, popupItems, systemSetType, listView);
        listView.setAdapter(adapter);
        // A tap on the popup's outer area goes to EstopSettingCancelListener, which is given this
        // activity.
        popupView.findViewById(R.id.rl_popup).setOnClickListener(new EstopSettingCancelListener(this));
        // The popup fills the window, and popupWindow is replaced on each tap, so onKeyDown and
        // the cancel branch only ever see the latest one.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        currentSetType = systemSetType;
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent_color)));
        // The top bar only supplies the window token; with MATCH_PARENT size and CENTER gravity
        // the popup covers the screen.
        popupWindow.showAtLocation((View) findViewById(R.id.rl_top_bar), Gravity.CENTER, 0, 0);
    }

    /**
     * 显示选中项
     * @param which 所点项
     * @param data_key 数据key
     */
    private void showSelectedValue(int which, String data_key) {
        // which is used directly as an array index, so a saved index outside the array throws. Any
        // key other than the first two falls to the notice-method branch.
        if (data_key.equals("sp_arrive_pos")) {
            String[] title = context.getResources().getStringArray(R.array.setting_arrivePos);
            tv_num.setText(title[which]);
        } else if (data_key.equals("sp_refresh_pos")){
            String[] title = context.getResources().getStringArray(R.array.setting_RefreshPos);
            tv_refresh_interval.setText(title[which]);
        } else{
            String[] title = context.getResources().getStringArray(R.array.setting_NoticePos);
            tv_method.setText(title[which]);
        }
    }

    @Override
    protected void initData() {
        // A default of 0 selects the first item of each array when nothing is saved yet.
        refreshPos = SharedPreUtil.getIntValue(context, "sp_refresh_pos", 0);
        noticePos = SharedPreUtil.getIntValue(context, "sp_notice_pos", 0);
        arrivePos = SharedPreUtil.getIntValue(context, "sp_arrive_pos", 0);
        showSelectedValue(refreshPos, "sp_refresh_pos");
        showSelectedValue(noticePos, "sp_notice_pos");
        showSelectedValue(arrivePos, "sp_arrive_pos");

        // These are the same arrays that showSelectedValue reads, so a popup row position and a
        // saved index refer to the same item; for example, refresh index 2 shows
        // setting_RefreshPos[2].
        refreshIntervalItems = getResources().getStringArray(R.array.setting_RefreshPos);
        remindMethodItems = getResources().getStringArray(R.array.setting_NoticePos);
        remindStationNumItems = getResources().getStringArray(R.array.setting_arrivePos);
    }

    @Override
    protected void initView() {
        tv_refresh_interval = (TextView) findViewById(R.id.tv_refresh_interval);
        tv_method = (TextView) findViewById(R.id.tv_method);
        tv_num = (TextView) findViewById(R.id.tv_num);
        SlidButton slid = (SlidButton) findViewById(R.id.sb);
        slid.SetOnChangedListener(this);
        setOnBaseClickListener(R.id.rl_refresh_interval, R.id.rl_method, R.id.rl_num);
    }

    @Override
    public void OnChanged(boolean CheckState) {
        // The city comes from application data under "cur_city"; if nothing is stored there,
        // city.code throws. The key adds the city code, so a city with code 10 is saved as
        // "switch_status10" and each city keeps its own switch state.
        City city = (City) myApplication.getData("cur_city");
        SharedPreUtil.putBooleanValue(context, "switch_status" + city.code, CheckState);
        if (CheckState) {
            ToastUtil.showToast(context, "打开了。。。");
        } else {
            ToastUtil.showToast(context, "关闭了。。。");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_estop_setting);
        super.onCreate(savedInstanceState);
        // The static reference is set here.
        instance = this;
        // Inflated with no parent and held for the activity's lifetime, so every popup reuses this
        // one view and its list.
        popupView = getLayoutInflater().inflate(R.layout.item_history_station, null);
        listView = (ListView) popupView.findViewById(R.id.rv_stationList);
        popupCancelButton = (TextView) popupView.findViewById(R.id.btn_cancel);
        // The cancel button sends its click to this activity's onClick, where the btn_cancel case
        // dismisses the popup.
        popupCancelButton.setOnClickListener(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onResume() {
        setTitleText(R.string.setting_set);
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts, not auto-repeats. When a popup is open it is dismissed
        // and the key stops here; otherwise the base class handles back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

}
