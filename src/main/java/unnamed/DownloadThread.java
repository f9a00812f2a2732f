package unnamed;

import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;

/**
 * Moves the queued cities to the downloading list one by one and asks the map SDK to start
 * each; a city the SDK does not know is marked STATE_ERROR. The SDK reports progress through
 * OfflineMapListener. When the queue is empty the manager's active count is lowered again.
 */
public class DownloadThread extends Thread {

    final DownloadManager manager;

    public DownloadThread(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ArrayList<City> queue = DownloadManager.accessDownloadList(manager);
        ArrayList<City> downloading = DownloadManager.accessDownloadingList(manager);
        while (true) {
            City city;
            synchronized (manager) {
                if (queue.isEmpty()) {
                    DownloadManager.decrementActiveCount(manager);
                    return;
                }
                city = queue.remove(0);
                downloading.add(city);
            }
            city.downState = DownloadManager.STATE_DOWNLOADING;
            manager.notifyDownloadStateChanged(city);
            DownloadManager.accessCityMapManager(manager).updateCityMapState(city);
            if (!manager.searchCity(city.name)) {
                synchronized (manager) {
                    downloading.remove(city);
                }
                city.downState = DownloadManager.STATE_ERROR;
                manager.notifyDownloadStateChanged(city);
                DownloadManager.accessCityMapManager(manager).updateCityMapState(city);
            }
        }
    }
}
