/*
 * Group header holder for a station. It shows the station name and a rounded distance, and, inside
 * an expandable list, enables the arrow only while that group is expanded. A data position of -1
 * logs the station as JSON instead.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near.Adp;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.app.bus.model.bus.Station;

public class GroupViewHolder extends BaseViewHolder<Station> {
    private static final String TAG = GroupViewHolder.class.getSimpleName();
    @Bind(R.id.tv_name_nearby_activity)
    TextView mTvStationName;
    @Bind(R.id.tv_distance_nearby_activity)
    TextView mTvDistance;
    @Bind(R.id.iv_arrow_nearby_activity)
    ImageView mIvArrow;
    @Bind(R.id.ll_bus_nearby_activity)
    View mLlBus;

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(Station sta){
        mTvStationName.setText(sta.name);
        // The cast runs before the integer division by 10: 0.1234 gives 1234.4 plus 0.5, cast to
        // 1234, shown as 123.
        mTvDistance.setText(""+(int)((sta.distance*10000.0)+0.5)/10);
    }

    @Override
    public void setData(Station itemData, int dataPosition, View varView) {
        mTvStationName.setText(itemData.name);
        // Rounds to tenths, then drops the tenths: 123.46 gives 1235.1, cast to 1235, and 1235/10
        // shows 123.
        mTvDistance.setText(""+(int)((itemData.distance* 10.0)+0.5)/10);
        if (dataPosition==-1){
            Log.i(TAG, "setData: "+new Gson().toJson(itemData));
        }else if (varView instanceof ExpandableListView){
            Log.i(TAG, "setData: ");
            boolean expanded=((ExpandableListView) varView).isGroupExpanded(dataPosition);
            if(expanded){
                mIvArrow.setEnabled(true);
            }else
                mIvArrow.setEnabled(false);
        }

    }
}
