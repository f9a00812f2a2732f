/*
 * Handles a tap on a station-history list. It hides the keyboard, picks the tapped AutoItem and
 * saves its name under the task's tag, then acts by tag before broadcasting action_refresh and
 * finishing the activity. By tag, the station is either returned to the caller and saved to POI
 * history, or passed as the from or to point to BusFragment.instance. A row that yields no item is
 * ignored after the keyboard is hidden.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.asyncTask.getStationHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.interfaces.NearbyType;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;

public class StationHistoryItemClickListener implements AdapterView.OnItemClickListener {
    public StationHistoryItemClickListener(getStationHistoryAsyncTask that) {
        task = that;
    }

    final getStationHistoryAsyncTask task;

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // 隐藏键盘
        SystemUtils.hideKeyboard(getStationHistoryAsyncTask.getContext(task), view);
        int type = parent.getAdapter().getItemViewType(position);
        AutoItem item = null;
        // With exactly two view types, any row is taken. Otherwise only rows of type 1 or 2 yield
        // an item, and any other type leaves item null, so the click does nothing more.
        if (parent.getAdapter().getViewTypeCount() == 2) {
            item = (AutoItem) ((ListView) parent).getItemAtPosition(position);
        } else {
            switch (type) {
                case 1:
                    item = (AutoItem) ((ListView) parent).getItemAtPosition(position);
                    break;
                case 2:
                    item = (AutoItem) ((ListView) parent).getItemAtPosition(position);
                    break;
            }
        }

        if (item != null) {
            // The tag string itself is the preference key. The name is saved for every tag,
            // including tags that match no branch below.
            SharedPreUtil.putStringValue(getStationHistoryAsyncTask.getContext(task), getStationHistoryAsyncTask.getTag(task),
                    item.name);
            if ("history_station".equals(getStationHistoryAsyncTask.getTag(task))) {
                Intent intent = new Intent();
                intent.putExtra("NearByFg_STATION", item);
                ((Activity) getStationHistoryAsyncTask.getContext(task)).setResult(0, intent);
                new History_POIManager(getStationHistoryAsyncTask.getContext(task))
                        .insert(item);
            } else if ("history_change_from".equals(getStationHistoryAsyncTask.getTag(task))) {
                // This relies on BusFragment.instance being set; the item's name becomes the from
                // point.
                BusFragment.instance.setChange(NearbyType.FROM, item.name);
            } else if ("history_change_to".equals(getStationHistoryAsyncTask.getTag(task))) {
                BusFragment.instance.setChange(NearbyType.TO, item.name);
            }
            getStationHistoryAsyncTask.getContext(task).sendBroadcast(new Intent("action_refresh"));
            ((Activity) getStationHistoryAsyncTask.getContext(task)).finish();
        }
    }
}
