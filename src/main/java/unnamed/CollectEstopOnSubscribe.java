/*
 * Runs the favourite toggle for one line direction as an RxJava source. It reads the line id,
 * station id and endpoints for the holder's current direction from the owning click listener. When
 * the list view is a MyPinListView, it also reads the name of the expanded group's station. It
 * then deletes or inserts the favourite through Collection_EStopManager, emits one Boolean and
 * completes.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.NearAdp;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.widget.MyPinListView;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.Subscriber;

class CollectEstopOnSubscribe implements Observable.OnSubscribe {

    final EstopCollectClickListener outer;

    CollectEstopOnSubscribe(EstopCollectClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void call(Object o) {
        collect((Subscriber) o);
    }

    /**
     * Toggles by line id. It emits true after a delete and false after an insert.
     */
    public void collect(Subscriber<? super Boolean> subscriber) {
        // These defaults stay in place when dire is null or the direction index is past its end.
        // The lookup and insert then use line id 0 and the placeholder station text.
        int lid = 0, sid = 0;
        String star = "";
        String end = "";
        String station = "station";
        if (outer.view instanceof MyPinListView) {
            station = ((StationList) NearAdp.getStationLists(outer.holder.adapter).get(((MyPinListView) outer.view)
                    .getExpandIndex())).sta.name;
        }
        if (outer.line.dire != null && outer.line.dire.size() > NearAdp.ChildViewHolder.getDirectionIndex(outer.holder)) {
            lid = outer.line.dire.get(NearAdp.ChildViewHolder.getDirectionIndex(outer.holder)).lid;
            sid = outer.line.dire.get(NearAdp.ChildViewHolder.getDirectionIndex(outer.holder)).sid;
            star = outer.line.dire.get(NearAdp.ChildViewHolder.getDirectionIndex(outer.holder)).from;
            end = outer.line.dire.get(NearAdp.ChildViewHolder.getDirectionIndex(outer.holder)).to;
        }
        final Collection_EStopManager manager = new Collection_EStopManager(NearAdp.getContext(outer.holder.adapter));
        if (manager.isCollection(lid)) {
            manager.deleteItem(lid);
            subscriber.onNext(true);
        } else {
            // insert returns a string resource id, which is resolved here only for the log line.
            int a = manager.insert(new CollectionEStop(lid, outer.line.name, sid, station, star, end));
            String result = NearAdp.getContext(outer.holder.adapter).getResources().getString(a);
            Log.i(NearAdp.ChildViewHolder.getTag(outer.holder), "call: " + result);
            subscriber.onNext(false);
        }
        subscriber.onCompleted();
    }
}
