/*
 * Fetches notices in the background and shows or hides NearByFragment's red message dot. The saved
 * latest_noticeid picks the request order: "new" when it is missing or not positive, and "next"
 * otherwise. When notices arrive, the first notice's id is saved, the list is inserted through
 * City_NoticeManager and the dot is shown. When none arrive, the dot shows only if stored notices
 * are still unread.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.net.connection.NoticeNetWork;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.List;

public class NearByFragmentNoticeLoadTask extends AsyncTask
{
    final NearByFragment fragment;

    protected List<NoticeList> fetchNotices( String... params )
    {
        String order;
        // The default of -1 means a first run with no saved id takes "new", and a saved id of 0
        // does too.
        if (SharedPreUtil.getIntValue( fragment.context, "latest_noticeid", -1 ) <= 0)
        {
            order = "new";
        } else
        {
            order = "next";
        }

        NoticeNetWork network = new NoticeNetWork( fragment.context, order, "10", false );
        List<NoticeList> list = network.getData();
        return list;

    }

    protected void updateRedDot( List<NoticeList> result )
    {
        // A null result and an empty list both take the else branch, which decides the dot from
        // the notices already stored.
        if (result != null && result.size() > 0)
        {
            // The id of the first element becomes the saved latest id, so if it is positive the
            // next run asks with "next".
            SharedPreUtil.putIntValue( fragment.context, "latest_noticeid", result.get( 0 ).id );
            City_NoticeManager manager = new City_NoticeManager( fragment.context );
            manager.insert( result );
            SharedPreUtil.putIntValue( fragment.context, "latest_noticeid", result.get( 0 ).id );
            fragment.iv_red_message.setVisibility( View.VISIBLE );
        } else
        {
            City_NoticeManager manager = new City_NoticeManager( fragment.context );
            if (manager.isNotRead())
            {
                fragment.iv_red_message.setVisibility( View.VISIBLE );
            } else
            {
                fragment.iv_red_message.setVisibility( View.GONE );
            }
        }
    }

    @Override
    protected Object doInBackground( Object[] params )
    {
        // The Object[] parameters are cast to String[] before being passed on to fetchNotices.
        return fetchNotices( (String[])params );

    }

    @Override
    protected void onPreExecute()
    {

    }

    @Override
    protected void onPostExecute( Object result )
    {
        // The unchecked cast relies on doInBackground returning the list from fetchNotices.
        updateRedDot( (List<NoticeList>)result );
    }

    /**
     * Only this private constructor sets the fragment, and the public constructor passes its first
     * argument on to it.
     */
    private NearByFragmentNoticeLoadTask(NearByFragment nearByFragment){super(); fragment = nearByFragment;}
    public NearByFragmentNoticeLoadTask( NearByFragment nearByFragment, HeaderResetRunnable headerResetRunnable )
    {
        this(nearByFragment);
    }
}
