/*
 * Toggles a get-off reminder for one station row of BusEstopListAdapter. If the station is not yet
 * the get-off station, the click tells the adapter's listener, starts GetOffBusService with the
 * station's coordinates, name, line id and request station id, and saves the station id under
 * downStationId. It then marks this station, matched by id, as the only get-off station in the
 * list. Clicking again stops the service, clears the flag and saves -1. Either way the adapter is
 * redrawn.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.BusEstopListAdapter;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public class BusEstopGetOffClickListener implements View.OnClickListener {

    final BusEstopListAdapter adapter;
    final Station station;
    final int position;

    public BusEstopGetOffClickListener(BusEstopListAdapter busEstopListAdapter,Station station,  int position) {
        this.adapter = busEstopListAdapter;
        this.station = station;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent serIntent = new Intent(adapter.context,
                GetOffBusService.class);
        // This flag decides the direction of the toggle; the first branch turns the reminder on
        // and the second turns it off.
        if (!this.station.isGetOffStation) {
            BusEstopListAdapter.getListener(adapter).onSelectedIndex(this.position, true);
            // 下车提醒
            serIntent.putExtra("intent_geo_lat",
                    this.station.pos[1]);
            serIntent.putExtra("intent_geo_lon",
                    this.station.pos[0]);
            serIntent.putExtra("intent_stationname",
                    this.station.name);
            serIntent.putExtra("line_id", adapter.lineId);
            serIntent.putExtra("station_id", adapter.reqStationId);
            SharedPreUtil.putIntValue(adapter.context, "downStationId", this.station.id);
            adapter.context.startService(serIntent);

            // Only the station with a matching id keeps the flag and every other station is
            // cleared, so at most one station is marked even if an earlier one was set.
            for (Station st : (List<Station>) BusEstopListAdapter.getStations(adapter)) {
                if (st.id == this.station.id) {
                    st.isGetOffStation = true;
                } else {
                    st.isGetOffStation = false;
                }
            }
            ToastUtil.showToast(adapter.context,
                    R.string.bus_getoff_open);
            view.setBackgroundResource(R.drawable.bg_yellow);
        } else {
            ToastUtil.showToast(adapter.context,
                    R.string.bus_getoff_close);
            // The intent has no extras on this path, but it names the service class, which is all
            // stopService needs to find the running service.
            adapter.context.stopService(serIntent);
            BusEstopListAdapter.getListener(adapter).onSelectedIndex(this.position, false);
            this.station.isGetOffStation = false;
            SharedPreUtil.putIntValue(adapter.context, "downStationId", -1);
        }
        // Called on both paths so rows redraw with the changed isGetOffStation flags.
        this.adapter.notifyDataSetChanged();
    }
}
