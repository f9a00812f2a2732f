/*
 * Handles a tap on the combined station, line and POI search list. It hides the keyboard, then
 * acts on the tapped AutoItem by its type before broadcasting action_refresh and finishing the
 * activity. A station is returned to the caller and saved to POI history. A line is saved to line
 * history and opened in BusEstopActivity. A POI opens NearByMapActivity and is saved to POI
 * history. Any other type only triggers the broadcast and the finish, and a null item does nothing
 * beyond hiding the keyboard.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.activity.NearByMapActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.getStationOrLineHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.model.bus.AutoItem;

public class StationOrLineItemClickListener implements AdapterView.OnItemClickListener {
    public StationOrLineItemClickListener(getStationOrLineHistoryAsyncTask that) {
        task = that;
    }

    final getStationOrLineHistoryAsyncTask task;

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // 隐藏键盘
        SystemUtils.hideKeyboard(getStationOrLineHistoryAsyncTask.getContext(task), view);
        // Anything other than an AutoItem at this position throws ClassCastException.
        AutoItem item = (AutoItem) parent.getItemAtPosition(position);
        if (item != null) {

            // 公交站台
            if ("type_station".equals(item.type)) {
                Intent intent = new Intent();
                intent.putExtra("NearByFg_STATION", item);
                ((Activity) getStationOrLineHistoryAsyncTask.getContext(task)).setResult(Activity.RESULT_CANCELED, intent);
                new History_POIManager(getStationOrLineHistoryAsyncTask.getContext(task))
                        .insert(item);
                // 公交线路
            } else if ("type_line".equals(item.type)) {
                // History is written before the activity starts, in the same order as
                // HistoryLineItemClickListener, and the same three extras follow.
                new History_LineManager(getStationOrLineHistoryAsyncTask.getContext(task))
                        .insert(item);
                Intent intent = new Intent(getStationOrLineHistoryAsyncTask.getContext(task), BusEstopActivity.class);
                intent.putExtra("intent_estop", "intent_estop_lid_sid");
                intent.putExtra("line_id", item.id);
                intent.putExtra("line_name_cur", item.name);
                getStationOrLineHistoryAsyncTask.getContext(task).startActivity(intent);
                // POI
            } else if ("type_poi".equals(item.type)) {
                Intent intent = new Intent(getStationOrLineHistoryAsyncTask.getContext(task), NearByMapActivity.class);
                intent.putExtra("NearByFg_STATION", item);
                getStationOrLineHistoryAsyncTask.getContext(task).startActivity(intent);
                ((Activity) getStationOrLineHistoryAsyncTask.getContext(task)).finish();
                new History_POIManager(getStationOrLineHistoryAsyncTask.getContext(task))
                        .insert(item);
            }
            // This runs for every non-null item, whatever its type.
            getStationOrLineHistoryAsyncTask.getContext(task).sendBroadcast(new Intent("action_refresh"));
            ((Activity) getStationOrLineHistoryAsyncTask.getContext(task)).finish();
        }
    }
}
