/*
 * Handles taps on search-suggestion rows. It hides the keyboard, dismisses the optional dialog,
 * then routes by the AutoItem's type: lines open BusEstopActivity, stations go back to the caller
 * through setResult, POIs open NearByMapActivity, and any other type goes to the callback. After
 * routing, an item with a non-null type sends an action_refresh broadcast and is saved to history.
 * Each constructor sets either the dialog or the callback, not both.
 */
package com.galbetra.ZhangChengTongBus.adapter.onclick;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.activity.NearByMapActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.AddHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetLineOrStationCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.umeng.analytics.MobclickAgent;

public class onAutoItemClickListener implements AdapterView.OnItemClickListener, IValueNames {
    Intent intent = null;
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 对话框
     */
    private Dialog dialog;

    private GetLineOrStationCallback callback;

    public onAutoItemClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public onAutoItemClickListener(Context context,
                                   GetLineOrStationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 实现ItemClick抽象方法，便于布局里重用
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SystemUtils.hideKeyboard(context, view);
        //传递line,station到BusEstopActivity
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Only the last row is blocked, and only when there is no network. Example: with 5 rows
        // and no network, position 4 shows the toast and nothing is routed or saved.
        if (position == parent.getAdapter().getCount() - 1
                && !SystemUtils.getNetworkStatus(context)) {
            ToastUtil.showToast(context, R.string.please_open_network);
        } else {
            AutoItem item = (AutoItem) parent.getAdapter().getItem(position);
            // The line, station and POI branches cast context to Activity and finish it, so those
            // types need an Activity context.
            if ("type_line".equals(item.type)) { //item的type为线路
                MobclickAgent.onEvent(context, "FromSearch");
                intent = new Intent(context, BusEstopActivity.class);
                intent.putExtra("intent_estop", "intent_estop_lid_sid");
                intent.putExtra("line_id", item.id);
                intent.putExtra("station_id", 0);
                intent.putExtra("line_name_cur", item.name);

                context.startActivity(intent);

                ((Activity) context).finish();

            } else if ("type_station".equals(item.type)) { //跳转到搜索附近站点
                //传递到NearByFg
                Intent intent2 = new Intent();
                // The chosen item goes back to the calling Activity under NearByFg_STATION with
                // result code 0.
                intent2.putExtra("NearByFg_STATION", item);
                ((Activity) context).setResult(0, intent2);
                ((Activity) context).finish();

            } else if ("type_poi".equals(item.type)) { //跳转到搜索附近站点
                Intent i = new Intent(context, NearByMapActivity.class);
                i.putExtra("NearByFg_STATION", item);
                context.startActivity(i);

                ((Activity) context).finish();

            } else {
                // 其他类型交由回调获取线路或站点
                callback.getLineOrStation();
            }

            // History saving runs after finish() has been requested. An item with a null type took
            // the callback branch above and is neither broadcast nor saved. AddHistoryAsyncTask
            // stores only line, station and POI items, so any other non-null type only triggers
            // the broadcast.
            try {
                if (item.type != null) {
                    context.sendBroadcast(new Intent("action_refresh"));
                    // 存储到历史
                    new AddHistoryAsyncTask(context, item, item.type).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
