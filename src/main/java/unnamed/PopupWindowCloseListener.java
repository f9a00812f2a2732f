package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

/**
 * Click handler that dismisses the popup window given to its constructor.
 */
public class PopupWindowCloseListener implements View.OnClickListener {
    final BusEstopActivity activity;
    final PopupWindow window;

    public PopupWindowCloseListener(BusEstopActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
