/*
 * Debounced click forwarder for NewWebAty. Each accepted click calls the activity's single onClick
 * with the view, and repeat taps within the debounce window are dropped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;
import com.galbetra.ZhangChengTongBus.activity.NewWebAty$$ViewBinder;

public class NewWebClickListenerOne extends DebouncingOnClickListener {
 final NewWebAty$$ViewBinder binder;
 final NewWebAty target;

 public NewWebClickListenerOne(NewWebAty$$ViewBinder binder, NewWebAty target) {
  this.binder = binder;
  this.target = target;
 }

 @Override
 public void doClick(View view) {
  target.onClick(view);
 }
}
