/*
 * Sends a tapped station to the e-stop activity's selection, except for the row at position 0.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.app.bus.model.bus.Station;

public class StationItemClickListener implements AdapterView.OnItemClickListener {
    final BusEstopActivity activity;

    public StationItemClickListener(BusEstopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int i;
        Station station;
        i = position;
        station = (Station) parent.getAdapter().getItem(i);
        // Position 0 is skipped even though its item was already fetched; any other position
        // passes its station on.
        if (i != 0)
            BusEstopActivity.selectStationFromOutside(activity, station);
    }
}
