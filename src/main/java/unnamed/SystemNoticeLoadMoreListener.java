/*
 * Shows one more page of notices from local storage when the load-more control is clicked. The
 * displayed list and the page index change only when the store holds rows beyond the current page.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.List;

public class SystemNoticeLoadMoreListener implements View.OnClickListener {
 final SystemNoticeActivity activity;

 public SystemNoticeLoadMoreListener(SystemNoticeActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onClick(View v) {
  int nextPageIndex = SystemNoticeActivity.getPageIndex(activity) + 1;
  // Asks the store for rows from 0 up to pageSize times the next page index, e.g. page 1 with size
  // 10 requests 20.
  List<NoticeList> list = SystemNoticeActivity.getNoticeManager(activity).selectNotice(0, SystemNoticeActivity.getPageSize(activity) * nextPageIndex);
  // The page advances only if more rows came back than the current page holds. At page 1 with size
  // 10 that means more than 10. Otherwise a no_more_data toast appears and the index is unchanged.
  if (list.size() > SystemNoticeActivity.getPageIndex(activity) * SystemNoticeActivity.getPageSize(activity)) {
   SystemNoticeActivity.getNoticeList(activity).clear();
   SystemNoticeActivity.getNoticeList(activity).addAll(list);
   SystemNoticeActivity.getAdapter(activity).notifyDataSetChanged();
   SystemNoticeActivity.setPageIndex(activity, nextPageIndex);
  } else {
   ToastUtil.showToast(SystemNoticeActivity.getHostContext(activity), R.string.no_more_data);
  }
 }
}
