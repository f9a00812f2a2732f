/*
 * Backs an expandable list of offline-map cities grouped by province. Each group is one entry of
 * cities, and its children are the list that citiesByProvince holds under that entry's province.
 * Child rows bind a City to a ChildHolder, and every bind records the holder in displayedHolders.
 * As a DownloadObserver, the adapter takes a locked snapshot of those holders on each progress or
 * state callback and posts a runnable onto the view of every holder whose city name matches.
 * Expanding a group hides the soft keyboard, selects that group, collapses every other group and,
 * after 200 ms, runs an ExpandChildRunnable.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager.DownloadObserver;
import com.galbetra.ZhangChengTongBus.widget.PinnedHeaderExpandableListView;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ChildHolderDataAltRunnable;
import unnamed.ChildHolderDataRunnable;
import unnamed.ExpandChildRunnable;
import unnamed.MapOfflineExpandHolder;

public class MapOfflineExpandAdapter extends BaseExpandableListAdapter implements DownloadObserver {

    /**
     * A holder is added on every child bind, and nothing in this class removes one. A recycled
     * holder can therefore appear more than once, and a callback then posts once per copy.
     */
    private ArrayList<ChildHolder> displayedHolders = new ArrayList<ChildHolder>();

    private LayoutInflater inflater;
    private List<City> cities;
    /**
     * Keyed by province name. Every group city's provice must be a key here, or getChild,
     * getChildrenCount and getChildView throw NullPointerException.
     */
    private HashMap<String, List<City>> citiesByProvince;

    private Context context;
    private PinnedHeaderExpandableListView listView;

    public MapOfflineExpandAdapter(final Context context, final List<City> cities,
                                   final HashMap<String, List<City>> citiesByProvince, final PinnedHeaderExpandableListView listView) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.cities = cities;
        this.citiesByProvince = citiesByProvince;
        this.listView = listView;
    }

    /**
     * Static accessor that hands out the list view of the given adapter.
     */
    public static PinnedHeaderExpandableListView getListView(MapOfflineExpandAdapter adapter) {
        return adapter.listView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the whole province list rather than the single child; childPosition is not used.
        final City city = cities.get(groupPosition);
        final List<City> cs = citiesByProvince.get(city.provice);
        return cs;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, and hasStableIds reports true for them.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        Object obj = null;
        if (convertView != null) {
            obj = convertView.getTag();
        }
        final City group_city = cities.get(groupPosition);
        final City child_city = citiesByProvince.get(group_city.provice).get(childPosition);

        ChildHolder holder;
        // Only a tag that is a ChildHolder is reused; any other convertView is replaced by a fresh
        // inflation.
        if (obj != null && obj instanceof ChildHolder) {
            holder = (ChildHolder) obj;
        } else {
            convertView = inflater.inflate(R.layout.adapter_map_offline_manager_item, null);
            holder = new ChildHolder(context, child_city, convertView, 1);
            convertView.setTag(holder);
        }
        // Adding under the same lock that getDisplayedHolders uses keeps observer callbacks from
        // copying the list while it changes.
        synchronized (displayedHolders) {
            displayedHolders.add(holder);
        }
        if (child_city != null) {
            // The city's totalSize is refreshed from DownloadManager by city name before the
            // holder is bound, so the row shows the current count.
            child_city.totalSize = DownloadManager.getInstance(context).countCitySize(child_city.name);
            holder.setAllData(child_city, holder);
            DownloadManager.getInstance(context).getSingleUpdateInfo(child_city);
        }


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        final City city = cities.get(groupPosition);
        final List<City> cs = citiesByProvince.get(city.provice);
        return cs.size();
    }

    public ArrayList<ChildHolder> getDisplayedHolders() {
        synchronized (displayedHolders) {
            // Callers iterate over a copy taken under the lock, so later binds cannot disturb
            // their loop.
            return new ArrayList<ChildHolder>(displayedHolders);
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cities.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return cities.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        MapOfflineExpandHolder holder;

        if (convertView == null) {
            holder = new MapOfflineExpandHolder(this);
            convertView = inflater.inflate(R.layout.adapter_map_offline_expand_group, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (MapOfflineExpandHolder) convertView.getTag();
        }

        final City city = cities.get(groupPosition);
        // The group row is labelled with the province of its group city; the arrow icon reflects
        // the expanded state.
        holder.nameView.setText(city.provice);
        if (isExpanded) {
            holder.icon.setImageResource(R.mipmap.bus_detial_slide_up);
        } else {
            holder.icon.setImageResource(R.mipmap.bus_detial_slide_down);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onDownloadProgressed(City city) {
        for (ChildHolder holder : getDisplayedHolders()) {
            // Holders are matched by the name of the city they currently show, so a recycled
            // holder only reacts to its own city.
            if (city.name.equals(holder.getData().name)) {
                // The update is posted onto the row's view, so it runs on the UI thread that owns
                // the view.
                holder.rl_child_main.post(new ChildHolderDataAltRunnable(this, holder, city));
            }
        }
    }

    @Override
    public void onDownloadStateChanged(City city) {
        for (ChildHolder holder : getDisplayedHolders()) {
            if (city.name.equals(holder.getData().name)) {
                holder.rl_child_main.post(new ChildHolderDataRunnable(this, holder, city));
            }
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(listView.getWindowToken(), 0);
        //1.when city expand,scroll list view to top
        listView.setSelectedChild(groupPosition, -1, true);
        //2.on expanding one city,collapse others
        if (cities != null && !cities.isEmpty()) {
            // Every group except the one just expanded is collapsed.
            for (int i = 0; i < cities.size(); i++) {
                if (groupPosition != i)
                    listView.collapseGroup(i);
            }
        }

        // The Handler is tied to the looper of the calling thread and runs ExpandChildRunnable
        // after a 200 ms delay.
        Handler handler = new Handler();
        handler.postDelayed(new ExpandChildRunnable(this, groupPosition), 200);
    }

}
