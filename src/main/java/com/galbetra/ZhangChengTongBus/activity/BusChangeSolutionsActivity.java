/*
 * Shows transfer routes between a start and a destination. initData registers a receiver for
 * "no_change_solu" and reads a serialized ChangeSolution from the intent. loadSolutions turns its
 * from and to stations into type/value query pairs and starts ChangeSolutionTask, and setList
 * installs or refreshes the list adapter with a result. Clicking an endpoint label opens a search
 * screen for a result, the tv_change control calls solution.change() and reloads, and tapping a
 * row stores the current results in MyApplication and opens the page view. onStop saves the
 * activity and broadcasts the current solution.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.ChangeSolutionAdapter;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.ZhangChengTongBus.untils.StartChangeUntil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.ChangeSolution;

import unnamed.NoChangeSolutionReceiver;
import unnamed.ChangeSolutionTask;

/**
 * 描述：换乘界面
 */
public class BusChangeSolutionsActivity extends BaseActivity implements OnItemClickListener, DialogCommDoneCallback {

    private static final String TAG = BusChangeSolutionsActivity.class.getSimpleName();
    @Bind(R.id.lv_changeSolution)
    ListView lv_changeSolution;

    @Bind(R.id.tv_change_from)
    TextView tv_change_from;
    @Bind(R.id.tv_change_to)
    TextView tv_change_to;
    /**
     * Set from outside through setChanging; while true, the tv_change click only shows a hint
     * toast.
     */
    private boolean changing = false;
    public ChangeSolutionAdapter adapter;

    private BroadcastReceiver changeReceiver = new NoChangeSolutionReceiver(this);

    String fromType = "", toType = "", fromValue = "", toValue = "";
    public ChangeSolution changeSolution;
    public com.galbetra.app.bus.model.ChangeSolution solution;

    /**
     * Static setter for code outside the class; returns the value it stored.
     */
    public static boolean setChanging(BusChangeSolutionsActivity activity, boolean changing) {
        activity.changing = changing;
        return changing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_busline_change);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitleText(R.string.title_change_result);
    }

    @Override
    protected void initData() {
        // Unregistered in onDestroy.
        registReceiver(changeReceiver, "no_change_solu");
        // This is the app.bus.model ChangeSolution, a different type from the bus.ChangeSolution
        // held in changeSolution. If the extra is missing, solution stays null: nothing loads and
        // every click case below does nothing.
        solution = (com.galbetra.app.bus.model.ChangeSolution) getIntent().getSerializableExtra("intent_change_solution");
        if (solution != null) {
            loadSolutions(solution.from, solution.to);
        }
    }


    @OnClick({R.id.tv_change, R.id.tv_change_from, R.id.tv_change_to})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_change: {
                // A second change is refused while changing is true.
                if (changing) {
                    ToastUtil.showToast(context, R.string.tv_change_hint);
                } else if (solution != null) {
                    solution.change();
                    loadSolutions(solution.from, solution.to);
                }
            }
            break;
            case R.id.tv_change_from: {
                if (solution != null) {
                    // The same code, 33, is passed for both int arguments, which separates this
                    // case from the destination's 34; both cases pass the current from and to.
                    StartChangeUntil.gotoChangeSearchForResult(context, 33, 33, solution.from, solution.to, true);
                }
            }

            break;
            case R.id.tv_change_to: {
                if (solution != null) {
                    StartChangeUntil.gotoChangeSearchForResult(context, 34, 34, solution.from, solution.to, true);
                }
            }

            break;
        }
    }



    @Override
    public void dialogCommCancel() {
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i(TAG, "onItemClick:start " + System.currentTimeMillis());
        // The results go to the next screen through MyApplication's shared store rather than the
        // intent; the row position goes both ways, as key_page and as the page extra.
        MyApplication.instance.putData("change_list", changeSolution);
        MyApplication.instance.putData("change_the_list", solution);
        MyApplication.instance.putData("key_page", position);
        Intent intent = new Intent(context, BusChangeSolutionPageActivity.class);
        intent.putExtra("from", fromValue);
        intent.putExtra("to", toValue);
        intent.putExtra("from_type", fromType);
        intent.putExtra("to_type", toType);
        intent.putExtra("page", position);
        startActivity(intent);
        Log.i(TAG, "onItemClick: end" + System.currentTimeMillis());
    }

    /**
     * Builds the query pairs. A STATION endpoint is queried by name (fname/tname) and any other
     * type by coordinates; for example, pos {a, b} gives fromValue "a,b" with fromType fgps. The
     * label always shows the name. A null endpoint keeps its previous type and value, which start
     * as empty strings.
     */
    private void loadSolutions(ChangeStation start, ChangeStation end) {
        if (start != null) {
            // Only the start gets this refresh: when it is the current-location entry, its pos is
            // replaced by the device location before the value is built.
            if (getString(R.string.cur_location).equals(start.name)) {
                start.pos = PoiGeoPointUtil.getLocationGeoPoint(context);
            }
            fromValue = start.name;
            tv_change_from.setText(fromValue);
            if (start.type == Change.ChangeType.STATION) {
                fromType = "fname";
            } else {
                fromType = "fgps";
                // If pos is null or has fewer than two entries, the value stays the name while the
                // type is fgps.
                if (start.pos != null && start.pos.length > 1) {
                    fromValue = start.pos[0] + "," + start.pos[1];
                }
            }
        }
        if (end != null) {
            toValue = end.name;
            tv_change_to.setText(toValue);
            if (end.type == Change.ChangeType.STATION) {
                toType = "tname";
            } else {
                toType = "tgps";
                if (end.pos != null && end.pos.length > 1) {
                    toValue = end.pos[0] + "," + end.pos[1];
                }
            }
        }
        // A new task starts on every call, even when both endpoints were null.
        new ChangeSolutionTask(this, context,fromType,fromValue,toType,toValue).execute();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (changeReceiver != null) {
            unregisterReceiver(changeReceiver);
        }
    }

    /**
     * The adapter and the item-click listener are created on the first call only; later calls pass
     * the new result to the existing adapter.
     */
    public void setList(ChangeSolution changeSolution) {
        if (adapter == null) {
            adapter = new ChangeSolutionAdapter(context, changeSolution);
            lv_changeSolution.setAdapter(adapter);
            lv_changeSolution.setOnItemClickListener(this);
        } else {
            adapter.setList(changeSolution);
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        // On every stop the activity is saved in MyApplication and solution, possibly null, is
        // broadcast under action_change_data.
        MyApplication.instance.savaActivity(this);
        Intent intent = new Intent("action_change_data");
        intent.putExtra("intent_change_data", solution);
        sendBroadcast(intent);
    }

}
