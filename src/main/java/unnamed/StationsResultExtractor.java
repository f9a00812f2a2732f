/*
 * Returns the wrapper's own station list when the wrapper is non-null and successful; a null or
 * unsuccessful wrapper gives a new empty list.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class StationsResultExtractor implements Func1<BaseRevResult<List<Station>>, List<Station>> {
  @Override public List<Station> call(BaseRevResult<List<Station>> listBaseRevResult) {
    List<Station> result;
    if (listBaseRevResult != null && listBaseRevResult.isSuccess()) {
      result = listBaseRevResult.getResult();
    } else {
      result = new ArrayList<>();
    }
    return result;
  }
}
