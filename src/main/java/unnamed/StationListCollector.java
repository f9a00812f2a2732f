/*
 * A zip combiner that turns the values emitted together by the station Observables into one list.
 * It keeps only StationList instances, in argument order, and drops anything else, so the list can
 * be shorter than the input.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.FuncN;

class StationListCollector implements FuncN {

    final StationListZipFunc outer;

    StationListCollector(StationListZipFunc outer) {
        this.outer = outer;
    }

    @Override
    public Object call(Object[] args) {
        return collectStations(args);
    }

    public List<StationList> collectStations(Object... args) {
        List<StationList> dataList = new ArrayList<>();
        for (Object object : args) {
            if (object instanceof StationList) {
                dataList.add((StationList) object);
            }
        }
        return dataList;
    }
}
