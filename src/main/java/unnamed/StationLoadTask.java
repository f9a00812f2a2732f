/*
 * Refreshes a BusHolder's collected-stop list for one station. doInBackground returns a
 * StationListNetWork built for the current city and the station id. onComplete treats its result
 * as a StationList and matches each direction to a collection stop by line id. It copies the
 * direction's latest value onto that stop, appends the stop to the holder's history list and shows
 * that list through a CollectionEstopAdapter.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.CollectionEstopAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.ZhangChengTongBus.holder.BusHolder;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.StationListNetWork;

public class StationLoadTask extends BaseBusAsyncTask {
    private long stationId;
    private boolean withDirections;

    final BusHolder holder;

    public StationLoadTask(BusHolder holder, Context ctx, long stationid, boolean withDirections) {
        super(ctx);
        this.holder = holder;
        this.stationId = stationid;
        this.withDirections = withDirections;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object... params) {

        // cur_city is read from the application's shared data when the task runs, so the request
        // follows whichever city is current at that moment.
        StationListNetWork task = new StationListNetWork(context, (City) MyApplication.instance.getData("cur_city"), stationId, true);
        return task;
    }

    @Override
    protected void onComplete(Object result) {
        // A null result, or a list with no lines, returns without touching the UI.
        if (result == null) {
            return;
        }
        StationList obj = (StationList) result;
        if (obj == null) {
            return;
        }

        if (obj.line == null || obj.line.isEmpty()) {
            return;
        }

        Line line = null;
        for (int i = 0; i < obj.line.size(); i++) {
            line = obj.line.get(i);
            // Null lines and null directions are skipped, but line.dire itself must be non-null or
            // the inner loop throws.
            if (line == null) {
                continue;
            }
            for (int j = 0; j < line.dire.size(); j++) {
                Direction direction = line.dire.get(j);
                if (direction == null) {
                    continue;
                }

                for (CollectionEStop stop : BusHolder.getCollectionStops(holder)) {
                    if (direction.lid == stop.lineId) {
                        stop.latest = direction.latest;
                        BusHolder.getHistoryStops(holder).add(stop);
                        break;
                    }

                }
            }
        }

        // The adapter is created and attached to the list view once; later runs just hand it the
        // history list.
        if (BusHolder.getCollectionEstopAdapter(holder) == null) {
            BusHolder.setCollectionEstopAdapter(holder, new CollectionEstopAdapter(context, BusHolder.getHistoryStops(holder), false));
            BusHolder.getCollectionListView(holder).setAdapter(BusHolder.getCollectionEstopAdapter(holder));
        } else {
            BusHolder.getCollectionEstopAdapter(holder).setList(BusHolder.getHistoryStops(holder));
        }

    }

    @Override
    protected void onError(String error) {
    }

    @Override
    protected void onTodo() {

    }
}
