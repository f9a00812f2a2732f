/*
 * Displays bus lines in a ListView, one row per element, showing the line name and a destination.
 * The adapter keeps a reference to the caller's list rather than a copy. Although the list is
 * typed as BaseModel, getView casts every element to Line, so the list must hold Line objects.
 * Rows are reused through a LinePassViewHolder stored in the view tag. The last row's first icon
 * has no left padding, while every other row's first icon is indented by 10dp.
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
import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;
import java.util.List;

import unnamed.LinePassViewHolder;

public class LinePassAdapter extends android.widget.BaseAdapter implements IValueNames {

    private List<? extends BaseModel> lines = new ArrayList<>();
    private Context context;

    public LinePassAdapter(Context context, List<? extends BaseModel> lines) {
        this.context = context;
        // The list is stored by reference, so later changes made by the caller show up after
        // notifyDataSetChanged.
        this.lines = lines;
    }

    @Override
    public int getCount() {
        return lines.size();
    }

    @Override
    public Object getItem(int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LinePassViewHolder lineViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_line_pass, null);
            lineViewHolder = new LinePassViewHolder(this);
            lineViewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            lineViewHolder.firstIcon = (ImageView) convertView.findViewById(R.id.first_icon);
            lineViewHolder.secondIcon = (ImageView) convertView.findViewById(R.id.second_icon);
            lineViewHolder.lineView = (TextView) convertView.findViewById(R.id.tag);
            convertView.setTag(lineViewHolder);
        } else {
            lineViewHolder = (LinePassViewHolder) convertView.getTag();
        }

        // The cast fails with ClassCastException for any element that is not a Line. A null
        // element passes the cast and skips the binding below.
        final Line line = (Line) lines.get(position);

        // Padding is set on every bind so that a recycled row does not keep the padding of its
        // previous position.
        if (position == lines.size() - 1) {
            lineViewHolder.firstIcon.setPadding(0, 0, 0, 0);
        } else {
            lineViewHolder.firstIcon.setPadding(SystemUtils.dip2px(context, 10.0F), 0, 0, 0);
        }

        if (line != null) {
            lineViewHolder.nameView.setText(line.name);
            // When the line has no destination of its own, the destination of its first direction
            // is shown. If neither exists, the text is cleared.
            if (TextUtils.isEmpty(line.to)) {
                if (line.dire != null && line.dire.size() > 0) {
                    lineViewHolder.lineView.setText(line.dire.get(0).to);
                } else {
                    lineViewHolder.lineView.setText("");
                }
            } else {
                lineViewHolder.lineView.setText(line.to);
            }
        }

        return convertView;
    }

    /**
     * Swaps in the new list reference without copying it, then redraws the list.
     */
    public void setList(List<? extends BaseModel> lines) {
        this.lines = lines;
        notifyDataSetChanged();
    }
}
