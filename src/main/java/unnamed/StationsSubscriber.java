/*
 * Passes each emitted station list, completion and error to the model's stationListener as they
 * are, and does nothing while the listener is null. The list is forwarded without wrapping and may
 * be null if the source emits null.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Subscriber;

public class StationsSubscriber extends Subscriber<List<Station>> {
    final NewNearByModelImp model;

    public StationsSubscriber(NewNearByModelImp model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
        if (model.stationListener != null)
            model.stationListener.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (model.stationListener != null)
            model.stationListener.onFailure(e);
    }

    @Override
    public void onNext(List<Station> stations) {
        if (model.stationListener != null) {
            model.stationListener.onSuccess(stations);
        }
    }
}
