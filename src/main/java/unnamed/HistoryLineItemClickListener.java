/*
 * Handles a tap on a line-history row. It records an analytics event, saves the tapped AutoItem to
 * line history and opens BusEstopActivity for that line. It then stores the item's keyword under
 * the task's line key, broadcasts two refresh actions and finishes the hosting screen. Every
 * context access goes through the task's static getContext, which must return an Activity for the
 * final cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.getLineHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.umeng.analytics.MobclickAgent;

public class HistoryLineItemClickListener implements AdapterView.OnItemClickListener {
    public HistoryLineItemClickListener(getLineHistoryAsyncTask that) {
        task = that;
    }

    final getLineHistoryAsyncTask task;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        MobclickAgent.onEvent(getLineHistoryAsyncTask.getContext(task), "FromSearch");
        // The adapter must hold AutoItem objects; any other type at this position throws
        // ClassCastException.
        AutoItem item = (AutoItem) parent.getAdapter().getItem(position);
        new History_LineManager(getLineHistoryAsyncTask.getContext(task))
                .insert(item);
        Intent intent = new Intent(getLineHistoryAsyncTask.getContext(task), BusEstopActivity.class);
        // StationOrLineItemClickListener sends these same three extras for a line tap.
        intent.putExtra("intent_estop", "intent_estop_lid_sid");
        intent.putExtra("line_id", item.id);
        intent.putExtra("line_name_cur", item.name);
        getLineHistoryAsyncTask.getContext(task).startActivity(intent);
        SharedPreUtil.putStringValue(getLineHistoryAsyncTask.getContext(task),
                getLineHistoryAsyncTask.getLineKey(task), item.keyword);
        // Both broadcasts go out before finish(), so receivers can refresh the screens underneath.
        getLineHistoryAsyncTask.getContext(task).sendBroadcast(new Intent("action_refresh"));
        getLineHistoryAsyncTask.getContext(task).sendBroadcast(new Intent("action_refresh_line_history"));
        ((Activity) getLineHistoryAsyncTask.getContext(task)).finish();
    }

}
