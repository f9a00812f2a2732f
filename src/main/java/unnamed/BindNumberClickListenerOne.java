/*
 * Forwards each debounced click from a view wired by BindNumberAty$$ViewBinder to
 * BindNumberAty.onClick. DebouncingOnClickListener drops a click that arrives before its debounce
 * resets, so rapid double taps reach onClick once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.BindNumberAty;
import com.galbetra.ZhangChengTongBus.activity.felix.BindNumberAty$$ViewBinder;

public class BindNumberClickListenerOne extends DebouncingOnClickListener {
 final BindNumberAty$$ViewBinder binder;
 final BindNumberAty activity;

 public BindNumberClickListenerOne(BindNumberAty$$ViewBinder binder, BindNumberAty activity) {
  this.binder = binder;
  this.activity = activity;
 }

 @Override
 public void doClick(View view) {
  // The activity's onClick receives the original view and can branch on its id.
  activity.onClick(view);
 }
}
