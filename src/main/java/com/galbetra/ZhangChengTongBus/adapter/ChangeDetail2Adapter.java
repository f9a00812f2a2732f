/*
 * Supplies the list rows for the lines of one transfer route, one row per Line. The constructor
 * keeps the caller's list and overwrites each Line's name, from and to in place with the record
 * that Util.getModel finds in the Extend for the same lid. This happens before any row is drawn.
 * getView then inflates a row or reuses one, sets the arrow and connector visibility by position,
 * and writes the name, the direction text built from the to field, and the interval.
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

import unnamed.ChangeDetail2ViewHolder;

/**
 * 经多少条路线到达的adapter
 *
 */
public class ChangeDetail2Adapter extends BaseAdapter implements IValueNames {
    /**
     * The list handed to the constructor replaces this empty one, so the adapter and the caller
     * share one list object, and the Line objects in it get edited.
     */
    private List<Line> lines = new ArrayList<Line>();
    /**
     * Source for the name, from and to lookups in fillLineDetails.
     */
    private Extend extend;

    public ChangeDetail2Adapter(Context context, List<Line> lines, Extend extend) {
        super(context);
        this.lines = lines;
        this.extend = extend;
        fillLineDetails();
    }

    /**
     * Each line's lid is looked up as a LINE-type record in extend. When the lookup returns null,
     * that line keeps the name, from and to it already had. It runs once, from the constructor.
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeDetail2ViewHolder holder = null;

        // With no row to reuse, the row is inflated and its child views are cached in a holder
        // stored as the view's tag. Recycled rows then skip the findViewById calls.
        if (convertView == null) {
            holder = new ChangeDetail2ViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_change_detail2, null);

            holder.ivUp = (ImageView) convertView.findViewById(R.id.iv_item_change_detail_up);
            holder.tvLineName = (TextView) convertView.findViewById(R.id.tv_item_change_detail_lname);
            holder.tvDirection = (TextView) convertView.findViewById(R.id.tv_item_change_detail_direction);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_item_change_detail_status);

            holder.vLineTop = convertView.findViewById(R.id.v_line_top);
            holder.vLineBottom = convertView.findViewById(R.id.v_line_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ChangeDetail2ViewHolder) convertView.getTag();
        }

        Line line = lines.get(position);

        // A null entry leaves a recycled row showing whatever its previous item set.
        if (line != null) {
            //第一条线路的向上箭头真实显示
            if (position == 0) {
                // Each branch sets all three visibilities, so a recycled row never keeps its old
                // position's state. Position 0 shows the arrow and the top connector and hides the
                // bottom one, and position 2 shows only the bottom connector.
                holder.ivUp.setVisibility(View.VISIBLE);
                holder.vLineTop.setVisibility(View.VISIBLE);
                holder.vLineBottom.setVisibility(View.INVISIBLE);
            } else {
                holder.ivUp.setVisibility(View.INVISIBLE);
                holder.vLineTop.setVisibility(View.INVISIBLE);
                holder.vLineBottom.setVisibility(View.VISIBLE);
            }
            //线路名称
            holder.tvLineName.setText(line.name);
            //运行方向
            holder.tvDirection.setText(getString(R.string.direction) + line.to);
            //每一站间隔的时间
            holder.tvStatus.setText(String.format(getString(R.string.change_interval_format), line.interval));
        }

        return convertView;
    }

    /**
     * Joins the lines' names with single spaces and adds no trailing space. For example, "1" and
     * "K2" give "1 K2", and an empty list gives "".
     */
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
}
