/*
 * Click handler that opens WalkRouteMapActivity with the start and end coordinates and labels of
 * one walking leg, using the reverse flag to choose which captured point is the start.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.WalkRouteMapActivity;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter$Holder;

public class WalkRouteClickListener implements View.OnClickListener{

	final MyChangePagerAdapter$Holder holder;
	final boolean reverse;
	/**
	 * Each lonlat array is read with longitude at index 0 and latitude at index 1, so both need at
	 * least two entries.
	 */
	final String[] edge_lonlat;
	final String[] start_lonlat;
	final String lineName;
	final String endName;
	
	public WalkRouteClickListener(MyChangePagerAdapter$Holder holder,boolean reverse,String[] edge_lonlat,String[] start_lonlat,String lineName,String endName) {
		this.holder = holder;
		this.reverse = reverse;
		this.edge_lonlat = edge_lonlat;
		this.start_lonlat = start_lonlat;
		this.lineName = lineName;
		this.endName = endName;
	}

	@Override
	public void onClick(View arg0) {
		Intent walkRoute = new Intent(MyChangePagerAdapter$Holder.getContext(holder), WalkRouteMapActivity.class);
		// When reverse is true the walk runs from edge_lonlat to start_lonlat, labelled from
		// lineName to endName; otherwise both the points and the labels swap, e.g. start_lonlat
		// {"a","b"} gives walk_start_lon "a".
		if(reverse){
		    walkRoute.putExtra("walk_start_lon", edge_lonlat[0]);
		    walkRoute.putExtra("walk_start_lat", edge_lonlat[1]);
		    walkRoute.putExtra("walk_end_lon", start_lonlat[0]);
		    walkRoute.putExtra("walk_end_lat", start_lonlat[1]);
	        walkRoute.putExtra("walk_from", lineName);
	        walkRoute.putExtra("walk_end", endName);    			    
		}
		else{
		    walkRoute.putExtra("walk_start_lon", start_lonlat[0]);
		    walkRoute.putExtra("walk_start_lat", start_lonlat[1]);
		    walkRoute.putExtra("walk_end_lon", edge_lonlat[0]);
		    walkRoute.putExtra("walk_end_lat", edge_lonlat[1]);
	        walkRoute.putExtra("walk_from", endName);
	        walkRoute.putExtra("walk_end", lineName);  
		}
        // The context comes from the holder, so starting the activity needs an Activity context or
        // FLAG_ACTIVITY_NEW_TASK.
        MyChangePagerAdapter$Holder.getContext(holder).startActivity(walkRoute);
	}
}
