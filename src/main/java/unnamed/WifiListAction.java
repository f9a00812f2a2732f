/*
 * RxJava callback for MainActivity's wifi list. A non-empty list is logged as JSON, the panel is
 * shown, both the show and slide flags are set, the panel slides up and the icon is set
 * unsuccessful. A null or empty list hides the panel.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.List;

import rx.functions.Action1;

public class WifiListAction implements Action1 {
  final MainActivity activity;

  public WifiListAction(MainActivity activity) {
    this.activity = activity;
  }

  public void handleWifiList(List<NewWifiBO> wifiList) {
    if (wifiList != null && !wifiList.isEmpty()) {
      Log.i(MainActivity.getLogTag(), "call: " + new Gson().toJson(wifiList));
      activity.show();
      activity.canShow = true;
      activity.canSlide = true;
      activity.slideUp();
      activity.setIconSuccess(false);
    } else {
      activity.hide();
    }}

  @Override
  public void call(Object o) {
    handleWifiList((List<NewWifiBO>) o);
  }
}
