/*
 * Shows one settings chooser: the option strings for the SystemSetType given at construction.
 * getView inflates a new row on every call without reusing convertView, and draws the option saved
 * in shared preferences for that type in the theme colour. The first, middle and last rows get
 * their own backgrounds, and the last row hides its divider. Each row gets a
 * SystemSetItemClickListener with its position, and the static getSetType and getItems accessors
 * expose the type and options.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.SystemSetType;
import com.galbetra.androidapi.util.SharedPreUtil;

import unnamed.SystemSetItemClickListener;

/**
 * @description 系统设置的列表适配器
 */

public class SystemSetAdapter extends BaseAdapter implements IValueNames {
    private String[] items;
    /**
     * Overwritten by every getView call, so it holds the text view of the row built last.
     */
    public TextView itemText;
    private ListView listView;
    private SystemSetType setType;

    public SystemSetAdapter(Context context, int type) {
        super(context);
    }

    public SystemSetAdapter(Context context, String[] items, SystemSetType setType, ListView listView) {
        super(context);
        this.items = items;
        this.listView = listView;
        this.setType = setType;
    }

    public static SystemSetType getSetType(SystemSetAdapter adapter) {
        return adapter.setType;
    }

    public static String[] getItems(SystemSetAdapter adapter) {
        return adapter.items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public String getItem(int pos) {
        return items[pos];
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    Drawable firstItemBackground;
    Drawable middleItemBackground;
    Drawable lastItemBackground;

    @Override
    public View getView(final int pos, View v, ViewGroup vg) {
        v = LayoutInflater.from(context).inflate(R.layout.item_system_set, null);
        itemText = (TextView)v.findViewById(R.id.system_set_item_txt);
        ImageView itemLine = (ImageView)v.findViewById(R.id.line);
        // Each type reads its own preference key and defaults to position 0, so with nothing saved
        // the first option is highlighted.
        if (setType == SystemSetType.REFRESH_INTERNAL) {
            if (pos == SharedPreUtil.getIntValue(context,"sp_refresh_pos", 0)) {
                itemText.setTextColor(context.getResources().getColor(R.color.app_theme));
            }
        }
        if (setType == SystemSetType.REMIND_METHOD) {
            if (pos == SharedPreUtil.getIntValue(context,"sp_notice_pos", 0)) {
                itemText.setTextColor(context.getResources().getColor(R.color.app_theme));
            }
        }
        if (setType == SystemSetType.REMIND_STATIONNUM) {
            if (pos == SharedPreUtil.getIntValue(context,"sp_arrive_pos", 0)) {
                itemText.setTextColor(context.getResources().getColor(R.color.app_theme));
            }
        }
        itemText.setText(items[pos]);
        // Position 0 takes the first-row background even when it is also the last row, so a
        // one-item list keeps its divider.
        if (pos == 0) {
            firstItemBackground = context.getResources().getDrawable(R.drawable.bg_chooser_first);
            v.setBackgroundDrawable(firstItemBackground);
        } else if (pos == items.length - 1) {
            lastItemBackground = context.getResources().getDrawable(R.drawable.bg_chooser_last);
            itemLine.setVisibility(View.INVISIBLE);
            v.setBackgroundDrawable(lastItemBackground);
        } else {
            middleItemBackground = context.getResources().getDrawable(R.drawable.bg_chooser_middle);
            v.setBackgroundDrawable(middleItemBackground);
        }
        // The listener is given the row's position, since the row is rebuilt on every bind.
        v.setOnClickListener(new SystemSetItemClickListener(this,pos));
        return v;
    }
}
