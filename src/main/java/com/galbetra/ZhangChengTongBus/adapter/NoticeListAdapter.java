/*
 * Shows the notice list, one row per NoticeList item, with its title, content, record time and a
 * remind icon. getView inflates item_notice_list only for new rows and caches the views in a
 * NoticeListViewHolder stored as the view tag. The list passed to the constructor is kept by
 * reference, so later changes to it appear once the adapter is notified.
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
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.ArrayList;
import java.util.List;

import unnamed.NoticeListViewHolder;

/**
 * @description 公告列表的适配器
 */

public class NoticeListAdapter extends android.widget.BaseAdapter implements IValueNames {
    private List<NoticeList> items = new ArrayList<NoticeList>();
    private Context context;

    public NoticeListAdapter(Context context, List<NoticeList> items) {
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
        NoticeListViewHolder holder;
        NoticeList item = items.get(pos);
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_notice_list, null);
            holder = new NoticeListViewHolder(this);
            holder.titleView = (TextView) v.findViewById(R.id.tw_title);
            holder.icon = (ImageView)v.findViewById(R.id.notice_remind_icon);
            holder.contentView = (TextView) v
                    .findViewById(R.id.tw_content);
            holder.timeView = (TextView) v.findViewById(R.id.tw_item_time);
            holder.itemLayout = (RelativeLayout) v.findViewById(R.id.notice_list_item_lay);
            v.setTag(holder);
        } else {
            holder = (NoticeListViewHolder) v.getTag();
        }
        if (item.title != null) {
            holder.titleView.setText(item.title);
        }
        if (item.content != null) {
            holder.contentView.setText(item.content);
        }
        if (item.recordtime != null) {
            holder.timeView.setText(item.recordtime);
        }
        // Category "0" shows the remind icon, and any other non-null category hides it; both
        // branches set the same background.
        if (item.category != null) {
            if (item.category.equals("0")) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.itemLayout.setBackgroundResource(R.drawable.bg_adapter_item);
            } else {
                holder.icon.setVisibility(View.GONE);
                holder.itemLayout.setBackgroundResource(R.drawable.bg_adapter_item);
            }

        }
        return v;
    }

}
