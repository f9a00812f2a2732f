/*
 * ButterKnife debouncing click listener that passes the clicked view to the lead activity's
 * onClick_. Quick repeat clicks are dropped by the debouncing base class before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity$$ViewBinder;

public class LeadActivityClickListener extends DebouncingOnClickListener {
  final LeadActivity$$ViewBinder binder;
  final LeadActivity activity;

  public LeadActivityClickListener(LeadActivity$$ViewBinder binder, LeadActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick_(view);
  }
}
