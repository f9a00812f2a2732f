package unnamed;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final Dialog dialog;
	final CityItemClickListener2 parent;

	DialogDismissClickListener(CityItemClickListener2 cityItemClickListener,
			Dialog dialog) {
		parent = cityItemClickListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Cancel only closes the dialog; the city is left untouched.
		dialog.dismiss();
	}
}
