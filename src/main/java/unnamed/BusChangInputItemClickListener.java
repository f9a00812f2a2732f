/*
 * Handles a tap on an autocomplete suggestion in the station input screen. The AutoItem is
 * converted to a ChangeStation and returned to the activity, the activity finishes, and
 * StartChangeUntil.matchStartChange gets the change type, the picked station, the stored from and
 * to stations and the activity's flag. Unlike the history listener, nothing is written to history
 * here.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;
import com.galbetra.ZhangChengTongBus.untils.StartChangeUntil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;

public class BusChangInputItemClickListener implements AdapterView.OnItemClickListener {
    final BusChangInputActivity activity;

    public BusChangInputItemClickListener(BusChangInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Context context = ((BusChangInputActivity.getOwnerContext(activity)));
        SystemUtils.hideKeyboard(context, view);
        // Items must be AutoItem; a null item leaves the screen as it is.
        AutoItem stationItem = (AutoItem) adapterView.getAdapter().getItem(i);
        if (stationItem != null) {
            ChangeStation item = new ChangeStation();
            // Only the exact string "type_station" maps to STATION; any other type, null included,
            // becomes MAP, for example a "type_poi" entry saved by the history listener.
            if ("type_station".equals(stationItem.type)) {
                item.type = Change.ChangeType.STATION;
            } else {
                item.type = Change.ChangeType.MAP;
            }
            // Only name and position carry over; the AutoItem's id and abbr are not copied.
            item.name = stationItem.name;
            item.pos = stationItem.pos;
            BusChangInputActivity.returnStation(activity, BusChangInputActivity.getChangeType(activity), item);
            activity.finish();

            Context ownerContext = BusChangInputActivity.getHostContext(activity);
            int type = BusChangInputActivity.getChangeType(activity);
            ChangeStation changeStation = item;
            ChangeStation from = BusChangInputActivity.getFromStation(activity);
            ChangeStation to = BusChangInputActivity.getToStation(activity);
            boolean needStart = BusChangInputActivity.isForFlag(activity);

            StartChangeUntil.matchStartChange(ownerContext, type, changeStation, from, to, needStart);
        }
    }
}
