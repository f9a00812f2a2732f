/*
 * Debounced click handler for the close control of the Wi-Fi connection-succeeded fragment,
 * created by that fragment's view binder and forwarding clicks to the fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.ConnectSuccessFg;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.ConnectSuccessFg$$ViewBinder;

public class ConnectSuccessFgCloseClickListener extends DebouncingOnClickListener {

    final ConnectSuccessFg fragment;
    final ConnectSuccessFg$$ViewBinder binder;

    public ConnectSuccessFgCloseClickListener(ConnectSuccessFg$$ViewBinder binder, ConnectSuccessFg connectSuccessFg) {
        this.binder = binder;
        this.fragment = connectSuccessFg;
    }

    @Override
    public void doClick(View view) {
        // Close and confirm both reach the fragment's single onClick, so the view passed along is
        // what distinguishes the two.
        this.fragment.onClick(view);
    }
}
