/*
 * Debounced click handler that the stop-on-map activity's view binder attaches to the pop-up menu
 * control, keeping that binder and the activity it forwards to.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity$$ViewBinder;

public class BusStopOnMapPopMenuClickListener extends DebouncingOnClickListener {
  final BusStopOnMapActivity$$ViewBinder binder;
  final BusStopOnMapActivity activity;

  public BusStopOnMapPopMenuClickListener(BusStopOnMapActivity$$ViewBinder binder,
      BusStopOnMapActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Shares the activity's onClick_ entry point with the other stop-on-map controls, so that
    // method must tell this view apart.
    activity.onClick_(view);
  }
}
