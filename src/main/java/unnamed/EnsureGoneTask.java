/*
 * Keeps a watcher, a keyed weak reference and a delay so that watcher.a(key, delayMillis) runs
 * later, on whatever thread executes this Runnable.
 */
package unnamed;

import com.squareup.leakcanary.RefWatcher;

public class EnsureGoneTask implements Runnable {
    final RefWatcher watcher;
    final KeyedWeakReference key;
    final long delayMillis;

    public EnsureGoneTask(RefWatcher watcher, KeyedWeakReference key, long delayMillis)
    {
        this.watcher = watcher;
        this.key = key;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        watcher.a(key, delayMillis);
    }
}
