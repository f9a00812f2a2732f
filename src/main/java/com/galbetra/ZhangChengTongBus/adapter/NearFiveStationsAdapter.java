/*
 * Lists nearby stations, each row showing the name and the distance in metres without decimals,
 * with the location icon hidden on the last row. The list constructor registers the adapter as its
 * ListView's click listener. A click dismisses NearByFragment's drop-down popup and passes the
 * chosen station to that fragment. setList swaps in a new list and redraws the rows.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import unnamed.NearFiveStationsViewHolder;

public class NearFiveStationsAdapter extends BaseAdapter implements
        AdapterView.OnItemClickListener, IValueNames{

    public List<Station> sortedStations = new ArrayList<Station>();
    private List<Station> stations;
    private NearFiveStationsViewHolder holder;
    private ListView listView;
    private final int normalType = 0;
    private final int lastType = 1;
    private boolean calculated = false;
    public boolean isEndCaculate;  //是否结束计算

    /**
     * Leaves stations null, so getCount cannot run until setList supplies a list.
     */
    public NearFiveStationsAdapter(Context context, int type) {
        super(context);
    }

    public NearFiveStationsAdapter(Context context, List<Station> stations, ListView listView, boolean flag) {
        super(context);
        this.stations = stations;
        this.listView = listView;
        listView.setOnItemClickListener(this);
        // Stores the caller's flag as isEndCaculate.
        isEndCaculate = flag;
    }

    @Override
    public int getCount() {
        return stations.size();
    }

    @Override
    public Station getItem(int position) {
        return stations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the station's own id as the row id.
        return stations.get(position).id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // New rows get a holder stored in their tag, and recycled rows reuse it. The holder field
        // is overwritten on each call, so it only refers to the row bound last.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_near_station, null);
            holder = new NearFiveStationsViewHolder(this);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_near_station);
            holder.distanceView = (TextView) convertView
                    .findViewById(R.id.tv_near_distance);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.iv_line_location_point);
            convertView.setTag(holder);
        } else {
            holder = (NearFiveStationsViewHolder) convertView.getTag();
        }
        // Only the last row hides the icon, and every other row shows it again, because recycled
        // views may carry the hidden state.
        if (position == stations.size() - 1) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(stations.get(position).name);
        // Example: a distance of 350.7 is shown through Util.getNoDecimalPoint with "m" appended.
        holder.distanceView.setText(Util.getNoDecimalPoint(stations.get(position).distance) + "m");
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Depends on the static NearByFragment.instance and its popup being set when a row is
        // clicked.
        NearByFragment.instance.popupWindow_pull_down.dismiss();
        // The item is read through the parent's adapter, so the position matches even when the
        // ListView wraps this adapter.
        Station item = (Station) parent.getAdapter().getItem(position);
        NearByFragment.instance.getStationInfo(item);
    }

    public void setList(List<Station> stations) {
        this.stations = stations;
        notifyDataSetChanged();
    }
}
