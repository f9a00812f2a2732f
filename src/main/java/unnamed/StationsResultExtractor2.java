/*
 * Unwraps stations like the plain stations extractor: the wrapped list on success, and a new empty
 * list otherwise. On the failure path it logs diagnostics first.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

// extract stations
public final class StationsResultExtractor2 implements Func1<BaseRevResult<List<Station>>, List<Station>> {
  @Override public List<Station> call(BaseRevResult<List<Station>> listBaseRevResult) {
    List<Station> result;
    if (listBaseRevResult != null && listBaseRevResult.isSuccess()) {
      result = listBaseRevResult.getResult();
    } else {
      // Logs whether the wrapper itself was null. For a non-null wrapper it then logs the success
      // code, the message and the result, so the log shows why an empty list comes back.
      Log.i(ApiManageDoudou.getTag(),
          "call: listBaseRevResult is null?" + (listBaseRevResult == null));
      if (listBaseRevResult != null) {
        Log.i(ApiManageDoudou.getTag(), "call: error code=" + listBaseRevResult.getSuccess());
        Log.i(ApiManageDoudou.getTag(), "call: " + listBaseRevResult.getMessage());
        Log.i(ApiManageDoudou.getTag(), "call: result=" + listBaseRevResult.getResult());
        // The size is logged only for a non-null result, since calling size on null would throw.
        if (listBaseRevResult.getResult() != null) {
          Log.i(ApiManageDoudou.getTag(),
              "call: result.size=" + listBaseRevResult.getResult().size());
        }
      }
      result = new ArrayList<>();
    }
    return result;
  }
}
