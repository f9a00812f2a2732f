/*
 * Second debounced click forwarder for SystemAddRetActivity. It relays the tapped view to the same
 * onClick, which must branch on the view's id to tell this control apart from the first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity$$ViewBinder;

public class SystemAddRetClickListenerTwo extends DebouncingOnClickListener {
 final SystemAddRetActivity$$ViewBinder binder;
 final SystemAddRetActivity activity;

 public SystemAddRetClickListenerTwo(SystemAddRetActivity$$ViewBinder binder, SystemAddRetActivity activity) {
  this.binder = binder;
  this.activity = activity;
 }

 @Override
 public void doClick(View v) {
  activity.onClick(v);
 }
}
