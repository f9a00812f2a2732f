/*
 * Works like the plain static station callback but can also show a dialog. onStart triggers the
 * opposite-direction load. onComplete reads the stop stored under key_static_station, runs it
 * through setStaticBusEstop with the opposite flag and stores the result. Errors are ignored.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.app.bus.model.bus.BusEStop;

public class EstopStaticCallbackWithDialog implements StaticDBCallback {
    final BusEstopActivity activity;
    /**
     * Selects whether onComplete may show the opposite-line dialog; only the value 1 enables it.
     */
    final int mode;

    public EstopStaticCallbackWithDialog(BusEstopActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onComplete(int opposite) {
        BusEStop busEStop = (BusEStop) MyApplication.instance.getData("key_static_station");
        BusEstopActivity.setBusEstop(activity, activity.setStaticBusEstop(busEStop, opposite));
        // Both conditions must hold: mode 1 and an opposite line id of 0. Mode 2 never shows the
        // dialog, and neither does mode 1 with an opposite line id of 7.
        if ((BusEstopActivity.getOppositeLineId(activity) == 0) && (mode == 1)) {
            DialogComm dialogComm = new DialogComm(BusEstopActivity.getAppContext(activity), activity, DialogTypeEnum.DialogBusLineOpp);
            dialogComm.show("", this.activity.getString(R.string.estop_line_opposite));
        }
    }

    @Override
    public void onError() {
    }

    @Override
    public void onStart() {
        BusEstopActivity.triggerOppositeLoad(activity);
    }
}
