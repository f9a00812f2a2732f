/*
 * Click handler that only closes the dialog it was built with, leaving city and download state
 * unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final Dialog dialog;
	final MapOfflineCityItemClickListener parent;

	DialogDismissClickListener(MapOfflineCityItemClickListener cityItemClickListener,
			Dialog dialog) {
		parent = cityItemClickListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
