package unnamed;

import android.widget.PopupWindow;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

/**
 * On popup dismissal, resets the line-pass icon to the icon_nav_triangle_n image.
 */
public class PopupDismissIconListener implements PopupWindow.OnDismissListener {
    final BusEstopActivity activity;

    public PopupDismissIconListener(BusEstopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        BusEstopActivity.getIvLinePass(activity).setImageResource(R.mipmap.icon_nav_triangle_n);
    }
}
