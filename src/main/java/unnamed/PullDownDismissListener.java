/*
 * Click handler that dismisses the fragment's popupWindow_pull_down. The field is read at click
 * time, so it must hold a popup by then.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class PullDownDismissListener implements View.OnClickListener
{

    final NearByFragment fragment;
    
    public PullDownDismissListener( NearByFragment nearByFragment )
    {
        fragment = nearByFragment;
    }

    @Override
    public void onClick( View v )
    {
        fragment.popupWindow_pull_down.dismiss();
    }
}
