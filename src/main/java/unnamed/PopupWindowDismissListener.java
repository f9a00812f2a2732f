/*
 * Click handler that only dismisses the PopupWindow passed to its constructor, whichever view it
 * is set on.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class PopupWindowDismissListener implements View.OnClickListener
{

    final NearByFragment fragment;
    final PopupWindow window;
    
    public PopupWindowDismissListener(NearByFragment nearByFragment, PopupWindow popupWindow)
    {
        fragment = nearByFragment;
        window = popupWindow;
    }

    @Override
    public void onClick( View v )
    {
        window.dismiss();
    }
    
}
