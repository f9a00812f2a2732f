package unnamed;

import android.content.Intent;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;

/**
 * Receives the map SDK's download reports and passes them on to the city being downloaded: the
 * progress on every update, and the finished state once the ratio reaches 100.
 */
public class OfflineMapListener implements MKOfflineMapListener {
    final DownloadManager manager;

    /**
     * The second argument is ignored and only selects this constructor.
     */
    public OfflineMapListener(DownloadManager manager, Object tag) {
        this.manager = manager;
    }

    @Override
    public void onGetOfflineMapState(int type, int state) {
        // type 0 is MKOfflineMap.TYPE_DOWNLOAD_UPDATE; state then holds the city id.
        if (type != 0) {
            return;
        }
        ArrayList<MKOLUpdateElement> list = DownloadManager.accessOfflineMap(manager).getAllUpdateInfo();
        if (list == null) {
            return;
        }
        for (MKOLUpdateElement ele : list) {
            if (ele.cityID != state) {
                continue;
            }
            String name = ele.cityName.replace("市", "");
            for (City city : manager.getDownloadingList()) {
                if (!city.name.equals(name)) {
                    continue;
                }
                // Same conversion as DownloadManager.getAllUpdateInfo: bytes / 1,000,000.
                city.progress = ele.ratio;
                city.downSize = (double) ele.size / 1000000;
                city.totalSize = (double) ele.serversize / 1000000;
                manager.notifyDownloadProgressed(city);
                if (ele.ratio == 100) {
                    city.downState = DownloadManager.STATE_DOWNLOADED;
                    synchronized (manager) {
                        DownloadManager.accessDownloadingList(manager).remove(city);
                    }
                    DownloadManager.accessCityMapManager(manager).updateCityMapState(city);
                    manager.notifyDownloadStateChanged(city);
                    DownloadManager.accessContext(manager).sendBroadcast(new Intent("update_offline_manager"));
                }
            }
            break;
        }
    }
}
