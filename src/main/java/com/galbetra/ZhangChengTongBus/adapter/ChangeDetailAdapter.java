/*
 * Builds the detail rows for a route's lines, one row per Line. Each row shows the line name, a
 * direction text with an optional stop count, and a live status whose text and color come from the
 * line's latest value. Both the constructor and setList fill each Line's name, from and to in
 * place from the Extend before the rows are drawn. setList reloads the shared list and the Extend
 * together, then redraws.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.ExtendType;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeDetailViewHolder;

public class ChangeDetailAdapter extends BaseAdapter implements IValueNames {
    /**
     * Holds the caller's list object after construction, so setList's clear and addAll also change
     * the caller's list.
     */
    private List<Line> lines = new ArrayList<Line>();
    private Extend extend;

    public ChangeDetailAdapter(Context context, List<Line> lines, Extend extend) {
        super(context);
        this.lines = lines;
        this.extend = extend;
        fillLineDetails();
    }

    /**
     * Each line's name, from and to are taken from the LINE-type record in extend that has the
     * same lid. When no record is found, the fields are left as they were. setList runs this again
     * after swapping in a new extend.
     */
    private void fillLineDetails() {
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            Line solutionLine = (Line) Util.getModel(ExtendType.LINE, extend, line.lid);
            if (null != solutionLine) {
                line.name = solutionLine.name;
                line.from = solutionLine.from;
                line.to = solutionLine.to;
            }
        }
    }

    /**
     * Builds the direction label plus to_name. A nonzero interval adds "  (" + pass prefix +
     * interval + stop text + ")". For example, interval 3 appends the prefix, "3" and the stop
     * text, while interval 0 gives only the label and the name.
     */
    public String getDirection(String to_name, int interval) {
        String direction = getString(R.string.direction) + to_name;
        if (0 != interval)
            direction = direction + "  (" + getString(R.string.change_pass_prefix) + interval + getString(R.string.ge_zhan) + ")";
        return direction;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeDetailViewHolder holder = null;

        // A fresh row is inflated and its views are cached in the tag; otherwise the cached holder
        // is reused.
        if (convertView == null) {
            holder = new ChangeDetailViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_change_detail, null);

            holder.ivUp = (ImageView) convertView.findViewById(R.id.iv_item_change_detail_up);
            holder.tvLineName = (TextView) convertView.findViewById(R.id.tv_item_change_detail_lname);
            holder.tvDirection = (TextView) convertView.findViewById(R.id.tv_item_change_detail_direction);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_item_change_detail_status);

            holder.vLineTop = convertView.findViewById(R.id.v_line_top);
            holder.vLineBottom = convertView.findViewById(R.id.v_line_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ChangeDetailViewHolder) convertView.getTag();
        }

        Line line = lines.get(position);
        if (line != null) {
            // Only the arrow visibility depends on position here. The top and bottom connector
            // views are cached but their visibility is left as inflated.
            if (position == 0)
                holder.ivUp.setVisibility(View.VISIBLE);
            else
                holder.ivUp.setVisibility(View.INVISIBLE);

            holder.tvLineName.setText(line.name);
            holder.tvDirection.setText(getDirection(line.to, line.interval));
            // getLineStatus also sets tvStatus's text color. Every case picks a color, so a
            // recycled row never keeps a stale one.
            holder.tvStatus.setText(getLineStatus(line.latest, holder.tvStatus));
        }

        return convertView;
    }

    public String getLineName(List<Line> solution) {
        StringBuffer name = new StringBuffer("");
        for (int j = 0; j < solution.size(); j++) {
            Line line2 = solution.get(j);
            name.append(line2.name);
            if (j < solution.size() - 1) {
                name.append(" ");
            }
        }
        return name.toString();
    }

    /**
     * Copies the input before clearing, because the argument may be the same list object as lines,
     * and clearing first would then empty it. The Extend is replaced before fillLineDetails runs,
     * so the lookups use the new data, and notifyDataSetChanged comes last.
     */
    public void setList(List<Line> solution, Extend extend) {
        List<Line> newLines = new ArrayList<Line>(solution);
        lines.clear();
        lines.addAll(newLines);
        this.extend = extend;
        fillLineDetails();
        notifyDataSetChanged();
    }

    /**
     * Values -3 and -1 give the gray no-bus text, and -2 and 0 give the arriving text in the theme
     * color. Any other value, including -4 or 5, gives the prefix + latest + stop text in the
     * theme color. For example, 5 gives the prefix, "5" and the stop text.
     */
    public String getLineStatus(int latest, TextView textView) {
        String status = "";
        switch (latest) {
            case -3:
                textView.setTextColor(context.getResources().getColor(R.color.line_status_gray));
                status = getString(R.string.line_status_no_bus);
                break;
            case -2:
                textView.setTextColor(context.getResources().getColor(R.color.app_theme));
                status = getString(R.string.line_status_arriving);
                break;
            case -1:
                textView.setTextColor(context.getResources().getColor(R.color.line_status_gray));
                status = getString(R.string.line_status_no_bus);
                break;
            case 0:
                textView.setTextColor(context.getResources().getColor(R.color.app_theme));
                status = getString(R.string.line_status_arriving);
                break;
            default:
                textView.setTextColor(context.getResources().getColor(R.color.app_theme));
                status = getString(R.string.line_status_prefix) + latest + getString(R.string.ge_zhan);
                break;
        }

        return status;
    }
}
