/*
 * Restarts the RequestTracker's requests whenever Glide reports that the network has come back. A
 * loss of connectivity is ignored and leaves requests as they are.
 */
package unnamed;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.RequestTracker;

public class ConnectivityRestarter implements ConnectivityMonitor.ConnectivityListener {
    private final RequestTracker requestTracker;

    public ConnectivityRestarter(RequestTracker requestTracker) {
        this.requestTracker = requestTracker;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected)
    {
        if(isConnected)
        {
            requestTracker.restartRequests();
        }
    }

}
