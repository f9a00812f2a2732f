// Stand-in for the Baidu map SDK's MKOfflineMap: offers the cities of the stand-in PlaceList; a started download steps forward 10% per main-thread post, telling the listener (TYPE_DOWNLOAD_UPDATE, city id) each step. No data is fetched or stored, and there is no offline package to import.
package com.baidu.mapapi.map.offline;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MKOfflineMap {
    /**
     * This stub defines and sends only the download-update type. The SDK also reports new offline
     * packages and version updates to the same listener, as TYPE_NEW_OFFLINE and TYPE_VER_UPDATE.
     */
    public static final int TYPE_DOWNLOAD_UPDATE = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, MKOLUpdateElement> elements = new LinkedHashMap<Integer, MKOLUpdateElement>();
    private final Map<Integer, Runnable> steps = new HashMap<Integer, Runnable>();
    private volatile MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    /** The city of that name (with or without 市), or null. */
    public ArrayList<MKOLSearchRecord> searchCity(String cityName) {
        PlaceList.City city = PlaceList.city(cityName);
        if (city == null) return null;
        MKOLSearchRecord record = new MKOLSearchRecord();
        record.cityID = city.id;
        record.cityName = city.name + "市";
        record.size = city.size;
        ArrayList<MKOLSearchRecord> list = new ArrayList<MKOLSearchRecord>();
        list.add(record);
        return list;
    }

    public synchronized boolean start(final int cityID) {
        MKOLUpdateElement element = elements.get(cityID);
        if (element == null) {
            PlaceList.City city = cityById(cityID);
            if (city == null) return false;
            element = new MKOLUpdateElement();
            element.cityID = city.id;
            element.cityName = city.name + "市";
            element.serversize = city.size;
            elements.put(cityID, element);
        }
        if (element.status == MKOLUpdateElement.FINISHED) return false;
        if (element.status == MKOLUpdateElement.DOWNLOADING) return true;
        element.status = MKOLUpdateElement.DOWNLOADING;
        Runnable step = new Runnable() {
            @Override
            public void run() {
                step(cityID, this);
            }
        };
        steps.put(cityID, step);
        mainHandler.post(step);
        return true;
    }

    private void step(int cityID, Runnable step) {
        synchronized (this) {
            MKOLUpdateElement element = elements.get(cityID);
            if (element == null || steps.get(cityID) != step || element.status != MKOLUpdateElement.DOWNLOADING) return;
            element.ratio = Math.min(100, element.ratio + 10);
            element.size = element.serversize * element.ratio / 100;
            if (element.ratio == 100) {
                element.status = MKOLUpdateElement.FINISHED;
                steps.remove(cityID);
            } else {
                mainHandler.post(step);
            }
        }
        MKOfflineMapListener l = listener;
        if (l != null) l.onGetOfflineMapState(TYPE_DOWNLOAD_UPDATE, cityID);
    }

    public synchronized boolean pause(int cityID) {
        MKOLUpdateElement element = elements.get(cityID);
        if (element == null || element.status != MKOLUpdateElement.DOWNLOADING) return false;
        element.status = MKOLUpdateElement.SUSPENDED;
        Runnable step = steps.remove(cityID);
        if (step != null) mainHandler.removeCallbacks(step);
        return true;
    }

    /**
     * This only forgets the city's download state, since the stub holds no package files. The
     * SDK's remove also deletes the city's downloaded offline map.
     */
    public synchronized boolean remove(int cityID) {
        Runnable step = steps.remove(cityID);
        if (step != null) mainHandler.removeCallbacks(step);
        return elements.remove(cityID) != null;
    }

    public synchronized MKOLUpdateElement getUpdateInfo(int cityID) {
        MKOLUpdateElement element = elements.get(cityID);
        return element == null ? null : element.copy();
    }

    /** Every city started so far (copies), or null when there is none. */
    public synchronized ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        if (elements.isEmpty()) return null;
        ArrayList<MKOLUpdateElement> list = new ArrayList<MKOLUpdateElement>();
        for (MKOLUpdateElement element : elements.values()) list.add(element.copy());
        return list;
    }

    /** Number of offline packages imported from storage: the stand-in has none to import. */
    public int importOfflineData() {
        return 0;
    }

    private static PlaceList.City cityById(int cityID) {
        for (PlaceList.City city : PlaceList.CITIES) {
            if (city.id == cityID) return city;
        }
        return null;
    }
}
