/*
 * Popup click handler: it dismisses the popup first, then shows the rightward gesture hint only
 * while the gesture_lead_right_nearby preference is true, which is also the result when it was
 * never stored.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.androidapi.util.SharedPreUtil;

public class GestureLeadClickListener implements View.OnClickListener
{

    final NearByFragment fragment;
    final PopupWindow window;
    
    public GestureLeadClickListener( NearByFragment nearByFragment, PopupWindow popupWindow )
    {
        fragment = nearByFragment;
        window = popupWindow;
    }

    @Override
    public void onClick( View v )
    {
        window.dismiss();
        if (SharedPreUtil.getBooleanValue( fragment.context, "gesture_lead_right_nearby", true ))
            NearByFragment.showGestureLeadRight( fragment );
    }
    
}
