/*
 * An RxJava source that checks connectivity through WifiUtils and emits "success" only when
 * online. WifiStateAction acts on any non-empty value, so what matters is whether the value is
 * emitted at all.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.untils.WifiUtils;

import rx.Observable;
import rx.Subscriber;

class NetworkOnlineOnSubscribe implements Observable.OnSubscribe {

    final NearByReceiver receiver;

    NetworkOnlineOnSubscribe(NearByReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void call(Object o) {
        checkNetwork((Subscriber) o);
    }

    /**
     * When offline, nothing is emitted before completion.
     */
    public void checkNetwork(Subscriber<? super String> subscriber) {
        if (WifiUtils.isNetworkOnline()) {
            subscriber.onNext("success");
        }
        subscriber.onCompleted();
    }
}
