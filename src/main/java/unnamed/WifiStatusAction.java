/*
 * RxJava callback for the status string from NetworkOnlineSubscribe. Any non-empty value marks the
 * wifi icon successful. An empty value marks it unsuccessful and, if the static willGoToWebView
 * flag is set, clears the flag and opens the web page two seconds later.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class WifiStatusAction implements Action1 {
  final MainActivity activity;

  public WifiStatusAction(MainActivity activity) {
    this.activity = activity;
  }

  public void handleWifiStatus(String status) {
    if (!TextUtils.isEmpty(status)) {
      activity.setIconSuccess(true);
    } else {
      if (MainActivity.willGoToWebView) {
        // Clearing the flag first means a later empty status does not schedule a second web page.
        MainActivity.willGoToWebView = false;
        Observable.timer(2, TimeUnit.SECONDS).subscribe(new WebViewDelayAction(this));
      }
      activity.setIconSuccess(false);
    }}

  @Override
  public void call(Object o) {
    handleWifiStatus((String) o);
  }
}
