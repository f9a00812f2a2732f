/*
 * Reacts to a tap on a city's download control by switching on holder.mCity.downState and calling
 * the matching DownloadManager action for that city.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;

public class DownloadClickListener implements View.OnClickListener {
    final ChildHolder holder;

    public DownloadClickListener(ChildHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (holder.mCity.downState) {
            // States 0, 3 and 5 all call download.
            case 0:
                DownloadManager.getInstance(ChildHolder.getContext(holder)).download(holder.mCity);
                break;
            case 1:
                // The state is set to 3 before pausing, and setAllData redraws the row so the
                // paused state shows at once.
                holder.mCity.downState = 3;
                //暂停下载
                DownloadManager.getInstance(ChildHolder.getContext(holder)).pauseDownLoad(holder.mCity);
                holder.childHolder.setAllData(holder.mCity, holder.childHolder);
                break;
            case 2:
                DownloadManager.getInstance(ChildHolder.getContext(holder)).cancelDownload(holder.mCity);
                break;
            case 3:
                DownloadManager.getInstance(ChildHolder.getContext(holder)).download(holder.mCity);
                break;
            case 4:
                // State 4 acts only when update is set: the old data is cleared by name, then
                // downloaded again; otherwise, as with any unlisted state, the tap does nothing.
                if(holder.mCity.update) {
                    DownloadManager.getInstance(ChildHolder.getContext(holder)).clearDownLoad(holder.mCity.name);
                    DownloadManager.getInstance(ChildHolder.getContext(holder)).download(holder.mCity);
                }
                break;
            case 5:
                DownloadManager.getInstance(ChildHolder.getContext(holder)).download(holder.mCity);
                break;
        }
    }

}
