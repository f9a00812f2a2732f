/*
 * Keeps the fragment's canAnimate flag false while an animation runs or repeats, and true again
 * once it ends or is cancelled.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.R;
import com.nineoldandroids.animation.Animator;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;

public class BusFragmentAnimatorListener implements Animator.AnimatorListener {
    final BusFragment fragment;

    public BusFragmentAnimatorListener(BusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.canAnimate = false;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After the animation ends, the hints follow isFor. When it is true, the from field gets
        // the start hint and the to field gets the end hint. When it is false, the two hints are
        // swapped.
        fragment.canAnimate = true;
        (fragment.getHolder()).getEdtFrom().setHint(fragment.isFor ? R.string.hint_input_start : R.string.hint_input_end);
        (fragment.getHolder()).getEdtTo().setHint(fragment.isFor ? R.string.hint_input_end : R.string.hint_input_start);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        fragment.canAnimate = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        fragment.canAnimate = false;
    }
}
