/*
 * Marks each direction of every line at a station as collected or not, using the collection store.
 * It then reorders the station's lines so collected ones come first, with each group keeping its
 * relative order. The same StationList is changed in place and emitted again.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MarkCollectionFunc implements Func1<StationList, Observable<StationList>> {
    final NewNearByModelImp model;

    public MarkCollectionFunc(NewNearByModelImp model) {
        this.model = model;
    }

    @Override
    public Observable<StationList> call(StationList stationList) {
        Collection_EStopManager collection_eStopManager = new Collection_EStopManager(MyApplication.instance);
        List<Line> lineColls = new ArrayList<>();
        List<Line> lineNotColls = new ArrayList<>();
        // 判断收藏与否
        for (Line line : stationList.line) {
            for (int i = 0; i < line.dire.size(); i++) {
                // lid is parsed with Integer.valueOf, so a non-numeric id throws
                // NumberFormatException and ends the stream with an error.
                if (collection_eStopManager.isCollection(Integer.valueOf(line.dire.get(i).lid))) {
                    line.dire.get(i).isColl = true;
                } else {
                    line.dire.get(i).isColl = false;
                }
            }
            // Grouping follows only the first direction: a line whose first direction is not
            // collected lands in the second group even if its other direction is, and a line with
            // no directions throws here.
            if (line.dire.get(0).isColl)
                lineColls.add(line);
            else
                lineNotColls.add(line);
        }

        lineColls.addAll(lineNotColls); // 将收藏的公交线路与未收藏进行分组
        stationList.line.clear();
        stationList.line.addAll(lineColls);
        return Observable.just(stationList);
    }
}
