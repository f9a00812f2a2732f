/*
 * Opens a confirm dialog when a city in the offline map list is tapped. The confirm button gets a
 * CityDeleteClickListener that holds the city and the dialog. The cancel button gets a
 * DialogDismissClickListener, so both buttons work on the same dialog instance.
 */
package unnamed;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.app.bus.model.galbetra.City;

public class MapOfflineCityItemClickListener implements AdapterView.OnItemClickListener {

	final MapOfflineActivity activity;

	public MapOfflineCityItemClickListener(MapOfflineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		City city = (City) parent.getAdapter().getItem(position);
		final Dialog dialog = new Dialog(activity, R.style.myDialogBackground);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		// The content view is set before the buttons are looked up, because findViewById on the
		// dialog can only find views from this layout.
		window.setContentView(R.layout.dialog_offline_delete);
		window.setBackgroundDrawableResource(R.color.dialog_window_bg);
		// The window is full width and as tall as its content, and the next line anchors it to the
		// bottom of the screen.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		Button confirmBtn = (Button) dialog.findViewById(R.id.btn_offline_del);
		Button cancelBtn = (Button) dialog
				.findViewById(R.id.btn_offline_cancel);
		TextView title = (TextView) dialog.findViewById(R.id.tv_offline_del);
		// The title is the city name followed by a suffix string resource, for example "Name" +
		// suffix, so each tapped city gets its own prompt.
		title.setText(city.name + activity.getString(R.string.offline_delete_suffix));
		confirmBtn.setOnClickListener(new CityDeleteClickListener(this, city,
				dialog));
		cancelBtn.setOnClickListener(new DialogDismissClickListener(this,
				dialog));
		dialog.show();
	}
}
