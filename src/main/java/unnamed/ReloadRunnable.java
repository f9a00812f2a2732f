/*
 * Calls BusHolder.loadLineInfo on its holder each time it runs, on whichever thread runs it.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.holder.BusHolder;

public class ReloadRunnable implements Runnable
{
    final BusHolder holder;

    public ReloadRunnable(final BusHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void run()
    {
        BusHolder.loadLineInfo(holder);
    }
}
