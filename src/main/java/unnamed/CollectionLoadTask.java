/*
 * Loads saved favourite stops from the local database on a worker thread, then applies them to the
 * BusHolder on the UI thread. Applying them caps the list at 15 entries and carries each line's
 * latest value over from the holder's line-stop list. It then binds or refreshes the favourites
 * adapter and either schedules or removes the periodic refresh. doInBackground and onPostExecute
 * only delegate to loadCollections and applyCollections.
 */
package unnamed;

import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.adapter.CollectionEstopAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.holder.BusHolder;
import com.galbetra.app.bus.model.bus.CollectionEStop;

import java.util.List;

public class CollectionLoadTask extends AsyncTask
{
    private CollectionLoadTask(final BusHolder holder)
    {
        this.holder = holder;
    }

    /**
     * The handler argument is not kept; only the holder is stored.
     */
    public CollectionLoadTask(final BusHolder holderTmp, final BusHandler busHandler)
    {
        this(holderTmp);
    }
    
    @SuppressWarnings("unchecked")
    protected List<CollectionEStop> loadCollections(final Object... params)
    {
        return new Collection_EStopManager(holder.context).selectedAll();
    }
    
    @SuppressWarnings("unchecked")
    protected void applyCollections(final List<CollectionEStop> datas)
    {
        super.onPostExecute(datas);
        // Settings are loaded before anything else; the refresh delay used at the end is read from
        // getEstopSetting.
        BusHolder.loadSettings(holder);
        // The nearby-stop list is cleared here because it is reused as the buffer for trimming the
        // favourites.
        BusHolder.getNearbyStops(holder).clear();
        BusHolder.setFavouriteStops(holder, datas);
        // Trimming happens only above 15 entries. With 20 favourites, items 0 to 14 are copied
        // into the nearby list, then the favourites are cleared and refilled with those 15, and
        // the nearby list keeps the same 15. With 15 or fewer, nothing changes.
        if (BusHolder.getFavouriteStops(holder) != null && BusHolder.getFavouriteStops(holder).size() > 15)
        {
            for (int i = 0; i < BusHolder.getFavouriteStops(holder).size(); i++)
            {
                if (i < 15)
                    BusHolder.getNearbyStops(holder).add(BusHolder.getFavouriteStops(holder).get(i));
            }
            BusHolder.getFavouriteStops(holder).clear();
            BusHolder.getFavouriteStops(holder).addAll(BusHolder.getNearbyStops(holder));
        }
        // 把公交管家站点中已有的latest赋值到同一线路的收藏站点
        if (BusHolder.getLineStops(holder) != null)
        {
            // Each favourite starts at -1 and takes the latest of the first line stop with the
            // same lineId. It stays -1 when no line stop shares its line.
            for (final CollectionEStop stopCollection : (List<CollectionEStop>) BusHolder
                    .getFavouriteStops(holder))
            {
                stopCollection.latest = -1;
                for (final CollectionEStop stopBus : (List<CollectionEStop>) BusHolder
                        .getLineStops(holder))
                    if (stopCollection.lineId == stopBus.lineId)
                    {
                        stopCollection.latest = stopBus.latest;
                        break;
                    }
            }
        }
        // The adapter, the list binding and the click listener are set up only on the first run;
        // later runs just hand the new favourites to the existing adapter.
        if (BusHolder.getCollectionEstopAdapter(holder) == null)
        {
            BusHolder.setCollectionEstopAdapter(holder, new CollectionEstopAdapter(
                            holder.context,
                            BusHolder.getFavouriteStops(holder), false));
            BusHolder.getCollectionListView(holder).setAdapter(
                            BusHolder.getCollectionEstopAdapter(holder));
            BusHolder.getCollectionListView(holder)
                    .setOnItemClickListener(
                            BusHolder.getItemClickListener(holder));
        }
        else
            BusHolder.getCollectionEstopAdapter(holder).setList(
                    BusHolder.getFavouriteStops(holder));
        // Any non-null list, including an empty one, loads the collection stops and posts
        // refreshRunnable after refreshInterval. Only a null result removes the handler callbacks.
        if (datas != null )
        {
            BusHolder.loadCollectionStops(holder, BusHolder.getFavouriteStops(holder));
            holder.handler.postDelayed(holder.refreshRunnable, BusHolder.getEstopSetting(holder).refreshInterval);
        }
        else if (datas == null || datas.size() == 0)
            holder.removeHandlerCallBack();
    }

    @Override
    protected Object doInBackground(final Object[] params)
    {
        return loadCollections(params);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(final Object datas)
    {
        applyCollections((List<CollectionEStop>) datas);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    final BusHolder           holder;

}
