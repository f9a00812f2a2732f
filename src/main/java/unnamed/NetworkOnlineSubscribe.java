/*
 * Observable source that performs a one-shot network check for MainActivity on each subscription.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.untils.WifiUtils;

import rx.Observable;
import rx.Subscriber;

public class NetworkOnlineSubscribe implements Observable.OnSubscribe {
  final MainActivity activity;

  public NetworkOnlineSubscribe(MainActivity activity) {
    this.activity = activity;
  }

  public void emitNetworkState(Subscriber<? super String> subscriber) {
    // Emits one value; the empty string is what WifiStatusAction treats as offline.
    if (WifiUtils.isNetworkOnline()) {
      subscriber.onNext("onLine");
    } else {
      subscriber.onNext("");
    }
    // Completing right after the single value ends the stream, so subscribers get exactly one
    // item.
    subscriber.onCompleted();
  }

  @Override
  public void call(Object o) {
    // The raw Object from the untyped OnSubscribe is cast to a String subscriber before emitting.
    emitNetworkState((Subscriber<? super String>) o);
  }
}
