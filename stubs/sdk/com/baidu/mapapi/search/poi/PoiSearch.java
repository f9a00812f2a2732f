// Stand-in for the Baidu map SDK's PoiSearch: finds places by keyword in the small PlaceList, answering its listener on the main thread after a short wait.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.city == null || option.keyword == null || option.pageCapacity <= 0) return false;
        final PoiResult result = new PoiResult();
        PlaceList.City city = PlaceList.city(option.city);
        List<PoiInfo> found = city == null ? null : PlaceList.search(city, option.keyword);
        // Pages count from 1, as the app's callers ask for pageNum(1) first and read a page number above 0 as a hit.
        int from = (option.pageNum - 1) * option.pageCapacity;
        if (found == null || option.pageNum < 1 || from >= found.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = found.subList(from, Math.min(found.size(), from + option.pageCapacity));
            result.currentPageNum = option.pageNum;
        }
        // The answer comes back from a worker after a short wait, as from a remote search.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed && listener != null) listener.onGetPoiResult(result);
                    }
                });
            }
        }).start();
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
