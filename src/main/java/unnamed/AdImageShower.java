/*
 * Runnable that switches the launch screen to an ad. It shows the countdown label and posts the
 * activity's launch runnable to its handler, then shows the given bitmap and hides the logo copy
 * text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.LogoActivity;

public class AdImageShower implements Runnable {
  final LogoActivity activity;
  final Bitmap bitmap;

  public AdImageShower(LogoActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    // 显示广告
    activity.tv_count.setVisibility(View.VISIBLE);
    // 每秒发一个消息
    LogoActivity.getHandler(activity).post(LogoActivity.getLaunchRunnable(activity));
    // The ad view is made visible before its bitmap is set, and the logo copy is hidden only
    // afterwards.
    activity.start_ad.setVisibility(View.VISIBLE);
    activity.start_ad.setImageBitmap(bitmap);
    activity.tv_logo_copy.setVisibility(View.GONE);
  }
}
