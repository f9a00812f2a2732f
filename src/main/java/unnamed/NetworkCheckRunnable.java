/*
 * Runnable that calls isCityMatched; on false it shows the match_city_fail toast and calls
 * moveToCurrentCity, and on true it does nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;

public class NetworkCheckRunnable implements Runnable
{

    final NearByFragment fragment;
    
    public NetworkCheckRunnable( NearByFragment nearByFragment )
    {
        fragment = nearByFragment;
    }

    @Override
    public void run()
    {
        if (!NearByFragment.isCityMatched( fragment ))
        {
            NewToastUtil.showToast( fragment.context, R.string.match_city_fail );
            NearByFragment.moveToCurrentCity( fragment );
        }
    }
}
