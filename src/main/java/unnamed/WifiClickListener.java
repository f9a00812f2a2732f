/*
 * Click listener that forwards each click it accepts to MainActivity.wifiClick, passing the
 * clicked view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity$$ViewBinder;

public class WifiClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder viewBinder;
  final MainActivity activity;

  public WifiClickListener(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener calls doClick only for clicks it does not drop as rapid repeats.
   */
  @Override
  public void doClick(View view) {
    activity.wifiClick(view);
  }
}
