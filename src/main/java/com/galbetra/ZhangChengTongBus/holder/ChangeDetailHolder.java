/*
 * Fills the detail page of one transfer query. It shows start, transfer and end station names, and
 * up to two lists of line segments. setChangeDetail first clears the two section containers, then
 * uses only the first solution and resolves station names through Util.getName with the result's
 * extend data. A type "1" solution fills the first list and hides the transfer row and second
 * list. Any other type fills both lists and shows the transfer station.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.ChangeDetail2Adapter;
import com.galbetra.ZhangChengTongBus.interfaces.ExtendType;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.ZhangChengTongBus.widget.NoScorllListView;
import com.galbetra.app.bus.model.bus.ChangeList;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.List;

import unnamed.LineItemClickListener;

public class ChangeDetailHolder extends BaseHolder {
    private LinearLayout section1Container;
    private LinearLayout section2Container;

    private TextView fromText;
    private TextView toText;
    private TextView changeText;

    private NoScorllListView fromListView;
    private NoScorllListView toListView;

    private View fromHeader;
    private View toHeader;
    private TextView fromHeaderText;
    private TextView toHeaderText;

    private RelativeLayout changeLayout;

    /**
     * rootView must be non-null; views are looked up without checks.
     */
    public ChangeDetailHolder(Context context, View rootView, View.OnClickListener listener) {
        super(context, rootView, listener);
        fromListView = (NoScorllListView)rootView.findViewById(R.id.change_detail_first_list);
        toListView = (NoScorllListView)rootView.findViewById(R.id.change_detail_second_list);

        changeLayout = (RelativeLayout)rootView.findViewById(R.id.change_detail_layout2);
        section1Container = (LinearLayout) rootView.findViewById(R.id.change_detail_layout_detail2_1);
        section2Container = (LinearLayout) rootView.findViewById(R.id.change_detail_layout_detail2_2);
        fromText = (TextView)rootView.findViewById(R.id.change_detail_body_first_textview_start);
        changeText = (TextView)rootView.findViewById(R.id.change_detail_change_station);
        toText = (TextView)rootView.findViewById(R.id.change_detail_body_second_textview_over);

        fromHeader = LayoutInflater.from(context).inflate(R.layout.change_detail_section_header,null);
        toHeader = LayoutInflater.from(context).inflate(R.layout.change_detail_section_header,null);
        fromHeaderText = (TextView)fromHeader.findViewById(R.id.change_heder_text);
        toHeaderText = (TextView)toHeader.findViewById(R.id.change_heder_text);
    }

    @Override
    protected void destory() {

    }

    public void setFrom(String str){
        if (fromText != null){
            fromText.setText(str);
        }
    }

    public void setTo(String str){
        if (toText != null){
            toText.setText(str);
        }
    }

    /**
     * An empty string hides both the transfer row and the second list, and a non-empty one shows
     * both and sets the name. This happens only when the transfer TextView was found.
     */
    public void setChange(String str){
        if (changeText != null){
            if (TextUtils.isEmpty(str)){
                changeLayout.setVisibility(View.GONE);
                toListView.setVisibility(View.GONE);
            }else{
                toListView.setVisibility(View.VISIBLE);
                changeLayout.setVisibility(View.VISIBLE);
                changeText.setText(str);
            }
        }
    }

    /**
     * Skips null or already empty layouts.
     */
    private void clearLayout(LinearLayout layout){
        if (layout == null || layout.getChildCount() == 0){
            return;
        }
        layout.removeAllViews();
    }

    /**
     * With a null result or no solutions, the containers are cleared but the names and lists keep
     * their previous content.
     */
    public void setChangeDetail(ChangeList mm){
        clearLayout(section1Container);
        clearLayout(section2Container);
        if (mm != null && mm.solution.size() > 0){
            Solution solution = mm.solution.get(0);
            setFrom(Util.getName(ExtendType.STATION,mm.extend,mm.from_id));
            setTo(Util.getName(ExtendType.STATION,mm.extend,mm.to_id));
            // Type "1" is handled as a single-line trip, and setChange("") then hides the second
            // section.
            if (solution.type.equals("1")){
                setSolution(fromListView,solution.line,mm.extend);
                setChange("");
            }else{
                setSolution(fromListView,solution.section1,mm.extend);
                setSolution(toListView,solution.section2,mm.extend);
                setChange(Util.getName(ExtendType.STATION,mm.extend,solution.switch_id));
            }
        }
    }

    /**
     * Null lines leave the list's previous adapter in place; otherwise a new adapter and item
     * listener are set each call.
     */
    public void setSolution(NoScorllListView listView,List<Line> lines,Extend extend){
        if (lines != null){
            listView.setAdapter(new ChangeDetail2Adapter(context,lines,extend));
            listView.setOnItemClickListener(new LineItemClickListener(this, null));
        }
    }
}
