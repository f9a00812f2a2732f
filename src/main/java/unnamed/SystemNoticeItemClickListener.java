/*
 * Opens SystemNoticeDetailActivity for a tapped notice, passing the NoticeList item as the
 * "intent_model_notice" extra. It marks the notice read by setting category to "1" and saving that
 * through updateMessRead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemNoticeDetailActivity;
import com.galbetra.app.bus.model.galbetra.NoticeList;

public class SystemNoticeItemClickListener implements AdapterView.OnItemClickListener {
 final SystemNoticeActivity activity;

 public SystemNoticeItemClickListener(SystemNoticeActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
  // The item is read from the adapter at the tapped position, so the adapter must hold NoticeList
  // objects or this cast fails.
  NoticeList item = (NoticeList) parent.getAdapter().getItem(position);
  Intent intent = new Intent(activity, SystemNoticeDetailActivity.class);
  intent.putExtra("intent_model_notice", item);
  item.category = "1";
  SystemNoticeActivity.getNoticeManager(activity).updateMessRead(item);
  activity.startActivity(intent);
 }
}
