/*
 * Fourth debounced click forwarder for NewWebAty. It passes the clicked view to the activity's
 * onClick, which must distinguish it from the other bound views by id.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;
import com.galbetra.ZhangChengTongBus.activity.NewWebAty$$ViewBinder;

public class NewWebClickListenerFour extends DebouncingOnClickListener {
 final NewWebAty$$ViewBinder binder;
 final NewWebAty target;

 public NewWebClickListenerFour(NewWebAty$$ViewBinder binder, NewWebAty target) {
  this.binder = binder;
  this.target = target;
 }

 @Override
 public void doClick(View view) {
  target.onClick(view);
 }
}
