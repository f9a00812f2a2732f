/*
 * Returns a new mutable one-element list holding the given static station, which matches the list
 * input that the static stations updater takes.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.model.StaticStaion;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

// wrap the static station into a list
public final class StaticStationWrapper implements Func1<StaticStaion, List<StaticStaion>> {
  @Override
  public List<StaticStaion> call(StaticStaion staticStaion) {
    List<StaticStaion> list = new ArrayList<>();
    list.add(staticStaion);
    return list;
  }
}
