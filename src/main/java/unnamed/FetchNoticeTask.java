/*
 * Refreshes the system notice list on a pull-to-refresh. onPreExecute shows a loading bar, and
 * doInBackground asks NoticeNetWork for notices based on the stored "latest_noticeid".
 * onPostExecute saves any returned notices to the local notice manager and records the first one's
 * id. It then rebuilds the visible list from local storage up to the current page and ends the
 * refresh animation.
 */
package unnamed;

import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.ZhangChengTongBus.net.connection.NoticeNetWork;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.List;

public class FetchNoticeTask extends AsyncTask<String, Void, List<NoticeList>> {
 final SystemNoticeActivity activity;

 private FetchNoticeTask(SystemNoticeActivity activity) {
  this.activity = activity;
 }

 // Accessible constructor; the second argument is unused.
 public FetchNoticeTask(SystemNoticeActivity activity, SystemNoticeRefreshListener listener) {
  this(activity);
 }

 @Override
 protected void onPreExecute() {
  activity.showProgressBar(activity.getString(R.string.loading_wait));
 }

 @Override
 protected List<NoticeList> doInBackground(String... params) {
  int lastId = SharedPreUtil.getIntValue(SystemNoticeActivity.getViewContext(activity), "latest_noticeid", -1);
  // A stored id of 0 requests "new"; any other value, including the -1 default when nothing is
  // stored, requests "next".
  String getType = lastId != 0 ? "next" : "new";
  NoticeNetWork noticeNetWork = new NoticeNetWork(SystemNoticeActivity.getTaskContext(activity), getType, "10", false);
  return noticeNetWork.getData();
 }

 @Override
 protected void onPostExecute(List<NoticeList> list) {
  activity.closeProgressBar();
  if (list != null) {
   if (list.size() > 0) {
    // The first element's id becomes the stored latest id for the next refresh.
    SharedPreUtil.putIntValue(SystemNoticeActivity.getRootContext(activity), "latest_noticeid", list.get(0).id);
    SystemNoticeActivity.getNoticeManager(activity).insert(list);
   }
  }
  // The list is rebuilt from local storage, not from the network result, so it also refreshes when
  // the fetch returned null. The end argument is pageIndex times pageSize, e.g. page 2 with size
  // 10 passes 20.
  List<NoticeList> curNoticeList = SystemNoticeActivity.getNoticeManager(activity).selectNotice(0, SystemNoticeActivity.getPageIndex(activity) * SystemNoticeActivity.getPageSize(activity));
  SystemNoticeActivity.getNoticeList(activity).clear();
  SystemNoticeActivity.getNoticeList(activity).addAll(curNoticeList);
  SystemNoticeActivity.getAdapter(activity).notifyDataSetChanged();
  // This runs on every path, so the pull-to-refresh header always closes.
  SystemNoticeActivity.getRefreshListView(activity).onRefreshComplete();
 }
}
