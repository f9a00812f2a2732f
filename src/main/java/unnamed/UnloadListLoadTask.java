package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.ZhangChengTongBus.fragment.MineFragment;
import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.net.connection.galbetraApi.AllUnloadListNetWork;

import java.util.List;

/**
 * Fetches submissions off the main thread, saves each unload list under its fbid, and sets the
 * suggestion red dot.
 */
public class UnloadListLoadTask extends AsyncTask {
    final MineFragment fragment;

    public UnloadListLoadTask(MineFragment fragment) {
        this.fragment = fragment;
    }

    protected Object doInBackground(Object[] params) {
        return fetchUnloadLists((String[]) params);
    }

    protected List<Submit> fetchUnloadLists(String[] params) {
        AllUnloadListNetWork oNetWork = new AllUnloadListNetWork(fragment.context, false);
        List<Submit> oNoticeList = oNetWork.getData();
        return oNoticeList;
    }

    protected void onPostExecute(Object result) {
        showUnloadLists((List<Submit>) result);
    }

    protected void showUnloadLists(List<Submit> submits) {
        if (submits != null && submits.size() > 0) {
            for (int i = 0; i < submits.size(); i++) {
                Submit oUnloadList = submits.get(i);
                // A submission with a null or empty unloadlist is not saved, but it still makes
                // the dot show.
                if (oUnloadList.unloadlist != null && oUnloadList.unloadlist.size() > 0) {
                    RetListManager mDbManager = new RetListManager(fragment.context);
                    mDbManager.insertisslef(oUnloadList.unloadlist, oUnloadList.fbid);
                }
            }
            fragment.iv_red_sugesstion.setVisibility(View.VISIBLE);
        } else if(fragment.iv_red_sugesstion!=null){
            RetListManager mDbManager = new RetListManager(fragment.context);
            if(mDbManager.isNotRead()){
                fragment.iv_red_sugesstion.setVisibility(View.VISIBLE);
            }
            else{
                fragment.iv_red_sugesstion.setVisibility(View.GONE);
            }
        }
    }
}
