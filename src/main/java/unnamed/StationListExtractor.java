/*
 * Unwraps the station list from a successful result wrapper; a null or unsuccessful wrapper yields
 * a new empty station list rather than null.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationListExtractor implements Func1<BaseRevResult<StationList>, StationList> {
  @Override public StationList call(BaseRevResult<StationList> stationListBaseRevResult) {
    StationList stationList;
    if (stationListBaseRevResult != null && stationListBaseRevResult.isSuccess()) {
      stationList = stationListBaseRevResult.getResult();
    } else {
      stationList = new StationList();
    }
    return stationList;
  }
}
