/*
 * Debounced click forwarder for SystemAddRetActivity. Each accepted tap calls the activity's
 * onClick with the view, so quick repeat taps cannot trigger it twice in a row.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity$$ViewBinder;

public class SystemAddRetClickListenerOne extends DebouncingOnClickListener {
 final SystemAddRetActivity$$ViewBinder binder;
 final SystemAddRetActivity activity;

 public SystemAddRetClickListenerOne(SystemAddRetActivity$$ViewBinder binder, SystemAddRetActivity activity) {
  this.binder = binder;
  this.activity = activity;
 }

 @Override
 public void doClick(View v) {
  activity.onClick(v);
 }
}
