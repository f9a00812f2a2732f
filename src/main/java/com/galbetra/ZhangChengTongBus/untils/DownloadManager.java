/*
 * Keeps a process-wide queue of cities whose offline map data is fetched through the Baidu
 * MKOfflineMap SDK, and passes progress and state changes on to registered observers. getInstance
 * builds the single instance, whose constructor sets up the SDK with an OfflineMapListener before
 * creating the city table manager. download stores the city in the local table, appends it to
 * downloadList, and either starts a DownloadThread while activeCount is below one or marks the
 * city waiting. The static access methods let the listener and the thread reach the lists, SDK
 * handle, context and counter. The update-info methods copy SDK records into City objects,
 * dividing sizes by 1,000,000.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityMapOfflineManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DownloadThread;
import unnamed.OfflineMapListener;

public class DownloadManager implements IValueNames{

	/**
	 * Download state codes; the update-info methods also write the SDK's raw status into the same
	 * City.downState field.
	 */
	public static final int STATE_DOWNLOADED = 4;
	public static final int STATE_DOWNLOADING = 1;
	public static final int STATE_ERROR = 5;
	public static final int STATE_NONE = 0;
	public static final int STATE_PAUSED = 3;
	public static final int STATE_WAITING = 2;
	public static DownloadManager instance;
	/**
	 * Set by getSingleUpdateInfo's search loop; it is a field, not a local, so every call shares
	 * it.
	 */
	private boolean found;
	public int progress = 0;
	
	private CityMapOfflineManager cityMapManager;
	private Context context;
	private ArrayList<City> downloadingList;
	private ArrayList<DownloadObserver> observers;
	private ArrayList<City> downloadList;
	/**
	 * download raises this before starting a DownloadThread and starts one only while it is below
	 * one; pauseDownLoad and decrementActiveCount lower it.
	 */
	private int activeCount = 0;
	private DownloadManager(Context ctx){
		observers = new ArrayList<>();
		downloadList = new ArrayList<>();
		downloadingList = new ArrayList<>();
		context = ctx;
		// The SDK listener is registered before cityMapManager is assigned, so
		// accessCityMapManager returns null until this constructor finishes.
		initOfflineMap();
		cityMapManager = new CityMapOfflineManager(ctx);
	}
	private MKOfflineMap offlineMap = null;
	public double size = 0;

	// accessors used by the offline map listener and the download thread
	public static MKOfflineMap accessOfflineMap(DownloadManager manager){
		return manager.offlineMap;
	}

	public static Context accessContext(DownloadManager manager){
		return manager.context;
	}

	public static ArrayList accessDownloadList(DownloadManager manager){
		return manager.downloadList;
	}

	public static ArrayList accessDownloadingList(DownloadManager manager){
		return manager.downloadingList;
	}

	public static CityMapOfflineManager accessCityMapManager(DownloadManager manager){
		return manager.cityMapManager;
	}

	// returns the count before it is decremented
	public static int decrementActiveCount(DownloadManager manager){
		// For example, with activeCount at 1 this returns 1 and leaves 0.
		return manager.activeCount--;
	}

	private void initOfflineMap(){
		// created only for its side effects on the map SDK
		new MapView(context);
		if(offlineMap == null){
			offlineMap = new MKOfflineMap();
		}
		offlineMap.init(new OfflineMapListener(this, null));
	}
	
	/**
	 * Matches by exact name against the queued downloadList only; downloadingList is not searched,
	 * and a null or empty list gives false.
	 */
	private boolean hasCity(String city)
	{
		if(downloadList == null || downloadList.isEmpty()){
			return false;
		}
		
		for(City c : downloadList){
			if(c.name.equals(city)){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Once the instance exists, the Context passed by later calls is ignored.
	 */
	public static synchronized DownloadManager getInstance(Context ctx){
		if(instance == null){
			instance = new DownloadManager(ctx);
		}
		
		return instance;
	}
	
	/**
	 * Matches by name, not object identity. Each match is reset to STATE_NONE, reported to
	 * observers, deleted from the local table and announced by an "update_offline_manager"
	 * broadcast; the SDK's data is left alone.
	 */
	public synchronized void cancelDownload(City city){
		if(downloadList == null || downloadList.isEmpty()){
			return;
		}
		
		for(int i = 0; i < downloadList.size(); i++){
			if(downloadList.get(i).name.equals(city.name)){
				downloadList.remove(i);
				city.downState = STATE_NONE;
				notifyDownloadStateChanged(city);
				cityMapManager.delCity(city.name);
				Intent it = new Intent("update_offline_manager");
				context.sendBroadcast(it);
			}
		}
	}
	
	public void clearDownList(){
		downloadingList.clear();
	}
	
	/**
	 * Removes SDK data only when the name search yields exactly one record; zero or several
	 * matches change nothing.
	 */
	public void clearDownLoad(String cityName){
		ArrayList<MKOLSearchRecord> list = offlineMap.searchCity(cityName);
		
		if(list == null || list.size() != 1){
			return ;
		}
		
		offlineMap.remove(list.get(0).cityID);
	}
	

	/**
	 * Returns the single matching record's size divided by 1,000,000, so 25,000,000 gives 25.0; a
	 * null name or no unique match gives 0.
	 */
	public double countCitySize(String cityName){
    	double size = 0;
    	if(cityName == null){
    		return 0.0d;
    	}
		ArrayList<MKOLSearchRecord> list = offlineMap.searchCity(cityName);
		if(list == null || list.size() != 1){
			return 0d;
		}
		
		double mapData = (double)list.get(0).size / 1000000;
		size += mapData;
		return size;
    }

    // queues the city and starts a download thread when none is active
	public synchronized void download(City city) {
		// The table insert comes before the queue check, so the row exists even when the city is
		// already queued.
		if(cityMapManager.isAlreadyInTable(city.name) && city.downState == STATE_NONE){
			return;
		}
		
		if(!cityMapManager.isAlreadyInTable(city.name)){
			cityMapManager.insert(city);
		}
		
		// Uses City's own equality, unlike cancelDownload's name match.
		if (downloadList.contains(city) || downloadingList.contains(city)) {
			return;
		}
		
		List<City> synList = Collections.synchronizedList(downloadList);

		synList.add(city);

		// With activeCount 0, the first call raises it to 1 and starts a thread; a second call
		// finds 1, so that city is marked STATE_WAITING, reported and saved to the table.
		if (activeCount < 1) {

			activeCount++;
			new DownloadThread(this).start();

		} else {
			city.downState = DownloadManager.STATE_WAITING;
			notifyDownloadStateChanged(city);
			
			cityMapManager.updateCityMapState(city);
		}
	}
	
	/**
	 * Builds a new City per SDK record and removes every "市" from the name; returns an empty list,
	 * never null, when the SDK has none.
	 */
	public ArrayList<City> getAllUpdateInfo(){
		ArrayList<MKOLUpdateElement> list = offlineMap.getAllUpdateInfo();
		ArrayList<City> dataList = new ArrayList<City>();
		dataList.clear();
		if(list == null || list.size() <= 0){
			return dataList;
		}
		for(MKOLUpdateElement ele : list){
			City city = new City();
			city.name = ele.cityName.replace("市", "");
			city.code = String.valueOf(ele.cityID);
			city.totalSize = (double)ele.serversize / 1000000;
			city.progress = ele.ratio;
			city.downSize = (double)ele.size / 1000000;
			city.downState = ele.status;
			city.update = ele.update;
			
			dataList.add(city);
		}
		
		return dataList;
	}
	
	public ArrayList<City> getDownloadingList(){
		// Returns a copy, so callers can't change the internal list.
		return new ArrayList<City>(downloadingList);
	}
	
	/**
	 * Finds the city's ID by name search, then copies the matching SDK record into the given City,
	 * replacing serversize with the search record's size. With no SDK records, observers get the
	 * city unchanged; with no search hit nothing is reported. When found, observers are notified
	 * before the STATE_WAITING override below; when not found, after it.
	 */
	public void getSingleUpdateInfo(City city){
		
		ArrayList<MKOLUpdateElement> list = offlineMap.getAllUpdateInfo();
		ArrayList<MKOLSearchRecord> searRes = offlineMap.searchCity(city.name);
		if(list == null || list.size() <= 0 ){
			notifyDownloadStateChanged(city);
			return ;
		}
		
		if(searRes == null || searRes.isEmpty()){
			return ;
		}
		
		int singId = searRes.get(0).cityID;
		
		found = false;
		
		for(MKOLUpdateElement ele : list){
			if(ele.cityID != singId){
				continue;
			}
			
			found = true;
			ele.serversize = searRes.get(0).size;
			city.totalSize = (double)ele.serversize / 1000000;
			city.progress = ele.ratio;
			city.downSize = (double)ele.size / 1000000;
			city.downState = ele.status;
			city.update = ele.update;
			
			notifyDownloadStateChanged(city);
			break;
		}	
		
		if(hasCity(city.name)){
			city.downState = STATE_WAITING;
		}
		
		if(!found){
			notifyDownloadStateChanged(city);
		}
	}
	
	
	
	// import from sdcard
	public void importFromSDCard(){
		offlineMap.importOfflineData();
	}
	
	public boolean isExitOfflineMap(City city){		
		ArrayList<MKOLUpdateElement> list = offlineMap.getAllUpdateInfo();
		if(list == null || list.size() <= 0 ){
			return false;
		}
		
		for(MKOLUpdateElement ele : list){
			// True only for a record whose name contains the city name and whose ratio is 100.
			if(ele.cityName.contains(city.name) && ele.ratio == 100){
				return true;
			}
		}
				
		return false;
	}
	
	public void notifyDownloadProgressed(City city) {
		// Callbacks run under the observers lock, so an observer must not register or unregister
		// from inside them, as that would change the list being iterated.
		synchronized (observers) {
			for (DownloadObserver observer : observers) {
				observer.onDownloadProgressed(city);
			}
		}
	}

	public void notifyDownloadStateChanged(City city) {
		synchronized (observers) {
			for (DownloadObserver observer : observers) {
				observer.onDownloadStateChanged(city);
			}
		}
	}
	
	
	/**
	 * Needs a unique search result, else nothing happens and activeCount is unchanged; observers
	 * get the city's state as it is, not a paused state.
	 */
	public void pauseDownLoad(City city){
		ArrayList<MKOLSearchRecord> list = offlineMap.searchCity(city.name);
		
		if(list == null || list.size() != 1){
			return ;
		}
		offlineMap.pause(list.get(0).cityID);
		
		List<City> synList = Collections.synchronizedList(downloadingList);
		synList.remove(city);
		
		notifyDownloadStateChanged(city);
		activeCount--;
	}

	public void registerObserver(DownloadObserver observer) {
		synchronized (observers) {
			// Duplicates are ignored.
			if (!observers.contains(observer)) {
				observers.add(observer);
			}
		}
	}

	/**
	 * Starts the SDK download for a unique match and returns true; no match or several matches
	 * return false and start nothing.
	 */
	public boolean searchCity(String cityName){
		ArrayList<MKOLSearchRecord> list = offlineMap.searchCity(cityName);
		if(list == null || list.size() != 1){
			return false;
		}
		
		startDownLoad(list.get(0).cityID);
		return true;
	}
	
	public void startDownLoad(int cityID){
		offlineMap.start(cityID);
	}

	public void unRegisterObserver(DownloadObserver observer) {
		synchronized (observers) {
			if (observers.contains(observer)) {
				observers.remove(observer);
			}
		}
	}

	/**
	 * Callbacks run on whatever thread calls the notify methods.
	 */
	public interface DownloadObserver {

		public abstract void onDownloadProgressed(City c);

		public abstract void onDownloadStateChanged(City c);

	}

}
