/*
 * Self-rescheduling one-second tick for the logo screen's skip label. It queues itself again,
 * shows the current count, then calls the decrement accessor.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;

public class CountdownTicker implements Runnable {
  final LogoActivity activity;

  public CountdownTicker(LogoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Re-posting before the label update keeps the tick going; this method only removes a callback
    // once the count reads 0.
    LogoActivity.getHandler(activity).postDelayed(this, 1000);
    // 修改页面显示
    activity.tv_count.setText(activity.getString(R.string.skip) + " " + LogoActivity.getCountdown(activity));
    LogoActivity.getAndDecrementCountdown(activity);
    if (LogoActivity.getCountdown(activity) == 0) {
      LogoActivity.getHandler(activity).removeCallbacks(LogoActivity.getLaunchRunnable(activity));
    }
  }
}
