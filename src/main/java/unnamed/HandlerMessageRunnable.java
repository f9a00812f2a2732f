/*
 * Runnable that sends an empty message with what 0 to the fragment's handler, which NearByHandler
 * turns into animateListHeight.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class HandlerMessageRunnable implements Runnable
{

    final NearByFragment fragment;
    
    public HandlerMessageRunnable( NearByFragment nearByFragment )
    {
        fragment = nearByFragment;
    }

    @Override
    public void run()
    {
        NearByFragment.getHandler( fragment ).sendEmptyMessage( 0 );
    }
}
