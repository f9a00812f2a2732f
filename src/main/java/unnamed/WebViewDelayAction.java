/*
 * RxJava callback for the timer set in WifiStatusAction. When the timer fires, it ignores the Long
 * value and opens NewWebAty from the owner's MainActivity.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;

import rx.functions.Action1;

class WebViewDelayAction implements Action1 {
  final WifiStatusAction owner;

  WebViewDelayAction(WifiStatusAction owner) {
    this.owner = owner;
  }

  public void handleTimeout(Long l) {
    NewWebAty.startAty(owner.activity);
  }

  @Override
  public void call(Object o) {
    handleTimeout((Long) o);
  }
}
