/*
 * Rx flatMap step that wraps the given line list, null included, into a single-item Observable
 * without changing it.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class LineListToObservable implements Func1<List<Line>, Observable<List<Line>>> {
    @Override
    public Observable<List<Line>> call(List<Line> stationList) {
        return Observable.just(stationList);
    }
}
