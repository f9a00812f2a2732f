/*
 * Fetches stop status for one line in the background and merges it into the favourite-stop list
 * that the BusHolder shares with its other tasks. doInBackground picks one of three request forms,
 * depending on which identifiers are set, and returns the network result unchanged. onPostExecute
 * walks the returned line's stations in order and matches each one against the favourites by line
 * id and station id. On a match it updates the holder's current-station data and the adapter.
 * Finally it copies the favourites into the holder's line-stop list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.holder.BusHolder;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;

import java.util.List;

public class BusEStopLoadTask extends BaseAsyncTask
{
    final BusHolder     holder;
    int                 lineId;
    int                 stopId;
    String              stopName;
    private String      lineName;

    public BusEStopLoadTask(final BusHolder busHolder, final Context context,
            final int lineId, final int stopId, final boolean doExists)
    {
        super(context);
        holder = busHolder;
        this.lineId = lineId;
        this.stopId = stopId;
    }

    @Override
    protected Object doInBackground(final Object... params)
    {
        BusEStopNetWork busEStopNetWork;
        // Precedence is a non-empty stop name first, then a positive stopId, then the line id and
        // line name. For example, an empty name with stopId 0 falls through to the third form.
        if (!TextUtils.isEmpty(stopName))
            busEStopNetWork = new BusEStopNetWork(context,
                    (City) MyApplication.instance.getData("cur_city"),
                    stopName, true);
        else if (stopId > 0)
            busEStopNetWork = new BusEStopNetWork(context,
                    (City) MyApplication.instance.getData("cur_city"), lineId,
                    stopId, true, -1, true);
        else
            busEStopNetWork = new BusEStopNetWork(context,
                    (City) MyApplication.instance.getData("cur_city"), lineId,
                    lineName, true);
        // The result is returned uncast; onPostExecute casts it to BusEStop and stops early on
        // null or when it has no line_home.
        final Object object = busEStopNetWork.getData();
        return object;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(final Object object)
    {
        if (object == null)
            return;
        // curPos is the index of the current station within line_home.sta and is passed to
        // bulidCurrStationBusData. It grows once per station whether or not that station matched,
        // so a match on the third station passes 2.
        int curPos = 0;
        final BusEStop stop = (BusEStop) object;
        if (stop == null || stop.line_home == null)
            return;
        for (final Station sta : stop.line_home.sta)
        {
            for (final CollectionEStop favoriteStop : (List<CollectionEStop>) BusHolder
                    .getFavouriteStops(holder))
                if (favoriteStop.lineId == stop.line_home.line.id && sta.id == favoriteStop.stationId)
                {
                    holder.bulidCurrStationBusData(stop.status,
                            stop.line_home.sta, curPos);
                    favoriteStop.latest = sta.latest;
                    BusHolder.setCurrentPos(holder, favoriteStop.lineId);
                    BusHolder.setPreviousPos(holder, sta.id);
                    BusHolder.getCollectionEstopAdapter(holder)
                            .notifyDataSetChanged();
                    // Only the first favourite matching this station is updated; the search then
                    // moves on to the next station.
                    break;
                }
            curPos++;
        }
        // Runs after the loop even when no station matched, so the line-stop list always ends up
        // holding the favourites' current contents.
        BusHolder.getLineStops(holder).clear();
        BusHolder.getLineStops(holder)
                .addAll(BusHolder.getFavouriteStops(holder));
    }

    @Override
    protected void onPreExecute()
    {
    }
}
