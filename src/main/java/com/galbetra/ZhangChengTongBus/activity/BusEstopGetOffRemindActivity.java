/*
 * Lets the user pick the stop at which a get-off reminder is set for one bus line. initData takes
 * the line's BusEStop from MyApplication and the line and station ids from the intent, then finds
 * the requested station's 1-based index and scrolls the list to it. Tapping a station after the
 * requested one starts GetOffBusService with that station's coordinates, stores its id under
 * downStationId, flags it on the line and finishes with result 200. If any station in the stored
 * kye_stations list is already flagged, a dialog asks first, and dialogCommConfirm performs the
 * same start. Tapping the flagged station or the cancel control stops the service and sets
 * downStationId to -1.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.BusEstopListAdapter;
import com.galbetra.ZhangChengTongBus.adapter.BusEstopListAdapter.onSelectDownIndex;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import unnamed.GetOffRemindScrollRunnable;

/**
 * 描述：到站提醒
 */
public class BusEstopGetOffRemindActivity extends BaseActivity implements OnItemClickListener,onSelectDownIndex,DialogCommDoneCallback ,IValueNames{

    private TextView tvCancel;
    private TextView tvSettings;
    private TextView tvArriveInfo;
    private TextView tvLineName,tvLineTo;
    private ListView lvStations;
    private BusEstopListAdapter adapter;
    private BusEStop busEstop;
    private String lineName,lineTo;
    private int stationId;
    /**
     * 1-based position of the requested station in line_home.sta; stays 0 when no station matches.
     */
    private int reqIndex;
    /**
     * Number shown in the arrive-info text; onResume maps the saved level to it, and it starts at
     * 1.
     */
    private int arrivePos=1;
    private Station getOffStation;
    private int lineId;
    private TextView tvHint;

    public static int getRequestedIndex(BusEstopGetOffRemindActivity activity) {
        return activity.reqIndex;
    }

    public static ListView getStationListView(BusEstopGetOffRemindActivity activity) {
        return activity.lvStations;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_estop_getoff_remind);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitleText(R.string.tv_getoff_remind);
        lvStations = (ListView)findViewById(R.id.lv_stations);
        tvLineName = (TextView) findViewById(R.id.tv_line_name);
        tvArriveInfo = (TextView) findViewById(R.id.tv_arrive_info);
        tvSettings = (TextView) findViewById(R.id.tv_settings);
        tvCancel  = (TextView)findViewById(R.id.tv_cancel);
        tvHint  = (TextView)findViewById(R.id.tv_hint);
        tvLineTo = (TextView) findViewById(R.id.tv_line_to);

        tvSettings.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // initData calls into this adapter, so initView has to run first; busEstop is still null
        // at this point and is supplied later through setDataSource.
        adapter = new BusEstopListAdapter(context, busEstop, this,true);
        lvStations.setAdapter(adapter);
        lvStations.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        busEstop= (BusEStop) MyApplication.instance.getData("key_static_station");
        lineName=getIntent().getStringExtra("line_name");
        lineTo= getIntent().getStringExtra("line_to");
        stationId=getIntent().getIntExtra("lstation_id",-1);
        lineId=getIntent().getIntExtra("line_id",-1);

