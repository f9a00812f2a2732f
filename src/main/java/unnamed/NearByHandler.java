/*
 * Handler for the fragment whose only action is message code 0, sent by HandlerMessageRunnable,
 * which animates the list height; all other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class NearByHandler extends Handler
{
    final NearByFragment fragment;
    
    public NearByHandler( NearByFragment nearByFragment )
    {
        // The no-argument Handler constructor binds to the current thread's Looper, so this object
        // must be built on a thread that has one.
        super();
        fragment = nearByFragment;
    }
    
    @Override
    public void handleMessage( Message msg )
    {
        switch (msg.what)
        {
            case 0:
                NearByFragment.animateListHeight( fragment );
                break;
                
            default:
                break;
        }
    }
}
