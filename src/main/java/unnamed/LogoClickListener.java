/*
 * Click listener that forwards each click it accepts to LogoActivity.onClick_, passing along the
 * view that was clicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity$$ViewBinder;

public class LogoClickListener extends DebouncingOnClickListener {
  final LogoActivity$$ViewBinder viewBinder;
  final LogoActivity activity;

  public LogoClickListener(LogoActivity$$ViewBinder viewBinder, LogoActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener calls doClick only for clicks it does not drop as rapid repeats.
   */
  @Override
  public void doClick(View view) {
    activity.onClick_(view);
  }
}
