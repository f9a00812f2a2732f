package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.felix.WifiAty;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;
import com.galbetra.ZhangChengTongBus.untils.WifiUtils;

import rx.functions.Action1;

class WifiTimerAction implements Action1 {
    final WifiStateReceiver outer;
    final Context context;


    WifiTimerAction(WifiStateReceiver wifiStateReceiver, Context context) {
        outer = wifiStateReceiver;

        this.context = context;
    }

    /**
     * The emitted tick value is ignored; only the moment the timer fires matters.
     */
    public void onWifiTimer(Long aLong) {
        // When isCurrentPalmCityWIFI holds, the entry is shown and WifiAty is closed. Otherwise
        // the entry stays hidden until the Wi-Fi list from ApiUtils is handled in WifiTimerListAction.
        if (WifiUtils.isCurrentPalmCityWIFI(context)) {
            outer.activity.show();
            outer.activity.canSlide = true;
            MyApplication.instance.closeAty(WifiAty.class);
            outer.activity.canSlide = true;

            MainActivity.checkWifi(outer.activity);
        } else {
            outer.activity.hide();

            ApiUtils.getWIFI(context).subscribe(
                    new WifiTimerListAction(this));
        }
    }

    @Override
    public void call(Object o) {
        onWifiTimer((Long) o);
    }
}
