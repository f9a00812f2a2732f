/*
 * Shows a selected station in a popup on the nearby screen. Its buttons hand the station name to
 * the main activity's bus page as a start point or a destination, or make the nearby fragment's
 * list full screen. setData updates both the popup and the fragment's bar distance label, so the
 * static MainActivity.instance and NearByFragment.instance must both be set before any click or
 * data change. The index, line ids and popup view are static, so every instance shares them.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.interfaces.NearbyType;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public class StationPopHolder extends BaseHolder implements View.OnClickListener {
    @Bind(R.id.rl_station_pop)
    LinearLayout rl_station_pop;
    @Bind(R.id.tv_from_here)
    TextView tv_from_here;
    @Bind(R.id.tv_to_the_station)
    TextView tv_to_the_station;
    @Bind(R.id.tv_seledted_station_name)
    TextView tv_seledted_station_name;
    @Bind(R.id.tv_seledted_station_distance)
    TextView tv_seledted_station_distance;

    private Context context;
    private Station station;
    /**
     * These are static and shared by all instances; nothing in this class reads them.
     */
    static int stationIndex;
    static List<Integer> lineIds;
    static View popView;
    public StationPopHolder(Context context, View view) {
        super(context);
        ButterKnife.bind(this,view);
        this.context = context;
        // Writing through this still assigns the static field, so the latest constructor's view
        // replaces the one from any earlier instance.
        this.popView = view;
    }

    public StationPopHolder(Context context, View view, Station station, int stationIndex, List<Integer> lineId) {
        super(context);
        ButterKnife.bind(this,view);
        this.context = context;
        this.popView = view;
        this.station = station;
        // The station must be non-null here; the distance text waits for setData.
        tv_seledted_station_name.setText(station.name);
        this.stationIndex = stationIndex;
        this.lineIds = lineId;
    }

    @OnClick({R.id.tv_from_here, R.id.tv_to_the_station, R.id.tv_look_bigger})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the annotation and the binder send clicks here. Unlike the branches in
            // NewStationPopHolder, these finish no activity, and the first two read station.name
            // without a null check.
            case R.id.tv_from_here:
                MainActivity.instance.gotoBusPage(NearbyType.FROM, station.name);
                break;
            case R.id.tv_to_the_station:
                MainActivity.instance.gotoBusPage(NearbyType.TO, station.name);
                break;
            case R.id.tv_look_bigger:
                NearByFragment.instance.setPullListviwFullScreen();
                break;
        }
    }

    /**
     * 更换站点是，更新pop的数据
     * @param mStation
     */
    public void setData(Station mStation){
        this.station = mStation;
        if(station!=null) {
            tv_seledted_station_name.setText(mStation.name);
            // Both labels get the same int-truncated value, for example a distance of 85.9 becomes
            // "85m" on the popup and on the fragment's bar.
            tv_seledted_station_distance.setText((int) mStation.distance + "m");
            //更换一级页面站点信息
            NearByFragment.instance.getBarStationDis().setText((int) mStation.distance + "m");
        }
    }

    @Override
    protected void destory() {

    }
}
