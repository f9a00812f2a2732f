/*
 * Observable source that asks StaticLinesManager for the named line's stations when subscribed. A
 * list with at least one line is emitted, and null is emitted after it in every case.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.Subscriber;

//  *从本地数据库读取
public final class StationLinesOnSubscribe implements Observable.OnSubscribe<StationList> {
    final String lineName;

    public StationLinesOnSubscribe(String lineName) {
        this.lineName = lineName;
    }

    public void loadStationLines(Subscriber<? super StationList> subscriber) {
        StaticLinesManager manager = new StaticLinesManager(MyApplication.instance);
        StationList stationList = manager.selectStationLines(lineName);
        // A null result, a missing line list or an empty one skips the first emission, so
        // subscribers then see only the null.
        if (stationList != null && stationList.line != null && !stationList.line.isEmpty()) {
            subscriber.onNext(stationList);
        }
        subscriber.onNext(null);
    }

    @Override
    public void call(Subscriber<? super StationList> subscriber) {
        loadStationLines(subscriber);
    }
}
