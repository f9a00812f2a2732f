/*
 * Lists the station and place suggestions for a search, coloring the first occurrence of the typed
 * highlight text inside each name. getView reuses the cached row views, drops the left padding of
 * the connector image on the last row, and picks the icon and address visibility from the item's
 * type. setList replaces the list reference and the highlight text together and then redraws.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeStationViewHolder;

public class ChangeStationAdapter extends BaseAdapter implements IValueNames {
    private List<ChangeStation> stations = new ArrayList<ChangeStation>();
    /**
     * Must be non-null whenever a row has a non-empty name, since indexOf and length are called on
     * it.
     */
    private String highlight;
    /**
     * The same context passed to the base class. It is used for inflating rows and converting dip
     * to pixels.
     */
    private Context viewContext;
    /**
     * One instance is shared by all rows and replaced on each bind that has a non-empty name, so
     * it only describes the row being bound at that moment.
     */
    SpannableString highlightedName;

    public ChangeStationAdapter(Context context, List<ChangeStation> stations, String highlight) {
        super(context);
        this.viewContext = context;
        this.stations = stations;
        this.highlight = highlight;
    }

    @Override
    public int getCount() {
        return stations.size();
    }

    @Override
    public Object getItem(int position) {
        return stations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeStationViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewContext);
            convertView = inflater.inflate(R.layout.item_changestation, null);
            holder = new ChangeStationViewHolder(this);

            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_danmu_time);
            holder.tvAddr = (TextView) convertView.findViewById(R.id.tv_item_changestation_addr);
            holder.ivLoc = (ImageView) convertView.findViewById(R.id.iv_item_changestation_loc);
            holder.ivLine = (ImageView) convertView.findViewById(R.id.iv_item_changestation_line);
            convertView.setTag(holder);
        } else {
            holder = (ChangeStationViewHolder) convertView.getTag();
        }

        ChangeStation station = stations.get(position);
        //最后一条station去掉padding
        if (position == stations.size() - 1) {
            holder.ivLine.setPadding(0, 0, 0, 0);
        } else {
            holder.ivLine.setPadding(SystemUtils.dip2px(viewContext, 10.0F), 0, 0, 0);
        }
        if (station != null) {
            String stationName = station.name;
            // A null or empty name clears tvName.
            if (!TextUtils.isEmpty(stationName)) {
                highlightedName = new SpannableString(stationName);

                // Only the first match is colored. For example, name "Central Park" with highlight
                // "Park" gives start 8 and a span from 8 to 12. An empty highlight matches at 0
                // and gives a zero-length span.
                int start = stationName.indexOf(highlight);

                if (start != -1) {
                    highlightedName.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#485aea")),
                            start, start + highlight.length(), Spannable.SPAN_COMPOSING);
                    holder.tvName.setText(highlightedName);
                } else
                    holder.tvName.setText(stationName);
            } else {
                holder.tvName.setText("");
            }
            // Only the MAP type shows the address and the location icon. Every other type hides
            // the address and shows the bus icon.
            if (station.type == Change.ChangeType.MAP) {
                holder.tvAddr.setText(station.addr);
                holder.ivLoc.setImageResource(R.mipmap.icon_search_location);
                holder.tvAddr.setVisibility(View.VISIBLE);
            } else {
                holder.tvAddr.setVisibility(View.GONE);
                holder.ivLoc.setImageResource(R.mipmap.icon_nav_bus);
            }
        }
        return convertView;
    }

    /**
     * Keeps the passed list itself, not a copy, so later changes the caller makes to it appear on
     * the next redraw.
     */
    public void setList(List<ChangeStation> stations, String highlight) {
        this.stations = stations;
        this.highlight = highlight;
        notifyDataSetChanged();
    }
}
