/*
 * Shows a chosen station's name and distance in a popup inside an activity and handles its three
 * buttons. Two buttons pass the station name to the main activity's bus page, as a start point or
 * a destination. The third returns the Station to the caller as an activity result. All three
 * finish the activity, so the context passed in must be an Activity, because onClick casts it. The
 * index, the line ids and the popup view live in static fields shared by every instance, and the
 * most recent constructor call overwrites them.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.interfaces.NearbyType;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public class NewStationPopHolder extends BaseHolder implements View.OnClickListener {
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
     * These are static and shared by every instance, and nothing in this class reads them.
     */
    static int stationIndex;
    static List<Integer> lineIds;
    static View popView;
    /**
     * This constructor leaves station null, so setData must supply a station before tv_from_here
     * or tv_to_the_station is clicked, because those branches read station.name without a null
     * check.
     */
    public NewStationPopHolder(Context context, View view) {
        super(context);
        ButterKnife.bind(this,view);
        this.context = context;
        NewStationPopHolder.popView = view;
    }

    /**
     * The station must be non-null because its name is read at once; the distance text is filled
     * in only by setData.
     */
    public NewStationPopHolder(Context context, View view, Station station, int stationIndex, List<Integer> lineId) {
        super(context);
        ButterKnife.bind(this,view);
        this.context = context;
        NewStationPopHolder.popView = view;
        this.station = station;
        tv_seledted_station_name.setText(station.name);
        NewStationPopHolder.stationIndex = stationIndex;
        NewStationPopHolder.lineIds = lineId;
    }

    @OnClick({R.id.tv_from_here, R.id.tv_to_the_station, R.id.tv_look_bigger})
    @Override
    public void onClick(View v) {
        // Both the @OnClick annotation and the view binder route clicks here, and each branch is
        // chosen by view id.
        switch (v.getId()) {
            case R.id.tv_from_here:
                // This relies on the static MainActivity.instance being set; the popup's activity
                // is closed right after the call.
                MainActivity.instance.gotoBusPage(NearbyType.FROM, station.name);
                ((Activity)context).finish();
                break;
            case R.id.tv_to_the_station:
                MainActivity.instance.gotoBusPage(NearbyType.TO, station.name);
                ((Activity)context).finish();
                break;
            // Only this branch checks station for null, and a null station leaves the activity
            // open. Result code 0 equals Activity.RESULT_CANCELED, so the caller finds the station
            // only by reading the "NearByFg_STATION" extra.
            case R.id.tv_look_bigger:
                //退出此界面
                if(station!=null) {
                    Intent intent = new Intent();
                    intent.putExtra("NearByFg_STATION",station);
                    ((Activity)context).setResult(0,intent);
                    ((Activity)context).finish();
                }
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
            // The distance is cut to an int before "m" is added, so 123.7 shows as 123m. A null
            // station changes no text but still replaces the stored one.
            tv_seledted_station_distance.setText((int) mStation.distance + "m");
        }
    }

    @Override
    protected void destory() {

    }
}
