/*
 * Shows the message list, one row per Unloadlist item, with its content, record time and an unread
 * marker. getView inflates item_ret_list only for new rows and reuses the others through a
 * RetListViewHolder kept in the view tag. The list given to the constructor is kept by reference.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetListViewHolder;

/**
 * @description 消息列表适配器
 */

public class RetListAdapter extends android.widget.BaseAdapter implements IValueNames {
    private List<Unloadlist> items = new ArrayList<Unloadlist>();
    private Context context;

    public RetListAdapter(Context context, List<Unloadlist> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int pos, View v, ViewGroup vg) {
        RetListViewHolder holder;
        Unloadlist item = items.get(pos);
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_ret_list, null);
            holder = new RetListViewHolder(this);
            holder.nameView = (TextView) v.findViewById(R.id.rt_item_name);
            holder.detailView = (TextView) v
                    .findViewById(R.id.tw_item_time);
            holder.secondIcon = (ImageView) v.findViewById(R.id.rt_item_remind_icon);
            holder.firstIcon = (ImageView) v.findViewById(R.id.iv_ret_item_icon);
            holder.itemLayout = (RelativeLayout) v.findViewById(R.id.rt_item_lay);
            v.setTag(holder);
        } else {
            holder = (RetListViewHolder) v.getTag();
        }
        if (item.content != null) {
            holder.nameView.setText(item.content);
        }
        if (item.recordtime != null) {
            // Each dash is replaced by a slash before display, so "x-y-z" shows as "x/y/z".
            String t = item.recordtime.replaceAll("-","/");
            holder.detailView.setText(t);
        }
        // Category "0" always shows the marker. For other categories a new RetListManager is built
        // on each bind, and the marker appears only when it reports the item's fbid as not read.
        if (item.category != null) {
            if (item.category.equals("0")) {
                holder.secondIcon.setVisibility(View.VISIBLE);
                holder.itemLayout.setBackgroundResource(R.drawable.bg_adapter_item);
            } else {
                if (new RetListManager(context).isSingleNotRead(item.fbid)) {
                    holder.secondIcon.setVisibility(View.VISIBLE);
                    holder.itemLayout.setBackgroundResource(R.drawable.bg_adapter_item);
                } else {
                    holder.secondIcon.setVisibility(View.GONE);
                    holder.itemLayout.setBackgroundResource(R.drawable.bg_adapter_item);
                }
            }

        }
        return v;
    }

}
