/*
 * When run, checks whether the fragment has found a city yet. If not, it shows the unlocateCity
 * toast and asks the fragment to relocate to the current city; otherwise it does nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;

public class NoLocationTimeoutRunnable implements Runnable
{
    final NewNearByJjFragment fragment;

    public NoLocationTimeoutRunnable(final NewNearByJjFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        if (!NewNearByJjFragment.isCityFound(fragment))
        {
            NewToastUtil.showToast(
                    fragment.context, R.string.unlocateCity);
            NewNearByJjFragment.relocateToCurrentCityFor(fragment);
        }
    }
}
