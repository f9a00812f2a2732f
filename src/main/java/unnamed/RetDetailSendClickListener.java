/*
 * Handles the send button on RetDetailActivity. It cleans the typed text, starts a SubmitRetTask
 * when text remains or shows an input_empty toast otherwise, and then clears the input field.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.RetDetailActivity;
import com.galbetra.androidapi.util.ToastUtil;

public class RetDetailSendClickListener implements View.OnClickListener {
 final RetDetailActivity activity;

 public RetDetailSendClickListener(RetDetailActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onClick(View v) {
  // Clicks from any view other than the submit button are ignored.
  if (v.getId() == RetDetailActivity.getSubmitButton(activity).getId()) {
   String content = RetDetailActivity.getInputEdit(activity).getText().toString();
   if (content != null) {
    // After trimming the ends, inner \r, \t, \n and \f are removed too, so "a\nb" becomes "ab".
    // Inner spaces remain.
    content = content.trim().replaceAll("\r", "").replaceAll("\t", "").replaceAll("\n", "").replaceAll("\f", "");
   }
   if (content != null && !content.equals("")) {
    SubmitRetTask submitRetTask = new SubmitRetTask(activity, RetDetailActivity.getChatContext(activity));
    submitRetTask.execute(content);
   } else {
    ToastUtil.showToast(RetDetailActivity.getListContext(activity), R.string.input_empty);
   }
   // The field is cleared whether or not a task started.
   RetDetailActivity.getInputEdit(activity).setText("");
  }
 }
}
