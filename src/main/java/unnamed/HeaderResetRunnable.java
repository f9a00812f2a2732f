/*
 * Runnable that collapses the nearby fragment's sticky layout header by setting its height to
 * zero.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class HeaderResetRunnable implements Runnable {
    final NearByFragment fragment;

    public HeaderResetRunnable(NearByFragment nearByFragment) {
        this.fragment=nearByFragment;
    }

    public void run() {
        fragment.stickyLayout.setHeaderHeight(0);
    }

}
