/*
 * Reacts to a choice in the line-picker dialog on the e-stop screen. When a network is available
 * and the index is in range, it dismisses the dialog and starts a line-station lookup for the
 * chosen line. That lookup reports to an EstopLineStationCallback.
 */
package unnamed;

import android.content.DialogInterface;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

public class LineSelectDialogListener implements DialogInterface.OnClickListener {
    final BusEstopActivity activity;
    /**
     * Lines in dialog order; the click index is used directly as an index into this list.
     */
    private List<Line> lines;

    public LineSelectDialogListener(BusEstopActivity activity, List lines) {
        this.activity = activity;
        this.lines = lines;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (SystemUtils.hasNetWorkToast(BusEstopActivity.getLocalContext(activity), true)) {
            // An index at or past the list size is ignored and leaves the dialog open.
            if (which < lines.size()) {
                Line line = lines.get(which);
                dialog.dismiss();
                MyApplication.instance.getLineStation(line.id, new EstopLineStationCallback(this, line));
            }
        }
    }
}
