/*
 * Runs a search for change solutions between a start stop and an end stop as a background task for
 * the change-solutions screen. The constructor raises the activity's changing flag, and
 * onPreExecute shows a progress bar. doInBackground builds the network request for the city stored
 * under the application key cur_city. onComplete stores the result on the activity, fills its list
 * and records a history entry. onError shows a failure dialog, and onTodo lowers the changing flag
 * and closes the progress bar.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.AddHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.net.connection.ChangeSolutionListNetWork;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.galbetra.City;

public class ChangeSolutionTask extends BaseBusAsyncTask {
    /**
     * Activity that receives the result, the list update and the progress bar calls.
     */
    final BusChangeSolutionsActivity activity;
    private String endId;
    private String endName;
    private String startId;
    private String startName;

    public ChangeSolutionTask(BusChangeSolutionsActivity activity, Context context, String startName, String startId, String endName, String endId) {
        super(context);
        this.activity = activity;
        this.startId = startId;
        this.endId = endId;
        this.startName = startName;
        this.endName = endName;
        // The flag is raised as soon as the task is built, before execute; onTodo is the only
        // place here that lowers it again.
        BusChangeSolutionsActivity.setChanging(activity, true);
    }

    protected Object doInBackground(Object... params) {
        // The city is read from shared application data at run time, so the search uses whichever
        // city is current when the task runs, not when it was built.
        ChangeSolutionListNetWork changesNetWork = new ChangeSolutionListNetWork(context, (City) MyApplication.instance.getData("cur_city"), this.startName, this.startId, this.endName, this.endId, false);
        return changesNetWork;
    }

    protected void onComplete(Object result) {
        activity.changeSolution = ((ChangeSolution) result);
        // A null result, or one whose solution_count is 0, leaves the list untouched and adds no
        // history; with solution_count 3 the list is filled and a history entry is queued.
        if ((activity.changeSolution != null) && (activity.changeSolution.solution_count != 0)) {
            activity.setList(activity.changeSolution);
            // History is recorded from activity.solution under the type tag type_change, in a
            // separate task started here.
            new AddHistoryAsyncTask(context, activity.solution, "type_change").execute();
        }
    }

    protected void onError(String errorString) {
        // DialogChange picks the dialog type; the title is empty and the message is the
        // change_search_failed string.
        DialogComm dialogComm = new DialogComm(context, activity, DialogTypeEnum.DialogChange);
        dialogComm.show("", getString(R.string.change_search_failed));
    }

    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgressBar(getString(R.string.change_searching), true);
    }

    protected void onTodo() {
        BusChangeSolutionsActivity.setChanging(activity, false);
        activity.closeProgressBar();
    }
}
