/*
 * Android Handler subclass that stores its BusHolder; handleMessage takes no action on incoming
 * messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.galbetra.ZhangChengTongBus.holder.BusHolder;

public class BusHandler extends Handler
{

    public BusHandler(final BusHolder busHolder)
    {
        holder = busHolder;
    }

    @Override
    public void handleMessage(final Message message)
    {
    }

    final BusHolder holder;

}
