/*
 * Handles the router list an Rx stream delivers and reaches the activity and its shared flags
 * through parent.outer. A non-empty list is logged as JSON and shows the panel, allows it to show
 * and slide, slides it up and calls setIconSuccess(false). A null or empty list hides the panel
 * instead.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.activity.felix.WifiAty;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;
import com.galbetra.androidapi.util.SharedPreUtil;

import java.util.List;

import rx.functions.Action1;

class WifiTimerListAction implements Action1 {
    final WifiTimerAction parent;


    WifiTimerListAction(WifiTimerAction wifiTimerAction) {
        parent = wifiTimerAction;

    }

    public void onWifiListLoaded(List<NewWifiBO> newWifiBOs) {
        if (newWifiBOs != null
                && !newWifiBOs
                .isEmpty()) {
            Log.i(parent.outer.tag, "call: "
                    + new Gson()
                    .toJson(newWifiBOs));
            parent.outer.activity.show();

            parent.outer.activity.canShow = true;
            parent.outer.activity.canSlide = true;
            parent.outer.activity.slideUp();
            parent.outer.activity.setIconSuccess(false);
            // firstRun is cleared before WifiAty starts, so later lists through the same outer
            // object open no second WifiAty. The false value is stored under WifiStateReceiver's
            // simple name as its key.
            if (parent.outer.firstRun) {
                parent.outer.firstRun = false;
                SharedPreUtil.putBooleanValue(
                        parent.outer.activity,
                        WifiStateReceiver.class
                                .getSimpleName(),
                        false);
                WifiAty.startAty(parent.outer.activity);
            }
        } else {
            parent.outer.activity.hide();
        }
    }

    @Override
    public void call(Object o) {
        onWifiListLoaded((List) o);
    }
}
