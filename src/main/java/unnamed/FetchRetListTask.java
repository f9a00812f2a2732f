/*
 * Fetches Submit records from AllUnloadListNetWork in the background. Each record's unloadlist is
 * stored locally under its fbid, and the list screen is rebuilt from that store. onPostExecute
 * queries the distinct ids, selects the matching rows into the activity's list, and either shows
 * the content layout or installs a new RetListAdapter.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.SystemRetActivity;
import com.galbetra.ZhangChengTongBus.adapter.RetListAdapter;
import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.net.connection.galbetraApi.AllUnloadListNetWork;

import java.util.List;

public class FetchRetListTask extends AsyncTask<String, Void, List<Submit>> {
 final SystemRetActivity activity;

 public FetchRetListTask(SystemRetActivity activity) {
  this.activity = activity;
 }

 @Override
 protected List<Submit> doInBackground(String... params) {
  AllUnloadListNetWork allUnloadListNetWork = new AllUnloadListNetWork(SystemRetActivity.getActivityContext(activity), false);
  return allUnloadListNetWork.getData();
 }

 @Override
 protected void onPostExecute(List<Submit> list) {
  if (list != null && list.size() > 0) {
   for (int i = 0; i < list.size(); i++) {
    Submit submit = list.get(i);
    // Records whose unloadlist is null or empty are skipped; the rest go to insertisslef keyed by
    // their fbid.
    if (submit.unloadlist != null && submit.unloadlist.size() > 0) {
     SystemRetActivity.getRetManager(activity).insertisslef(submit.unloadlist, submit.fbid);
    }
   }
  }
  // The displayed rows come from the local store, so earlier inserts still show when the fetch
  // returned null.
  List<Integer> integers = SystemRetActivity.getRetManager(activity).selectDistinct();
  SystemRetActivity.setRetList(activity, SystemRetActivity.getRetManager(activity).selectUnloadlist(integers));
  // The layout is shown only when both the list and the adapter are null. Otherwise a new adapter
  // replaces any previous one on every run.
  if (SystemRetActivity.getRetList(activity) == null && SystemRetActivity.getRetAdapter(activity) == null) {
   SystemRetActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
  } else {
   SystemRetActivity.getContentLayout(activity).setVisibility(View.GONE);
   SystemRetActivity.setRetAdapter(activity, new RetListAdapter(SystemRetActivity.getRetActivityContext(activity), SystemRetActivity.getRetList(activity)));
   SystemRetActivity.getListView(activity).setAdapter(SystemRetActivity.getRetAdapter(activity));
   SystemRetActivity.getRetAdapter(activity).notifyDataSetChanged();
  }
 }
}
