/*
 * Runnable that starts a fresh CityListTask for the activity on each run, since an AsyncTask
 * instance executes only once.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.LogoActivity;

public class AppStartTaskRunner implements Runnable{
  final LogoActivity activity;

  public AppStartTaskRunner(LogoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    new CityListTask(activity).execute();
  }
}
