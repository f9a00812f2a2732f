/*
 * Shows one section of search history: AutoItem entries that are stations, places or lines, each
 * with an icon, a name, an optional keyword line and a distance, inside a SeparatedListAdapter. In
 * editable mode, every row whose iconId is not R.mipmap.location_nor offers a delete icon whose
 * listener gets this adapter, the item and its position. The static getters expose the context,
 * list and section adapter to such helpers. setList swaps the backing list and redraws.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.SeparatedListView.SeparatedListAdapter;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryItemDeleteListener;
import unnamed.HistoryItemViewHolder;

public class HistoryItemAdapter extends android.widget.BaseAdapter implements IValueNames {

    private Context context;

    private List<AutoItem> items = new ArrayList<AutoItem>();

    private int mode;
    private boolean editable = false;

    /**
     * The section adapter this list belongs to. It is stored only to be handed out by
     * getSectionAdapter.
     */
    private SeparatedListAdapter sectionAdapter;

    public HistoryItemAdapter(Context context,
                              List<AutoItem> items,
                              int mode,
                              boolean editable,
                              SeparatedListAdapter sectionAdapter) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.editable = editable;
        this.sectionAdapter = sectionAdapter;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        HistoryItemViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_changestation_history, null);
            holder = new HistoryItemViewHolder(this);
            holder.firstIcon = (ImageView) view.findViewById(R.id.iv_history_item_icon);
            holder.nameView = (TextView) view.findViewById(R.id.tv_history_item_name);
            holder.keywordView = (TextView) view
                    .findViewById(R.id.tv_history_item_keyword);
            holder.secondIcon = (ImageView) view.findViewById(R.id.iv_history_item_delete);
            holder.typeView = (TextView) view
                    .findViewById(R.id.tv_history_item_distance);
            holder.thirdIcon = (ImageView) view.findViewById(R.id.iv_history_item_divider);

            view.setTag(holder);

        } else {
            holder = (HistoryItemViewHolder) view.getTag();
        }


        AutoItem item = items.get(position);
        // The last row's divider runs full width; all other rows are inset 10dp on the left.
        if (position == items.size() - 1) {
            holder.thirdIcon.setPadding(0, 0, 0, 0);
        } else {
            holder.thirdIcon.setPadding(SystemUtils.dip2px(context, 10f), 0, 0, 0);
        }

        if (item != null) {
            holder.nameView.setText(item.name);

            // type chooses the icon and the second line. "type_station" hides the keyword line,
            // "type_poi" shows abbr, and "type_line" shows the direction string followed by
            // keyword, or nothing when keyword is empty.
            if (item.type != null && item.type.equals("type_station")) {
                holder.firstIcon.setImageResource(R.mipmap.icon_nav_bus);
                holder.keywordView.setText("");
                holder.keywordView.setVisibility(View.GONE);
            } else if (item.type != null && item.type.equals("type_poi")) {
                holder.firstIcon.setImageResource(R.mipmap.icon_search_location);
                holder.keywordView.setVisibility(View.VISIBLE);
                holder.keywordView.setText(item.abbr);
            } else if (item.type != null && item.type.equals("type_line")) {
                holder.firstIcon.setImageResource(R.mipmap.icon_search_busline);
                holder.keywordView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.keyword)) {
                    holder.keywordView.setText(context.getString(R.string.direction) + item.keyword);
                } else {
                    holder.keywordView.setText("");
                }
            }

            // A distance of 0 shows nothing. Otherwise the value is truncated to whole meters
            // between the prefix and unit strings; for example, 152.7 shows prefix + "152" + unit.
            holder.typeView.setText(item.distance == 0 ? "" : context.getString(R.string.history_distance_prefix) + (int) item.distance + context.getString(R.string.unit_meter));
        }

        if (editable) {
            // A location_nor row keeps the delete icon INVISIBLE, holding its space, and shows the
            // distance instead.
            if (item.iconId == R.mipmap.location_nor) {
                holder.secondIcon.setVisibility(View.INVISIBLE);
                holder.typeView.setVisibility(View.VISIBLE);
            } else {
                holder.secondIcon.setVisibility(View.VISIBLE);
                holder.typeView.setVisibility(View.GONE);
                // The listener is rebuilt on every bind, so it holds this row's item and position
                // rather than those of the row the view last showed.
                holder.secondIcon.setOnClickListener(new HistoryItemDeleteListener(this, item, position));
            }
        } else {
            holder.secondIcon.setVisibility(View.GONE);
            holder.typeView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void setList(List<AutoItem> list) {
        // Takes the list by reference, without a copy.
        items = list;
        notifyDataSetChanged();
    }

    public static Context getContext(HistoryItemAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the live list, so removing from it changes what the adapter shows after
     * notifyDataSetChanged.
     */
    public static List getItems(HistoryItemAdapter adapter) {
        return adapter.items;
    }

    public static SeparatedListAdapter getSectionAdapter(HistoryItemAdapter adapter) {
        return adapter.sectionAdapter;
    }
}
