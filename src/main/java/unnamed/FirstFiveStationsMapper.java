/*
 * Turns a station-list result wrapper into a plain list holding at most its first five stations; a
 * null or unsuccessful wrapper gives an empty list.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class FirstFiveStationsMapper implements Func1<BaseRevResult<List<Station>>, List<Station>> {
  @Override
  public List<Station> call(BaseRevResult<List<Station>> listBaseRevResult) {
    List<Station> list;
    if (listBaseRevResult != null && listBaseRevResult.isSuccess()) {
      list = new ArrayList<>(5);
      int n = 0;
      for (Station station : listBaseRevResult.getResult()) {
        // The counter is compared before it is incremented, so positions 0 to 4 are added and the
        // loop breaks on the sixth; a three-station result yields all three.
        if (n++ < 5) {
          list.add(station);
          continue;
        }
        break;
      }
    } else {
      list = new ArrayList<>();
    }
    return list;
  }
}
