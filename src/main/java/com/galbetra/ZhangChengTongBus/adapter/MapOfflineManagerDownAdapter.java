/*
 * Shows a flat list of offline-map cities, one ChildHolder row per city, using the same item
 * layout as the expandable adapter and a fixed background drawable. Every bound holder is recorded
 * in displayedHolders. The DownloadObserver callbacks take a locked snapshot of those holders and
 * post a runnable onto each row whose city name matches. notifyUpdate clears the downloading flag
 * and redraws the list.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager.DownloadObserver;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;

import unnamed.MapOfflineManagerDownDataAltRunnable;
import unnamed.MapOfflineManagerDownDataRunnable;

/**
 * Extends the package's BaseAdapter, whose constructor receives the context and which supplies the
 * context field used in getView.
 */
public class MapOfflineManagerDownAdapter extends BaseAdapter implements DownloadObserver {

    private ArrayList<City> cities;
    private boolean downloading = false;
    /**
     * A holder is added on every bind and never removed here, so a recycled holder may appear more
     * than once.
     */
    private ArrayList<ChildHolder> displayedHolders = new ArrayList<ChildHolder>();

    public MapOfflineManagerDownAdapter(Context context, final ArrayList<City> cities, final boolean downloading) {
        super(context);
        this.cities = cities;
        this.downloading = downloading;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    public ArrayList<ChildHolder> getDisplayedHolders() {
        synchronized (displayedHolders) {
            return new ArrayList<ChildHolder>(displayedHolders);
        }
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object obj = null;
        if (convertView != null) {
            obj = convertView.getTag();
        }
        final City city = cities.get(position);

        ChildHolder holder;
        // Only a ChildHolder tag is reused; otherwise a new row is inflated and given a new
        // holder.
        if (obj != null && obj instanceof ChildHolder) {
            holder = (ChildHolder) obj;
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_map_offline_manager_item, null);
            holder = new ChildHolder(context, city, convertView, 1);
            convertView.setTag(holder);
        }
        // Adding under the lock that getDisplayedHolders uses keeps callbacks from copying the
        // list mid-update.
        synchronized (displayedHolders) {
            displayedHolders.add(holder);
        }
        // The holder is rebound on every call, so a recycled row shows the city at this position
        // before the update info request.
        holder.setAllData(city, holder);
        DownloadManager.getInstance(context).getSingleUpdateInfo(city);
        // The background is set on every bind, so every row uses this drawable.
        holder.rl_child_main.setBackgroundResource(R.drawable.drawable_bus_top);
        return convertView;
    }

    public void notifyUpdate() {
        this.downloading = false;
        notifyDataSetChanged();
    }

    @Override
    public void onDownloadProgressed(City city) {
        for (ChildHolder holder : getDisplayedHolders()) {
            if (city.name.equals(holder.getData().name)) {
                holder.rl_child_main.post(new MapOfflineManagerDownDataAltRunnable(this, holder, city));
            }
        }
    }

    @Override
    public void onDownloadStateChanged(City city) {
        for (ChildHolder holder : getDisplayedHolders()) {
            // Matching by city name sends each state change only to the holders that display that
            // city.
            if (city.name.equals(holder.getData().name)) {
                holder.rl_child_main.post(new MapOfflineManagerDownDataRunnable(this, holder, city));
            }
        }
    }

}
