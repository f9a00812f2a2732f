/*
 * Handles a tap on a history or nearby entry in the station input screen. The tapped ChangeStation
 * is copied into an AutoItem and saved to history by a background task; then the station is
 * returned to the activity, the activity finishes, and StartChangeUntil.matchStartChange runs with
 * the change type, the picked station, the stored from and to stations and the activity's flag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.AddHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.untils.StartChangeUntil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;

public class BusChangInputHistoryClickListener implements AdapterView.OnItemClickListener {
    final BusChangInputActivity activity;

    private BusChangInputHistoryClickListener(BusChangInputActivity activity) {
        this.activity = activity;
    }
    /**
     * The second argument is never read; this constructor only delegates to the private one.
     */
    public BusChangInputHistoryClickListener(BusChangInputActivity activity, BusChangInputPoiSearchListener unused) {
        this(activity);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //历史记录或邻近
        Context context = BusChangInputActivity.getDialogContext(activity);

        SystemUtils.hideKeyboard(context, view);
        // The adapter must hold ChangeStation items; a null item makes the tap do nothing.
        ChangeStation changeStation = (ChangeStation) adapterView.getAdapter().getItem(i);
        if (changeStation != null) {
            AutoItem autoItem = new AutoItem();
            autoItem.id = changeStation.id;
            autoItem.name = changeStation.name;
            autoItem.pos = changeStation.pos;
            autoItem.abbr = changeStation.addr;
            // Station entries are tagged "type_station" and every other kind "type_poi", the same
            // strings BusChangInputItemClickListener maps back to a ChangeType.
            if (changeStation.type == Change.ChangeType.STATION) {
                autoItem.type = "type_station";
            } else {
                autoItem.type = "type_poi";
            }
            new AddHistoryAsyncTask(BusChangInputActivity.getPageContext(activity),autoItem, autoItem.type).execute();

            // The station goes back to the caller first, then the activity finishes, and the
            // transfer match runs with state read from the activity.
            BusChangInputActivity.returnStation(activity, BusChangInputActivity.getChangeType(activity), changeStation);
            activity.finish();
            StartChangeUntil.matchStartChange(BusChangInputActivity.getThemeContext(activity), BusChangInputActivity.getChangeType(activity), changeStation, BusChangInputActivity.getFromStation(activity), BusChangInputActivity.getToStation(activity), BusChangInputActivity.isForFlag(activity));

        }
    }
}
