/*
 * Sends a reply for the current item through BaseGalbetraAsyncTask. doInBackground builds a
 * SubmitNetWork from the item's id, type and text. onComplete stores any returned unloadlist rows,
 * adds a local record of the sent text, and refreshes the chat list. The content field carries the
 * text from doInBackground to onComplete.
 */
package unnamed;

import android.content.Context;
import android.text.format.Time;

import com.galbetra.ZhangChengTongBus.activity.RetDetailActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseGalbetraAsyncTask;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.galbetra.Fb;
import com.galbetra.app.bus.model.galbetra.Unloadlist;
import com.galbetra.app.bus.net.connection.galbetraApi.SubmitNetWork;

public class SubmitRetTask extends BaseGalbetraAsyncTask {

 private         String content;
 final     RetDetailActivity activity;

 protected SubmitRetTask(RetDetailActivity activity, Context context) {
  super(context);
  this.activity = activity;
 }

 @Override
 protected Object doInBackground(Object... params) {
  String retId = String.valueOf(RetDetailActivity.getRetId(activity));
  // params[0] must be the String passed to execute; it is kept for the local record built in
  // onComplete.
  content = (String) params[0];
  SubmitNetWork submitNetWork = new SubmitNetWork(context, retId, RetDetailActivity.getRetType(activity), content, false);
  return submitNetWork;
 }


 @Override
 protected void onToDo() {
 }


 @Override
 protected void onComplete(Object _t) {
  Fb fb = (Fb) _t;
  // Returned rows are stored only when the result and its unloadlist are both non-null.
  if (fb != null && fb.unloadlist != null) {
   RetDetailActivity.getListManager(activity).insertisslef(fb.unloadlist, RetDetailActivity.getRetId(activity));
  }
  // The local record's timestamp uses the Asia/Hong_Kong zone, formatted as year-month-day
  // hours:minutes:seconds.
  Time time = new Time("Asia/Hong_Kong");
  time.setToNow();
  String dateFormat = time.format("%Y-%m-%d %H:%M:%S");
  // The local record is attached to the selected item's fbid.
  Unloadlist unloadlist = new Unloadlist(0, 1, content, dateFormat, RetDetailActivity.getSelectedRet(activity).fbid);
  RetDetailActivity.getListManager(activity).insert(unloadlist);
  RetDetailActivity.getChatAdapter(activity).notifyDataSetChanged();
  RetDetailActivity.refreshList(activity);
 }

 @Override
 protected void onError(String errorMsg) {
  // A failure only shows the message as a toast, and nothing is stored.
  ToastUtil.showToast(context, errorMsg);
 }
}
