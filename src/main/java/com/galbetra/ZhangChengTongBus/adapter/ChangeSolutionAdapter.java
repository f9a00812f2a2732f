/*
 * Shows the transfer search results, one row per Solution. initData indexes the Extend's lines and
 * stations by id, and getChangeSolution resolves each section entry's lid through lineMap to get
 * the "/"-joined line names. getView flags the first row with tv_rec. It then fills either a
 * single-section row (type "1") or a two-section row with an arrow and the summed stop counts.
 * setList replaces the solutions and rebuilds the maps before redrawing.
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
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 换乘结果的adapter
 */
public class ChangeSolutionAdapter extends BaseAdapter implements IValueNames {
    private List<Solution> solutions = new ArrayList<Solution>();
    /**
     * Keyed by Line.id and filled in initData. getChangeSolution looks lines up in it by each
     * entry's lid.
     */
    private HashMap<Integer, Line> lineMap = new HashMap<>();
    /**
     * Keyed by Station.id, and cleared and refilled together with lineMap.
     */
    private HashMap<Integer, Station> stationMap = new HashMap<>();

    public ChangeSolutionAdapter(Context context, ChangeSolution entityChangeSolution) {
        super(context);
        // Keeps the ChangeSolution's own list object, so setList's clear and addAll change that
        // list too.
        solutions = entityChangeSolution.solution;
        initData(entityChangeSolution.extend);
    }

    /**
     * Every lid in section must be a key of lineMap, because the name is read directly from the
     * lookup result. Lids whose lines are named "A" and "B" give "A/B", and an empty section gives
     * "".
     */
    public String getChangeSolution(List<Line> section) {
        StringBuffer solutionSB = new StringBuffer("");
        for (int i = 0; i < section.size(); i++) {
            solutionSB.append(lineMap.get(section.get(i).lid).name);
            if (i != section.size() - 1) {
                solutionSB.append("/");
            }
        }
        return solutionSB.toString();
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

    /**
     * Unlike getChangeSolution, this uses the names already on the entries, joined with spaces.
     */
    public String getLineName(List<Line> solution) {
        StringBuffer name = new StringBuffer("");
        for (int j = 0; j < solution.size(); j++) {
            name.append(solution.get(j).name);
            if (j < solution.size() - 1) {
                name.append(" ");
            }
        }
        return name.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_change_solution, null);
            item = new Item(convertView);
            convertView.setTag(item);
        } else {
            item = (Item) convertView.getTag();
        }

        Solution solution = solutions.get(position);
        // The recommendation label shows only at position 0 and is GONE elsewhere. It is set on
        // every bind, so recycled rows stay correct.
        if (position == 0)
            item.tv_rec.setVisibility(View.VISIBLE);
        else
            item.tv_rec.setVisibility(View.GONE);

        if (null != solution) {
            // Computed once before the type check and shown by both branches.
            String line = getChangeSolution(solution.section1);
            if (solution.type.equals("1")) {
                item.tv_lname.setText(line);
                item.tv_lname_to.setText("");
                item.iv_change_list_arrow.setVisibility(View.GONE);
                // Uses only the first section1 entry's interval, so section1 must be non-empty.
                int interval = solution.section1.get(0).interval;
                item.tv_num.setText(getString(R.string.change_pass_prefix) + interval + getString(R.string.ge_zhan));
                item.tv_walk_.setText(getString(R.string.walk_prefix) + getString(R.string.walk_calculating));
            } else {
                // Any type other than "1" needs both sections to be non-empty. The count shown is
                // the sum of their first entries' intervals, so 4 and 6 show the prefix, "10" and
                // the stop text. Both branches show the same fixed walking placeholder.
                int interval1 = solution.section1.get(0).interval;
                int interval2 = solution.section2.get(0).interval;

                item.tv_num.setText(getString(R.string.change_pass_prefix) + (interval1 + interval2) + getString(R.string.ge_zhan));
                item.iv_change_list_arrow.setVisibility(View.VISIBLE);
                item.tv_walk_.setText(getString(R.string.walk_prefix) + getString(R.string.walk_calculating));

                String line2 = getChangeSolution(solution.section2);
                item.tv_lname.setText(line);
                item.tv_lname_to.setText(line2);
            }
        }

        return convertView;
    }

    /**
     * A null extend leaves both maps as they were. Otherwise both are cleared and refilled, and a
     * later entry with a repeated id replaces the earlier one. A null line or station list leaves
     * that map empty.
     */
    public void initData(Extend extend) {
        if (extend != null) {
            lineMap.clear();
            stationMap.clear();
            if (extend.line != null) {
                for (Line l : extend.line) {
                    lineMap.put(l.id, l);
                }
            }
            if (extend.station != null) {
                for (Station s : extend.station) {
                    stationMap.put(s.id, s);
                }
            }

        }
    }

    /**
     * The guard tests the field, not the argument, so entityChangeSolution and its solution list
     * must be non-null. The maps are rebuilt before notifyDataSetChanged, so the next getView
     * lookups see the new lines.
     */
    public void setList(ChangeSolution entityChangeSolution) {
        if (null != solutions) {
            solutions.clear();
            solutions.addAll(entityChangeSolution.solution);
            initData(entityChangeSolution.extend);

            notifyDataSetChanged();
        }
    }

    class Item {
        @Bind(R.id.tv_lname)
        TextView tv_lname;
        @Bind(R.id.tv_lname_to)
        TextView tv_lname_to;
        @Bind(R.id.tv_rec)
        TextView tv_rec;
        @Bind(R.id.tv_num)
        TextView tv_num;
        @Bind(R.id.tv_walk_)
        TextView tv_walk_;
        @Bind(R.id.iv_change_list_arrow)
        ImageView iv_change_list_arrow;

        public Item(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
