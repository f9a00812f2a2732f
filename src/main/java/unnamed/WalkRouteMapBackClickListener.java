/*
 * Forwards a click on the walk route screen to the activity's onClick_ with the tapped view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.WalkRouteMapActivity;
import com.galbetra.ZhangChengTongBus.activity.WalkRouteMapActivity$$ViewBinder;

public class WalkRouteMapBackClickListener extends DebouncingOnClickListener {
 final WalkRouteMapActivity$$ViewBinder binder;
 final WalkRouteMapActivity activity;

 public WalkRouteMapBackClickListener(WalkRouteMapActivity$$ViewBinder binder, WalkRouteMapActivity activity) {
  this.binder = binder;
  this.activity = activity;
 }

 /**
  * ButterKnife's base class calls this only while its shared enabled flag is set, so a second tap
  * in the same frame is dropped.
  */
 @Override
 public void doClick(View v) {
  activity.onClick_(v);
 }
}
