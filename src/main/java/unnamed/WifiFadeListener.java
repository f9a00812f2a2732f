/*
 * Animator listener that ties visibility to a fade on MainActivity's wifi label. A target alpha of
 * 1 or more makes the label visible when the animation starts. A target of 0 or less hides it when
 * the animation ends, and cancelling leaves it unchanged.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;

public class WifiFadeListener implements ViewPropertyAnimatorListener {
  final MainActivity activity;
  final float alpha;

  public WifiFadeListener(MainActivity activity, float alpha) {
    this.activity = activity;
    this.alpha = alpha;
  }

  @Override
  public void onAnimationStart(View view) {
    if (alpha >= 1) {
      activity.mTvWifi.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onAnimationEnd(View view) {
    if (alpha <= 0) {
      activity.mTvWifi.setVisibility(View.GONE);
    }
  }

  @Override
  public void onAnimationCancel(View view) {}
}
