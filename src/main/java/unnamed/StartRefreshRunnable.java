/*
 * Calls BusHolder.refreshStatus with false on its holder each time it runs.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.holder.BusHolder;

public class StartRefreshRunnable implements Runnable
{
    final BusHolder holder;

    public StartRefreshRunnable(final BusHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void run()
    {
        BusHolder.refreshStatus(holder, false);
    }
}
