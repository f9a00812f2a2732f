/*
 * Second debounced click forwarder for NewWebAty. It keeps the binder and target it was built with
 * and relays each accepted click to target.onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;
import com.galbetra.ZhangChengTongBus.activity.NewWebAty$$ViewBinder;

public class NewWebClickListenerTwo extends DebouncingOnClickListener {
 final NewWebAty$$ViewBinder binder;
 final NewWebAty target;

 public NewWebClickListenerTwo(NewWebAty$$ViewBinder binder, NewWebAty target) {
  this.binder = binder;
  this.target = target;
 }

 @Override
 public void doClick(View view) {
  target.onClick(view);
 }
}
