/*
 * Submits a new entry from SystemAddRetActivity in the background and, on success, keeps a local
 * copy and opens SystemRetActivity. onPreExecute sets canSubmit to false and shows progress.
 * doInBackground reads the stored "current_id" (default 0) and posts through SubmitNetWork.
 * onPostExecute either shows a failure toast and sets canSubmit back to true, or records the entry
 * and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.format.Time;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemRetActivity;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.galbetra.Fb;
import com.galbetra.app.bus.model.galbetra.Unloadlist;
import com.galbetra.app.bus.net.connection.galbetraApi.SubmitNetWork;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SubmitSystemRetTask extends AsyncTask<Object, Void, Fb> {

 final SystemAddRetActivity activity;
 private String content;

 public SubmitSystemRetTask(SystemAddRetActivity activity, String content, String linename) {
  this.activity = activity;
  this.content = content;
 }

 @Override
 protected void onPreExecute() {
  // The flag stays false until onPostExecute runs; only the failure path sets it back to true.
  SystemAddRetActivity.setCanSubmit(activity, false);
  activity.showProgressBar(activity.getString(R.string.submitting));
 }

 @Override
 protected Fb doInBackground(Object... params) {
  int id = SharedPreUtil.getIntValue(SystemAddRetActivity.getActivityContext(activity), "current_id", 0);
  SubmitNetWork submitNetWork = new SubmitNetWork(activity, String.valueOf(id), content, SystemAddRetActivity.getContent(activity), false);

  Time time = new Time("Asia/Hong_Kong");
  time.setToNow();
  String dateFormat = time.format("%Y-%m-%d %H:%M:%S");
  return submitNetWork.getData();
 }

 @Override
 protected void onPostExecute(Fb fb) {
  activity.closeProgressBar();
  // Either a null result or an fbid of 0 counts as failure.
  if (fb == null || fb.fbid == 0) {
   ToastUtil.showToast(SystemAddRetActivity.getToastContext(activity), R.string.ret_submit_failed);
   SystemAddRetActivity.setCanSubmit(activity, true);
   return;
  }
  ToastUtil.showToast(SystemAddRetActivity.getDialogContext(activity), R.string.ret_submit_success);


  // The local copy's timestamp uses the device's default time zone in yyyy-MM-dd HH:mm:ss form.
  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  String dateFormat = format.format(new Date());
  long fbId = fb.fbid;
  // The record is keyed by the fbid returned in the result.
  Unloadlist unloadlist = new Unloadlist(0, 1, SystemAddRetActivity.getContent(activity), dateFormat, fbId);
  SystemAddRetActivity.getListManager(activity).insert(unloadlist);
  SystemAddRetActivity.getDialogContext2(activity).startActivity(new Intent(SystemAddRetActivity.getSubmitContext(activity), SystemRetActivity.class));
  // Finishing removes the add screen from the back stack, so going back from the list does not
  // return to it.
  activity.finish();
 }
}
