/*
 * Opens RetDetailActivity for a tapped row, passing the Unloadlist item as the "intent_model_ret"
 * extra. It marks the row read by setting category to "1" and saving it through updateSugessRead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.RetDetailActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemRetActivity;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

public class SystemRetItemClickListener implements AdapterView.OnItemClickListener {
 final SystemRetActivity activity;

 private SystemRetItemClickListener(SystemRetActivity activity) {
  this.activity = activity;
 }

 // Accessible constructor; the second argument is unused.
 public SystemRetItemClickListener(SystemRetActivity activity, SystemRetAccessTag tag) {
  this(activity);
 }

 @Override
 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
  // The adapter must hold Unloadlist objects at each position, or this cast throws
  // ClassCastException.
  Unloadlist item = (Unloadlist) parent.getAdapter().getItem(position);
  Intent intent = new Intent(activity, RetDetailActivity.class);
  intent.putExtra("intent_model_ret", item);
  item.category = "1";
  // The read flag is saved before the detail screen starts.
  SystemRetActivity.getRetManager(activity).updateSugessRead(item);
  activity.startActivity(intent);
 }
}
