/*
 * Lists the transfer solutions, one row each. A type "1" row shows a single group of line names,
 * and a type "2" row shows two groups and the switch name. The constructor and setList store the
 * display strings in each Solution's strSection, strSection1 and strSection2 fields through
 * getLineName, and getView only reads those fields. solution.type must be non-null, since equals
 * is called on it.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeListViewHolder;

/**
 * 换乘过程列表的adapter
 */
public class ChangeListAdapter extends BaseAdapter implements IValueNames {
    /**
     * The constructor swaps in the caller's list, so setList's clear and addAll change that caller
     * list too.
     */
    private List<Solution> solutions = new ArrayList<Solution>();

    public ChangeListAdapter(Context context, List<Solution> solutions) {
        super(context);
        this.solutions = solutions;
        fillSolutionSections();
    }

    /**
     * Type "1" reads solution.line, and every other type reads section1 and section2. The strings
     * are written back into the Solution objects themselves.
     */
    private void fillSolutionSections() {
        for (int i = 0; i < solutions.size(); i++) {
            Solution solution = solutions.get(i);

            if (solution.type.equals("1")) {
                solution.strSection = getLineName(solutions.get(i).line);
            } else {
                solution.strSection1 = getLineName(solutions.get(i).section1);
                solution.strSection2 = getLineName(solutions.get(i).section2);
            }
        }
    }

    @Override
    public int getCount() {
        return solutions.size();
    }

    @Override
    public Object getItem(int position) {
        return solutions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeListViewHolder holder = null;

        if (convertView == null) {
            holder = new ChangeListViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_changelist, null);

            holder.rlSection = (RelativeLayout) convertView.findViewById(R.id.rl_item_changelist_section_layout);
            holder.rlSection2 = (RelativeLayout) convertView.findViewById(R.id.rl_item_changelist_section2_layout);
            holder.tvSection = (TextView) convertView.findViewById(R.id.tv_lname);
            holder.tvSection1 = (TextView) convertView.findViewById(R.id.tv_item_changelist_sname2);
            holder.tvSection2 = (TextView) convertView.findViewById(R.id.tv_item_changelist_sname3);
            holder.tvSwitchName = (TextView) convertView.findViewById(R.id.tv_item_changelist_sname4);
            convertView.setTag(holder);
        } else {
            holder = (ChangeListViewHolder) convertView.getTag();
        }

        Solution solution = solutions.get(position);
        // A type that is neither "1" nor "2" changes neither layout or text, so a recycled row
        // keeps what its previous item showed.
        if (solution.type.equals("1")) {
            holder.rlSection.setVisibility(View.VISIBLE);
            holder.rlSection2.setVisibility(View.GONE);
            holder.tvSection.setText(solution.strSection);
        } else if (solution.type.equals("2")) {
            holder.rlSection.setVisibility(View.GONE);
            holder.rlSection2.setVisibility(View.VISIBLE);
            holder.tvSection1.setText(solution.strSection1);
            holder.tvSection2.setText(solution.strSection2);
            holder.tvSwitchName.setText(solution.switch_name);
        }

        return convertView;
    }

    /**
     * Joins the names with single spaces and no trailing space. Names "3" and "18" give "3 18",
     * and an empty list gives "".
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

    /**
     * The argument is copied before clearing because it may be the same list object as
     * this.solutions. When it is null, the current list is kept and no redraw is requested, but
     * the section strings are still recomputed for the existing entries. Within this call the
     * strings are rebuilt after notifyDataSetChanged.
     */
    public void setList(List<Solution> solutions) {
        if (null != solutions) {
            List<Solution> copy = new ArrayList<Solution>(solutions);
            this.solutions.clear();
            this.solutions.addAll(copy);
            notifyDataSetChanged();
        }
        fillSolutionSections();
    }
}
