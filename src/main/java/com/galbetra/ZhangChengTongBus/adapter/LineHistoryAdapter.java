/*
 * Displays a list of history entries in a ListView, with a blank entry appended to any non-empty
 * list as a footer row. The constructor and setList both append that footer to the list they are
 * given, then copy it into the adapter's own list. getView reuses rows through a
 * LineHistoryViewHolder kept in the view tag. Because rows are recycled, each branch resets the
 * visibility, gravity and text of every view it shows or hides, switching between a footer layout
 * and a normal layout. Each normal row's delete icon gets a LineHistoryDeleteListener bound to
 * this adapter and that row's item.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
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

import unnamed.LineHistoryDeleteListener;
import unnamed.LineHistoryViewHolder;

public class LineHistoryAdapter extends android.widget.BaseAdapter implements IValueNames {
    private List<AutoItem> items = new ArrayList<AutoItem>();
    private Context context;
    private int nameGravity;

    public LineHistoryAdapter(final Context context, final List<AutoItem> items) {
        this.context = context;
        // a trailing empty item is shown as the footer row
        if (!items.isEmpty()) {
            // The footer is added to the caller's own list, so that list grows by one. An empty
            // list gets no footer, so the adapter then has zero rows.
            items.add(new AutoItem());
        }
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Static accessor that hands out the context of the given adapter.
     */
    public static Context getContext(LineHistoryAdapter adapter) {
        return adapter.context;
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
        // Every row reports id 0, and hasStableIds keeps BaseAdapter's default of false.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LineHistoryViewHolder lineHistoryViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_line_history, null);
            lineHistoryViewHolder = new LineHistoryViewHolder(this);
            lineHistoryViewHolder.firstIcon = (ImageView) convertView.findViewById(R.id.first_icon);
            lineHistoryViewHolder.nameView = (TextView) convertView.findViewById(R.id.text_one);
            nameGravity = lineHistoryViewHolder.nameView.getGravity();
            lineHistoryViewHolder.lineView = (TextView) convertView.findViewById(R.id.text_two);
            lineHistoryViewHolder.secondIcon = (ImageView) convertView.findViewById(R.id.second_icon);
            lineHistoryViewHolder.timeView = (TextView) convertView.findViewById(R.id.text);
            lineHistoryViewHolder.thirdIcon = (ImageView) convertView.findViewById(R.id.third_icon);
            lineHistoryViewHolder.startView = (TextView) convertView.findViewById(R.id.start_point);
            lineHistoryViewHolder.endView = (TextView) convertView.findViewById(R.id.over_point);
            convertView.setTag(lineHistoryViewHolder);
        } else {
            lineHistoryViewHolder = (LineHistoryViewHolder) convertView.getTag();
        }

        final AutoItem autoItem = items.get(position);
        // The last position is always the footer when rows exist. For example, with [A, B, footer]
        // the size is 3, so position 2 is the footer and position 1 (size - 2) is the last real
        // entry.
        if (position == items.size() - 1) {
            lineHistoryViewHolder.nameView.setText("");
            lineHistoryViewHolder.lineView.setText("");
            lineHistoryViewHolder.timeView.setText(R.string.rt_line_history_null);
            lineHistoryViewHolder.timeView.setVisibility(View.VISIBLE);
            // The name is centred only for the footer; the normal branch restores the saved
            // gravity.
            lineHistoryViewHolder.nameView.setGravity(Gravity.CENTER);
            lineHistoryViewHolder.thirdIcon.setVisibility(View.GONE);
            lineHistoryViewHolder.secondIcon.setVisibility(View.GONE);
            lineHistoryViewHolder.firstIcon.setVisibility(View.GONE);
            lineHistoryViewHolder.endView.setVisibility(View.GONE);
            lineHistoryViewHolder.startView.setVisibility(View.GONE);
        } else {
            // The last real entry, just above the footer, gets no left padding on its third icon.
            // Every other entry is indented by 10dp converted to pixels.
            if (position == items.size() - 2) {
                lineHistoryViewHolder.thirdIcon.setPadding(0, 0, 0, 0);
            } else {
                lineHistoryViewHolder.thirdIcon.setPadding(SystemUtils.dip2px(context, 10.0F), 0, 0, 0);
            }
            lineHistoryViewHolder.secondIcon.setVisibility(View.VISIBLE);
            lineHistoryViewHolder.timeView.setVisibility(View.GONE);
            lineHistoryViewHolder.firstIcon.setVisibility(View.VISIBLE);
            lineHistoryViewHolder.endView.setVisibility(View.VISIBLE);
            lineHistoryViewHolder.startView.setVisibility(View.VISIBLE);
            lineHistoryViewHolder.nameView.setGravity(nameGravity);
            if (!TextUtils.isEmpty(autoItem.name)) {
                // Every occurrence of the R.string.kaoladian text is removed from the name before
                // it is displayed.
                final String name = autoItem.name.replace(context.getString(R.string.kaoladian), "");
                lineHistoryViewHolder.nameView.setText(name);
            } else {
                lineHistoryViewHolder.nameView.setText("");
            }
            if (!TextUtils.isEmpty(autoItem.keyword)) {
                lineHistoryViewHolder.lineView.setText(autoItem.keyword);
            } else {
                lineHistoryViewHolder.lineView.setText("");
            }
            lineHistoryViewHolder.thirdIcon.setVisibility(View.VISIBLE);
            // A new listener is set on each bind, replacing the previous one, so a recycled row
            // always acts on the item it currently shows.
            lineHistoryViewHolder.secondIcon.setOnClickListener(new LineHistoryDeleteListener(this, autoItem));
        }
        return convertView;
    }

    /**
     * Same footer rule as the constructor, and the passed list is modified in the same way. The
     * call then redraws the list.
     */
    public void setList(List<AutoItem> items) {
        if (!items.isEmpty()) {
            items.add(new AutoItem());
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
