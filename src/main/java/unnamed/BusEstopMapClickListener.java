/*
 * Opens BusStopOnMapActivity for a station row once the adapter's bus stop data is loaded. It
 * passes the clicked station when it has usable coordinates. If not, it passes the nearest usable
 * station at a lower index, or for the first row the first usable station in the list. The line
 * from the bus stop data is passed along with it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.adapter.BusEstopListAdapter;
import com.galbetra.app.bus.model.bus.Station;

import java.io.Serializable;

public class BusEstopMapClickListener implements View.OnClickListener {


    final BusEstopListAdapter adapter;
    final Station station;
    final int position;

    public BusEstopMapClickListener(BusEstopListAdapter busEstopListAdapter,Station station, int position) {
        this.adapter = busEstopListAdapter;
        this.station = station;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With no bus stop data the click does nothing.
        if (BusEstopListAdapter.getBusEstop(adapter) != null) {
            Intent intent = new Intent(adapter.context,
                    BusStopOnMapActivity.class);
            // 当前站点没有有效坐标时，向前查找最近一个有坐标的站点
            if ( this.station.pos == null || this.station.pos[1].equals("0") || this.station.pos[0].equals("0") ) {
                // Row 0 has no earlier stations, so the search runs forward from index 0. Index 0
                // fails the check again, and the search effectively starts at index 1.
                if ( this.position == 0 ) {
                    for ( int i = 0; i < BusEstopListAdapter.getStations(adapter).size(); i++ ) {
                        if ( ((Station) BusEstopListAdapter.getStations(adapter).get(i)).pos != null && !((Station) BusEstopListAdapter.getStations(adapter).get(i)).pos[1].equals("0") && !((Station) BusEstopListAdapter.getStations(adapter).get(i)).pos[0].equals("0") ) {
                            intent.putExtra("cur_station", (Serializable) BusEstopListAdapter.getStations(adapter).get(i));
                            break;
                        }
                    }
                } else {
                    // Example: a click on position 4 checks indices 3, 2, 1, 0 and takes the first
                    // usable one. If none qualifies, no cur_station extra is added, but the
                    // activity is still started.
                    for ( int i = this.position -1; i >= 0; i--) {
                        if ( ((Station) BusEstopListAdapter.getStations(adapter).get(i)).pos != null && !((Station) BusEstopListAdapter.getStations(adapter).get(i)).pos[1].equals("0") && !((Station) BusEstopListAdapter.getStations(adapter).get(i)).pos[0].equals("0") ) {
                            intent.putExtra("cur_station", (Serializable) BusEstopListAdapter.getStations(adapter).get(i));
                            break;
                        }
                    }
                }
            } else {
                intent.putExtra("cur_station", this.station);
            }
            intent.putExtra("cur_line", BusEstopListAdapter.getBusEstop(adapter).line_home);
            adapter.context.startActivity(intent);
        }
    }
}
