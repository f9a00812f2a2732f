/*
 * Turns a tapped AutoItem in the station list into a STATION-type ChangeStation that carries only
 * the name, and returns it to the activity under its current change type. Unlike the other item
 * listeners, it does not hide the keyboard, finish the activity or start a transfer match.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;

public class BusChangInputStationClickListener implements AdapterView.OnItemClickListener {
    final BusChangInputActivity activity;

    public BusChangInputStationClickListener(BusChangInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        AutoItem item=  (AutoItem) adapterView.getAdapter().getItem(i);
        if (item != null) {
            ChangeStation bStation = new ChangeStation();
            bStation.type = Change.ChangeType.STATION;
            bStation.name = item.name;
            BusChangInputActivity.returnStation(activity, BusChangInputActivity.getChangeType(activity), bStation);
        }
    }
}
