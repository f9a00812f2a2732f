/*
 * Keeps a station's collected state in step with a toggle on the e-stop screen, adding or removing
 * the collection. After each toggle it broadcasts a refresh action.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class CollectionToggleListener implements CompoundButton.OnCheckedChangeListener {
    final BusEstopActivity activity;

    public CollectionToggleListener(BusEstopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch first checks the current state, so a toggle that already matches it, such as
        // checking a station that is already collected, changes nothing.
        if (isChecked) {
            if (!BusEstopActivity.isCollectedFrom(activity)) {
                BusEstopActivity.collectStationFrom(activity);
            }
        } else if (BusEstopActivity.isCollectedFrom(activity)) {
            BusEstopActivity.removeCollectionFrom(activity);
        }
        // The broadcast is sent on every toggle, including ones that changed nothing.
        Intent intent = new Intent(" action_refresh_main_estop_coll");
        activity.sendBroadcast(intent);
    }
}
