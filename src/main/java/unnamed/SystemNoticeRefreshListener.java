/*
 * Starts a new FetchNoticeTask on each pull-to-refresh and stores it on the activity. A fresh task
 * is needed because an AsyncTask can run execute only once.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.ZhangChengTongBus.widget.pullToRefresh.PullToRefreshBase;

public class SystemNoticeRefreshListener implements PullToRefreshBase.OnRefreshListener {
 final SystemNoticeActivity activity;

 public SystemNoticeRefreshListener(SystemNoticeActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onRefresh() {
  SystemNoticeActivity.setLoadTask(activity, new FetchNoticeTask(activity, null));
  SystemNoticeActivity.getLoadTask(activity).execute();
 }
}
