/*
 * Map step that extracts the line list from a StationList, turning a null StationList, such as the
 * one StationLinesOnSubscribe emits, into null.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.functions.Func1;

public final class StationListToLines implements Func1<StationList, List<Line>> {
    @Override
    public List<Line> call(StationList stationList) {
        return stationList != null ? stationList.line : null;
    }
}
