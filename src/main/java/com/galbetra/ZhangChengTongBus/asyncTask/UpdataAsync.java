package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.UpdateCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.service.UpgradeService;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.galbetra.Version;
import com.galbetra.app.bus.net.connection.galbetraApi.VersionNetWork;

/**
 * Checks for a newer app version in the background through VersionNetWork, then decides on the UI
 * thread whether to offer an upgrade dialog. Confirming the dialog starts UpgradeService with the
 * version's download URL. latestVersion is set in showUpdateDialog and read in dialogCommConfirm,
 * so confirmation relies on showUpdateDialog having run first. The callback hears haveNewerVersion
 * whenever an upgrade is offered, and noNewerVersion only on non-automatic checks that produced no
 * usable version.
 */
public class UpdataAsync extends AsyncTask<Object, Integer, Version> implements
		DialogCommDoneCallback, IValueNames {
	private Context context;
	private boolean autoCheck;
	private UpdateCallback callback;
	private String tag;
	private Version latestVersion;

	public UpdataAsync(Context context, boolean autoCheck,
			UpdateCallback callback, String tag) {
		super();
		this.context = context;
		this.autoCheck = autoCheck;
		this.callback = callback;
		this.tag = tag;
	}

	private void showUpdateDialog(Version version) {
		// Stored here because the dialog's confirm callback carries no Version of its own.
		this.latestVersion = version;
		callback.haveNewerVersion();

		// With tag "auto_update_version" the callback is still told about the newer version, but
		// no dialog appears.
		if (!tag.equals("auto_update_version")) {
			new DialogComm(context, this, DialogTypeEnum.DialogMain).show("",
					"" + version.msg);
		}
	}

	@Override
	public void dialogCommCancel() {

	}

	@Override
	public void dialogCommConfirm(DialogTypeEnum type) {
		Intent msgService = new Intent(context, UpgradeService.class);
		// Hands the download URL to UpgradeService under the extra key "intent_updata".
		msgService.putExtra("intent_updata", latestVersion.url);
		context.startService(msgService);
	}

	@Override
	protected Version doInBackground(Object... params) {
		Version version = null;
		// Any exception from the fetch is swallowed and leaves version null, which onPostExecute
		// treats the same as an empty response.
		if (!isCancelled()) {
			try {
				version = new VersionNetWork(context, false).getData();
			} catch (Exception e) {
			}
		}
		return version;
	}

	@Override
	protected void onPostExecute(Version result) {
		if (result != null && result.version != null) {
			// In automatic mode, upgrade "1" always shows the dialog. Upgrade "2" shows it only
			// when SystemUtils.isUpdateVersion accepts result.version. Any other value shows
			// nothing and calls no callback. In manual mode, any result with a non-null version is
			// offered without these checks.
			if (autoCheck) {
				if (result.upgrade.equals("1")) {
					showUpdateDialog(result);
				}
				else if (result.upgrade.equals("2")) {
					if (SystemUtils.isUpdateVersion(context, result.version)) {
						showUpdateDialog(result);
					}
				}
			} else {
				showUpdateDialog(result);
			}
		} else {
			// Failed automatic checks stay silent. Manual ones notify the callback, and add a
			// toast only when the tag is "manual_update_version".
			if (!autoCheck) {

				if (tag.equals("manual_update_version")) {
					ToastUtil.showToast(context, R.string.check_version_error);
				}

				callback.noNewerVersion();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
