/*
 * Unwraps the station list from a successful result wrapper, and returns null for a null or
 * unsuccessful one, so later steps have to accept null.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationListResultExtractor
    implements Func1<BaseRevResult<StationList>, StationList> {
  @Override public StationList call(BaseRevResult<StationList> stationListBaseRevResult) {
    StationList stationList;
    if (stationListBaseRevResult != null && stationListBaseRevResult.isSuccess()) {
      stationList = stationListBaseRevResult.getResult();
    } else {
      stationList = null;
    }
    return stationList;
  }
}
