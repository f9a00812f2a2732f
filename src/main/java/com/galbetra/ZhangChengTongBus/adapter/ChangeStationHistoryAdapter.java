/*
 * Lists the saved search history entries. Each row shows a name, an icon and an address chosen by
 * the entry's type, plus a delete button. getView reuses the cached row views and attaches a fresh
 * DeletePoiClickListener to each row, given this adapter, the item and its position. The static
 * contextOf and itemsOf accessors let that listener reach the adapter's context and item list.
 * setList replaces the list reference and redraws.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeStationHistoryViewHolder;
import unnamed.DeletePoiClickListener;

public class ChangeStationHistoryAdapter extends BaseAdapter implements IValueNames {
    private Context historyContext;
    private List<AutoItem> items = new ArrayList<AutoItem>();

    public ChangeStationHistoryAdapter(Context context, List<AutoItem> items) {
        super(context);
        this.historyContext = context;
        this.items = items;
    }

    // accessors used by the delete click listener
    public static Context contextOf(ChangeStationHistoryAdapter adapter) {
        return adapter.historyContext;
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect the rows shown.
     */
    public static List<AutoItem> itemsOf(ChangeStationHistoryAdapter adapter) {
        return adapter.items;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeStationHistoryViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(historyContext);
            convertView = inflater.inflate(R.layout.item_changestation_history, null);
            holder = new ChangeStationHistoryViewHolder(this);

            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_danmu_time);
            holder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_item_change_stion_delete);
            holder.ivLine = (ImageView) convertView.findViewById(R.id.iv_item_changestation_line);
            holder.tvAddr = (TextView) convertView.findViewById(R.id.tv_item_changestation_addr);
            holder.ivLoc = (ImageView) convertView.findViewById(R.id.iv_item_changestation_loc);
            convertView.setTag(holder);
        } else {
            holder = (ChangeStationHistoryViewHolder) convertView.getTag();
        }

        AutoItem item = items.get(position);
        // The last row gets no left padding on its connector image, and every other row gets 10dp
        // converted to pixels.
        if (position == items.size() - 1) {
            holder.ivLine.setPadding(0, 0, 0, 0);
        } else {
            holder.ivLine.setPadding(SystemUtils.dip2px(historyContext, 10.0F), 0, 0, 0);
        }
        if (item != null) {
            // item.type must be non-null. "type_station" shows the bus icon and hides the address,
            // and any other value shows the location icon with abbr as the address.
            if (item.type.equals("type_station")) {
                holder.ivLoc.setImageResource(R.mipmap.icon_nav_bus);
                holder.tvAddr.setVisibility(View.GONE);
            } else {
                holder.ivLoc.setImageResource(R.mipmap.icon_search_location);
                holder.tvAddr.setVisibility(View.VISIBLE);
                holder.tvAddr.setText(item.abbr);
            }
            holder.tvName.setText(item.name);
            //删除标记图标
            holder.ivDelete.setVisibility(View.VISIBLE);
            //删除按钮的点击监听
            holder.ivDelete.setOnClickListener(new DeletePoiClickListener(this, item, position));
        }

        return convertView;
    }

    /**
     * Keeps the passed list itself, not a copy, and then requests a redraw.
     */
    public void setList(List<AutoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
