/*
 * Loads saved collection stops through a new Collection_EStopManager on a background thread. On
 * the UI thread it trims them to 15 and copies each one's latest value from the handled stops by
 * lineId. It then binds the stops to the list view and schedules the next periodic refresh. The
 * activity's pending, estop, handled and adapter fields are shared state read and written here.
 * The task also decides whether the refresh cycle continues.
 */
package unnamed;

import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.activity.MoreCollectionActivity;
import com.galbetra.ZhangChengTongBus.adapter.CollectionEstopAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.app.bus.model.bus.CollectionEStop;

import java.util.List;

public class LoadCollectionStopsTask extends AsyncTask<Object, Void, List<CollectionEStop>> {
 final MoreCollectionActivity activity;
 
 private LoadCollectionStopsTask(MoreCollectionActivity activity) {
  this.activity = activity;
 }

 // Accessible constructor; the second argument is unused.
 public LoadCollectionStopsTask(MoreCollectionActivity activity, MoreCollectionAccessTag tag) {
  this(activity);
 }

 @Override
 protected List<CollectionEStop> doInBackground(Object... params) {
  // A fresh manager is created and stored on the activity on each run before it is queried.
  MoreCollectionActivity.setEstopManager(activity, new Collection_EStopManager(MoreCollectionActivity.contextFor(activity)));
  Collection_EStopManager manager = MoreCollectionActivity.getEstopManager(activity);
  List<CollectionEStop> l = manager.selectedAll();
  return l;
 }

 @Override
 protected void onPostExecute(List<CollectionEStop> estopsAfterMerge) {
  super.onPostExecute(estopsAfterMerge);
   // The pending list serves as scratch space for trimming, so it is emptied first.
   MoreCollectionActivity.getPendingEstops(activity).clear();
   MoreCollectionActivity.setEstopList(activity, estopsAfterMerge);
   //默认只显示15条收藏点
   if (MoreCollectionActivity.getEstopList(activity) != null && MoreCollectionActivity.getEstopList(activity).size() > 15) {
    // Only indices 0 to 14 are copied. For example, 20 stops leave 15 once the list is cleared and
    // refilled from the pending list.
    for (int i = 0; i < MoreCollectionActivity.getEstopList(activity).size(); i++) {
     if (i < 15) {
      MoreCollectionActivity.getPendingEstops(activity).add(MoreCollectionActivity.getEstopList(activity).get(i));
     }
    }
    MoreCollectionActivity.getEstopList(activity).clear();
    MoreCollectionActivity.getEstopList(activity).addAll(MoreCollectionActivity.getPendingEstops(activity));
   }
   // Each stop's latest starts at -1 and takes the value from the first handled stop with the same
   // lineId. Stops with no match keep -1.
   if (MoreCollectionActivity.getHandledEstops(activity) != null) {
    for (CollectionEStop estop : MoreCollectionActivity.getEstopList(activity)) {
     estop.latest = -1;
     for (CollectionEStop estopLM : MoreCollectionActivity.getHandledEstops(activity)) {
      if (estop.lineId == estopLM.lineId) {
       estop.latest = estopLM.latest;
       break;
      }
     }
    }
   }
   // The adapter and item click listener are created once; later runs only hand the new list to
   // the existing adapter.
   if (MoreCollectionActivity.getEstopAdapter(activity) == null) {
    MoreCollectionActivity.setEstopAdapter(activity, new CollectionEstopAdapter(MoreCollectionActivity.contextOf(activity), MoreCollectionActivity.getEstopList(activity), true));
    MoreCollectionActivity.getListView(activity).setAdapter(MoreCollectionActivity.getEstopAdapter(activity));
    MoreCollectionActivity.getListView(activity).setOnItemClickListener(new CollectionItemClickListener(activity));
   } else {
    MoreCollectionActivity.getEstopAdapter(activity).setList(MoreCollectionActivity.getEstopList(activity));
   }
   // A null result stops refreshing. Otherwise the empty-image state is set from the result's
   // size, the stops are queried, and refreshRunnable is posted again after the setting's
   // refreshInterval.
   if (estopsAfterMerge != null) {
    activity.isSHowNullImg(estopsAfterMerge.size());
    MoreCollectionActivity.queryStopsFor(activity, MoreCollectionActivity.getEstopList(activity));
    MoreCollectionActivity.getHandler(activity).postDelayed(activity.refreshRunnable, MoreCollectionActivity.getEstopSetting(activity).refreshInterval);
   } else {
    MoreCollectionActivity.stopRefresh(activity);
   }
  activity.closeProgressBar();
 }

 @Override
 protected void onPreExecute() {
  super.onPreExecute();
 }
}
