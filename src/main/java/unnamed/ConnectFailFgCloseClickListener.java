/*
 * Debounced click handler for the close control of the Wi-Fi connection-failed fragment, made by
 * that fragment's view binder and forwarding to the fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.ConnectFailFg;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.ConnectFailFg$$ViewBinder;

public class ConnectFailFgCloseClickListener extends DebouncingOnClickListener {

    final ConnectFailFg fragment;
    final ConnectFailFg$$ViewBinder binder;

    public ConnectFailFgCloseClickListener(ConnectFailFg$$ViewBinder binder, ConnectFailFg connectFailFg) {
        this.binder = binder;
        this.fragment = connectFailFg;
    }

    @Override
    public void doClick(View view) {
        // Close and retry both call the fragment's single onClick, so the passed view is what
        // distinguishes them there.
        this.fragment.onClick(view);
    }
}
