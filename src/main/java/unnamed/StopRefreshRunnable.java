/*
 * Stops polling by removing any pending pollRunnable from the holder's handler, then clears the
 * holder's line task if one is set.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.holder.BusHolder;

public class StopRefreshRunnable implements Runnable
{
    final BusHolder holder;

    public StopRefreshRunnable(final BusHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void run()
    {
        holder.handler.removeCallbacks(holder.pollRunnable);
        if (BusHolder.getLineTask(holder) != null)
            BusHolder.setLineTask(holder, null);
    }
}
