/*
 * Opens a stations store helper, hands the whole list to its update call, closes the helper, and
 * then returns the boolean the update call gave.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.model.StaticStaion;

import java.util.List;

import rx.functions.Func1;

// use static station manager to update all station in local db
public final class StaticStationsUpdater implements Func1<List<StaticStaion>, Boolean> {
  @Override public Boolean call(List<StaticStaion> list) {
    StaticStationsManager staticStationsManager = new StaticStationsManager(MyApplication.instance);
    boolean updataAllData = staticStationsManager.updataAllData(list);
    staticStationsManager.closeHelper();
    return updataAllData;
  }
}
