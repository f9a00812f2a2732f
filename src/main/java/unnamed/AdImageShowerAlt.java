/*
 * Runnable with the same steps as AdImageShower. It reveals the countdown label, posts the
 * activity's launch runnable to its handler, shows the given bitmap in the ad view and hides the
 * logo copy text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.LogoActivity;

public class AdImageShowerAlt implements Runnable {
  final LogoActivity activity;
  final Bitmap bitmap;

  public AdImageShowerAlt(LogoActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    // 显示广告
    activity.tv_count.setVisibility(View.VISIBLE);
    // 每秒发一个消息
    LogoActivity.getHandler(activity).post(LogoActivity.getLaunchRunnable(activity));
    activity.start_ad.setVisibility(View.VISIBLE);
    activity.start_ad.setImageBitmap(bitmap);
    activity.tv_logo_copy.setVisibility(View.GONE);
  }
}
