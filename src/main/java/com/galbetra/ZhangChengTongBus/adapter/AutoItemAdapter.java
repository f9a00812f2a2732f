/*
 * Feeds AutoItem search suggestions into rows of the item_station layout. Each row shows the
 * item's name with the first occurrence of highlightText colored, an icon and subtitle chosen by
 * the item's type, and an arrow whose left padding depends on whether the row is the last. The
 * adapter keeps the caller's list by reference; setList swaps in a new list and highlight and
 * refreshes the view.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutoItemViewHolder;

public class AutoItemAdapter extends BaseAdapter implements IValueNames {

    /**
     * Replaced by the list passed to a constructor or setList; the adapter reads and clears that
     * same object.
     */
    private List<AutoItem> items = new ArrayList<AutoItem>();
    /**
     * 高亮文字
     */
    private String highlightText;
    private Context context;

    /**
     * Without a highlight, highlightText stays null and titles are shown plain.
     */
    public AutoItemAdapter(Context context, List<AutoItem> items) {
        super(context);
        this.context = context;
        this.items = items;
    }

    public AutoItemAdapter(Context context, List<AutoItem> items, String highlightText) {
        super(context);
        this.context = context;
        this.items = items;
        this.highlightText = highlightText;
    }

    /**
     * Empties the list object the caller supplied, so the caller's list is cleared as well; the
     * view is not refreshed here.
     */
    public void clearList() {
        this.items.clear();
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
        // Rows have no stable ids; every position reports 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AutoItemViewHolder holder;
        // A new row is inflated only when there is no recycled view; its child views are cached in
        // a holder stored as the tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_station, null);
            holder = new AutoItemViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.type_icon_view);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_view);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle_view);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow_view);
            holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.ll_container);
            convertView.setTag(holder);
        } else {
            holder = (AutoItemViewHolder) convertView.getTag();
        }

        AutoItem item = items.get(position);
        // A null item leaves the row with whatever a recycled view showed before.
        if (item != null) {
            SpannableString sp = new SpannableString(item.name);
            // Only the first occurrence is highlighted: name "Central Station" with highlightText
            // "Station" gives index 8, and the span covers characters 8 to 15 in #485aea. A null
            // highlight or no match sets the plain name.
            int index = highlightText == null ? -1 : item.name.indexOf(highlightText);
            if (index != -1) {
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#485aea")), index, index+highlightText.length(), Spanned.SPAN_COMPOSING);
                holder.titleView.setText(sp);
            } else {
                holder.titleView.setText(item.name);
            }

            // The type string picks icon and subtitle: stations have no subtitle, points of
            // interest show abbr, and lines show the direction string followed by keyword. A null
            // type hides the icon while keeping its space, and hides the subtitle.
            if (item.type != null ) {
                holder.iconView.setVisibility(View.VISIBLE);
                if (item.type.equals("type_station")) {
                    holder.iconView.setImageResource(R.drawable.im_station_list);
                    holder.subtitleView.setVisibility(View.GONE);
                } else if (item.type.equals("type_poi")) {
                    holder.iconView.setImageResource(R.drawable.im_search_position);
                    holder.subtitleView.setText(item.abbr);
                    holder.subtitleView.setVisibility(View.VISIBLE);
                } else if (item.type.equals("type_line")) {
                    holder.iconView.setImageResource(R.drawable.im_direction_go);
                    holder.subtitleView.setText(getString(R.string.direction) + item.keyword);
                    holder.subtitleView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.iconView.setVisibility(View.INVISIBLE);
                holder.subtitleView.setVisibility(View.GONE);
            }

            // 是否是最后一项
            if (position == items.size() - 1) {
                // The last row's arrow has no left padding; other rows get 10 dp converted to
                // pixels.
                holder.arrowView.setPadding(0, 0, 0, 0);
            } else {
                holder.arrowView.setPadding(SystemUtils.dip2px(context, 10), 0, 0 ,0);
            }
        }

        return convertView;
    }

    /**
     * Replaces the list reference and the highlight together and asks the view to redraw, so
     * titles are re-highlighted with the new text.
     */
    public void setList(List<AutoItem> items, String highlightText){
        this.items = items;
        this.highlightText = highlightText;
        notifyDataSetChanged();
    }
}
