/*
 * Second debounced click forwarder for BindNumberAty: it hands the clicked view to the activity's
 * shared onClick. That handler must tell this view apart from the other bound views by its id.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.BindNumberAty;
import com.galbetra.ZhangChengTongBus.activity.felix.BindNumberAty$$ViewBinder;

public class BindNumberClickListenerTwo extends DebouncingOnClickListener {
 final BindNumberAty$$ViewBinder binder;
 final BindNumberAty activity;

 public BindNumberClickListenerTwo(BindNumberAty$$ViewBinder binder, BindNumberAty activity) {
  this.binder = binder;
  this.activity = activity;
 }

 @Override
 public void doClick(View view) {
  // Taps that DebouncingOnClickListener suppresses never reach this call.
  activity.onClick(view);
 }
}
