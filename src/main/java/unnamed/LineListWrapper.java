/*
 * Lifts a line list unchanged into an Observable emitting just that list, for use where a flatMap
 * needs an Observable result.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class LineListWrapper implements Func1<List<Line>, Observable<List<Line>>> {
    @Override
    public Observable<List<Line>> call(List<Line> lines) {
        return Observable.just(lines);
    }
}
