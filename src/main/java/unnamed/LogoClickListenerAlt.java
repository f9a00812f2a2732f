/*
 * Click listener with the same behaviour as LogoClickListener: each click it accepts goes to
 * LogoActivity.onClick_ with the clicked view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity$$ViewBinder;

public class LogoClickListenerAlt extends DebouncingOnClickListener {
  final LogoActivity$$ViewBinder viewBinder;
  final LogoActivity activity;

  public LogoClickListenerAlt(LogoActivity$$ViewBinder viewBinder, LogoActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * The debouncing base class invokes this only for clicks that pass its repeat filter.
   */
  @Override
  public void doClick(View view) {
    activity.onClick_(view);
  }
}
