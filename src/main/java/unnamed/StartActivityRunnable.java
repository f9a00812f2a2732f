/*
 * Runnable that defers a launch: when run, it passes the stored activity and target class to
 * LogoActivity.launchActivity.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.LogoActivity;

public class StartActivityRunnable implements Runnable {
  final LogoActivity activity;
  final Class targetClass;

  public StartActivityRunnable(LogoActivity activity, Class targetClass) {
    this.activity = activity;
    this.targetClass = targetClass;
  }

  @Override
  public void run() {
    LogoActivity.launchActivity(activity, targetClass);
  }
}
