/*
 * Replaces the fragment's station list with each emitted batch, redraws the adapter, and
 * re-expands the first group of the expandable list. Errors are only printed, and completion does
 * nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.Subscriber;

public class StationListSubscriber extends Subscriber<List<StationList>> {
    final NewNearByFg fragment;

    public StationListSubscriber(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(List<StationList> stationLists) {
        fragment.stations.clear();
        fragment.stations.addAll(stationLists);
        fragment.adapter.notifyDataSetChanged();

        if (fragment.stations.size() > 0) {
            // The nearest-station label is set only when there are two or more entries; with
            // exactly one, the near station and label keep their previous values.
            if (fragment.stations.size() > 1) {
                NewNearByFg.setNearStation(fragment, fragment.stations.get(0).sta);
                fragment.mTvChangeToNear.setText("切换到最近车站（" + NewNearByFg.getNearStation(fragment).name + "）");
            }
            fragment.mPelvBus.collapseGroup(0);
            fragment.mPelvBus.expandGroup(0);
            fragment.mPelvBus.refreshHeadView();
            fragment.mPelvBus.setHeaderNull();
        }
    }
}
