/*
 * Third debounced click forwarder for NewWebAty. Like the others, it only relays the view to the
 * activity's shared onClick after DebouncingOnClickListener accepts the tap.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;
import com.galbetra.ZhangChengTongBus.activity.NewWebAty$$ViewBinder;

public class NewWebClickListenerThree extends DebouncingOnClickListener {
 final NewWebAty$$ViewBinder binder;
 final NewWebAty target;

 public NewWebClickListenerThree(NewWebAty$$ViewBinder binder, NewWebAty target) {
  this.binder = binder;
  this.target = target;
 }

 @Override
 public void doClick(View view) {
  target.onClick(view);
 }
}
