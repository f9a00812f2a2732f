package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.ZhangChengTongBus.fragment.MineFragment;
import com.galbetra.ZhangChengTongBus.net.connection.NoticeNetWork;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.List;

/**
 * Fetches notices off the main thread, stores them, and sets the message red dot.
 */
public class NoticeLoadTask extends AsyncTask {
    final MineFragment fragment;

    public NoticeLoadTask(MineFragment fragment, CityChangeReceiver receiver) {
        this(fragment);
    }

    private NoticeLoadTask(MineFragment fragment) {
        this.fragment = fragment;
    }

    protected void onPreExecute() {
    }

    protected Object doInBackground(Object[] params) {
        return fetchNotices((String[]) params);
    }

    protected List<NoticeList> fetchNotices(String[] params) {
        String keyWord = "";
        // The keyword is "new" only when the stored id is exactly 0. The default of -1 selects
        // "next".
        if (SharedPreUtil.getIntValue(fragment.context, "latest_noticeid", -1) != 0) {
            keyWord = "next";
        } else {
            keyWord = "new";
        }
        NoticeNetWork oNetWork = new NoticeNetWork(fragment.context, keyWord, "10", false);
        List<NoticeList> oNoticeList = oNetWork.getData();
        return oNoticeList;
    }

    protected void onPostExecute(Object result) {
        // This runs on the main thread, so view changes are allowed here.
        showNotices((List<NoticeList>) result);
    }

    protected void showNotices(List<NoticeList> notices) {
        // A non-empty result stores the first notice's id as latest, saves the list and shows the
        // dot.
        if (notices != null && notices.size() > 0) {
            SharedPreUtil.putIntValue(fragment.context, "latest_noticeid", notices.get(0).id);
            City_NoticeManager mDbManager = new City_NoticeManager(fragment.context);
            mDbManager.insert(notices);
            SharedPreUtil.putIntValue(fragment.context, "latest_noticeid", notices.get(0).id);

            fragment.iv_red_message.setVisibility(View.VISIBLE);
        } else if(fragment.iv_red_sugesstion !=null){
            City_NoticeManager mDbManager = new City_NoticeManager(fragment.context);
            if(mDbManager.isNotRead()){
                fragment.iv_red_message.setVisibility(View.VISIBLE);}
            else{
                fragment.iv_red_message.setVisibility(View.GONE);
            }
        }
    }
}