        if(busEstop!=null){
            // Writes the requested id onto the BusEStop object held in MyApplication, so anyone
            // else holding that object sees the change.
            busEstop.req_sta_id=stationId;
        }
        adapter.setDataSource(busEstop);
        findRequestedIndex(busEstop);
    }

    /**
     * Example: if the requested station is the third in sta, reqIndex is 3, and onItemClick
     * accepts positions 3 and up. With no match, reqIndex stays 0 and every position is accepted.
     */
    private void findRequestedIndex(BusEStop busEStop){
        if(busEStop==null || busEStop.line_home==null){
            return;
        }
        int i=1;
        for(Station station:busEStop.line_home.sta){
            if(station.id==stationId){
                reqIndex=i;
                break;
            }
            i++;
        }

        scrollToRequested();
    }

    private int scrollOffset;
    @SuppressLint("NewApi")
     private  void scrollToRequested(){
        scrollOffset = 0;
        // Row height is estimated by measuring row 0 with unspecified size (measure(0, 0)) plus
        // the divider, and every row is assumed to have that height.
        View v = adapter.getView(0, null, lvStations);
        v.measure(0, 0);
        int headerHeight = v.getMeasuredHeight() + lvStations.getDividerHeight();
        // Example with 20 rows, row height 60: reqIndex 10 leaves 10 rows after it, so the offset
        // is 60*(10-4+1)=420. reqIndex 18 leaves only 2, so the offset is 60*(20-8+1)=780. A
        // reqIndex of 4 or less leaves it at 0.
        if (reqIndex > 4) {
            if (adapter.getCount() - reqIndex > 4) {
                scrollOffset = headerHeight * (reqIndex - 4 + 1);
            } else {
                scrollOffset = headerHeight * (adapter.getCount() - 8 + 1);
            }
        }
        // Posted to the list's message queue, so it runs on the UI thread after the current pass;
        // the runnable gets this activity.
        lvStations.post(new GetOffRemindScrollRunnable(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_cancel:
                cancleGetOffRemind();
            break;
            case R.id.tv_settings:
                gotoSettings();
            break;
        }
    }


    private void gotoSettings(){
        Intent intent = new Intent(context, EstopSettingActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saved levels 0, 1, 2 and 3 map to 1, 2, 3 and 5. Any other value leaves arrivePos at its
        // previous value.
        int arriveLevel= SharedPreUtil.getIntValue(context,"sp_arrive_pos",0);
        switch (arriveLevel){
            case 0: {
                arrivePos = 1;
            }break;
            case 1: {
                arrivePos =2;
            }break;
            case 2: {
                arrivePos = 3;
            }break;
            case 3:{
                arrivePos = 5;
            }break;
        }

        // The labels are filled only when the intent carried a line name.
        if(lineName!=null && arrivePos!=-1){
            tvArriveInfo.setText(getString(R.string.tv_remind)+arrivePos+getString(R.string.tv_station));
            tvLineName.setText(lineName);
            tvLineTo.setText(lineTo);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          getOffStation=(Station)parent.getAdapter().getItem(position);
        if(getOffStation==null){
            return;
        }
        // Only positions at or after reqIndex are accepted; see findRequestedIndex for an example.
        if(position>(reqIndex-1)){

            Intent intent = new Intent(context, GetOffBusService.class);
            // kye_stations is a separate list from busEstop.line_home.sta. It is read only to
            // detect an existing reminder, while flags are cleared and set on line_home.sta.
            List<Station> list= (List<Station>) MyApplication.instance.getData("kye_stations");
            if(list==null || list.isEmpty()){
                return;
            }

            // Tapping the already flagged station turns the reminder off and stays on this screen.
            if(getOffStation.isGetOffStation){
                ToastUtil.showToast(context,R.string.getoff_remind_cancelled);
                context.stopService(intent);
                getOffStation.isGetOffStation=false;
                SharedPreUtil.putIntValue(context,"downStationId",-1);
                adapter.setDataSource(busEstop);
                return;
            }else{
                // Any flagged station here means a reminder already exists. The dialog's confirm
                // runs dialogCommConfirm, which relies on getOffStation still holding this tap's
                // station.
                for(Station station:list){
                    if(station.isGetOffStation){
                        DialogComm dialog = new DialogComm(context,this, DialogTypeEnum.DialogMain);
                        dialog.show("", getString(R.string.getoff_remind_changehint));
                        return;
                    }
                }

                // pos is {lon, lat}: pos[1] is sent as latitude and pos[0] as longitude, so pos
                // needs at least two entries.
                intent.putExtra("intent_geo_lat", getOffStation.pos[1]);
                intent.putExtra("intent_geo_lon", getOffStation.pos[0]);
                intent.putExtra("intent_stationname", getOffStation.name);
                intent.putExtra("line_id", lineId);
                intent.putExtra("station_id", stationId);
                // The persisted id of the chosen stop; -1 means no reminder.
                SharedPreUtil.putIntValue(context,"downStationId",getOffStation.id);
                context.startService(intent);

                // Stations whose id matches the choice are flagged and all others cleared.
                for(Station station:busEstop.line_home.sta){
                    if(station.id==getOffStation.id){
                        station.isGetOffStation=true;
                    }else{
                        station.isGetOffStation=false;
                    }
                }
                ToastUtil.showToast(context,R.string.getoff_remind_set);
                Intent intent1 = new Intent();
                // Result code 200 with an empty intent reports to the caller that a reminder was
                // set.
                setResult(200, intent1);
                finish();
            }
        }else{
            ToastUtil.showToast(context,R.string.getoff_remind_invalid);
        }
    }

    /**
     * Repeats the start sequence of onItemClick for getOffStation, differing only in the toast, so
     * changes to one must be made in the other too.
     */
    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
        Intent intent = new Intent(context, GetOffBusService.class);
        intent.putExtra("intent_geo_lat", getOffStation.pos[1]);
        intent.putExtra("intent_geo_lon", getOffStation.pos[0]);
        intent.putExtra("intent_stationname", getOffStation.name);
        intent.putExtra("line_id", lineId);
        intent.putExtra("station_id", stationId);
        SharedPreUtil.putIntValue(context,"downStationId",getOffStation.id);
        context.startService(intent);

        for(Station station:busEstop.line_home.sta){
            if(station.id==getOffStation.id){
                station.isGetOffStation=true;
            }else{
                station.isGetOffStation=false;
            }
        }
        ToastUtil.showToast(context,R.string.getoff_remind_changed);
        Intent intent1 = new Intent();
        setResult(200, intent1);
        finish();
    }

    @Override
    public void dialogCommCancel() {

    }

    @Override
    public void onSelectedIndex(int selIndex, boolean isOnResume) {
    }

    private boolean stopFound;
    /**
     * Returns silently, with no toast, when the stored list or the line data is missing or empty.
     * Otherwise it cancels the first flagged station found in line_home.sta.
     */
    private void cancleGetOffRemind(){

        List<Station> list= (List<Station>) MyApplication.instance.getData("kye_stations");
        if(list==null || list.isEmpty() || busEstop==null ||busEstop.line_home==null ||busEstop.line_home.sta==null){
            return;
        }
        // Reset on each call so an earlier success doesn't suppress the "no reminder" toast.
        stopFound=false;
        for(Station station:busEstop.line_home.sta){
            if(station.isGetOffStation){
                Intent intent = new Intent(context, GetOffBusService.class);
                ToastUtil.showToast(context,R.string.getoff_remind_cancelled);
                context.stopService(intent);
                station.isGetOffStation=false;
                SharedPreUtil.putIntValue(context,"downStationId",-1);
                adapter.setDataSource(busEstop);
                stopFound=true;
                break;
            }
        }
        if(!stopFound){
            ToastUtil.showToast(context,R.string.no_get_off_remind_remind);
        }
    }
}
