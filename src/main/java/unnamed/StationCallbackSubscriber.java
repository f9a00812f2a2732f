/*
 * Passes each StationList, completion and error of a stream to the model's stationListListener
 * unchanged. The listener is read at each callback, so setting or clearing it mid-stream affects
 * only later events, and events are dropped while it is null.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Subscriber;

public class StationCallbackSubscriber extends Subscriber<StationList> {
    final NewNearByModelImp model;

    public StationCallbackSubscriber(NewNearByModelImp model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
        if (model.stationListListener != null)
            model.stationListListener.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (model.stationListListener != null)
            model.stationListListener.onFailure(e);
    }

    @Override
    public void onNext(StationList stationList) {
        if (model.stationListListener != null)
            model.stationListListener.onSuccess(stationList);
    }
}
