/*
 * Handles a line-station lookup started from the line-picker dialog. onStart runs an
 * EstopDataLoadTask for the chosen line's id and name with stopSeq 0, so the load takes its
 * line-name branch. onComplete reads the stop stored under key_static_station, passes it with the
 * flag to setStaticBusEstop and stores what that returns as the activity's stop. Errors are
 * ignored.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;

class EstopLineStationCallback implements StaticDBCallback {
    final LineSelectDialogListener parent;
    final Line line;

    EstopLineStationCallback(LineSelectDialogListener parent, Line line) {
        this.parent = parent;
        this.line = line;
    }

    @Override
    public void onComplete(int flag) {
        BusEStop busEstop = (BusEStop) MyApplication.instance.getData("key_static_station");
        BusEstopActivity.setBusEstop(parent.activity, parent.activity.setStaticBusEstop(busEstop, flag));
    }

    @Override
    public void onError() {
    }

    @Override
    public void onStart() {
        // The task is kept on the activity before it is executed, so the activity holds a handle
        // to the running load.
        BusEstopActivity.setLoadTask(parent.activity, new EstopDataLoadTask(parent.activity, BusEstopActivity.getMainContext(parent.activity), line.id, line.name, 0, true));
        BusEstopActivity.getLoadTask(parent.activity).execute();
    }
}
