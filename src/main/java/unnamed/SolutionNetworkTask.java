/*
 * Background task that fetches one transfer solution page for BusChangeSolutionPageActivity.
 * doInBackground builds a ChangeSolutionNetWork request from the current city in application data,
 * the activity's from and to type and name, and the page index passed as mode. onComplete puts the
 * solution into the pager adapter when exactly one comes back, and onTodo calls the activity's
 * scheduleAutoScrollFor.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.ChangeSolutionNetWork;

public class SolutionNetworkTask extends BaseBusAsyncTask {
    final BusChangeSolutionPageActivity activity;
    private int mode;

    protected SolutionNetworkTask(BusChangeSolutionPageActivity activity, Context content, int mode) {
        super(content);
        this.activity = activity;
        this.mode = mode;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Start and completion timestamps are logged under the activity's tag, bracketing the
        // network time.
        Log.i(BusChangeSolutionPageActivity.getTag(), "doInBackground: " + System.currentTimeMillis());

        return new ChangeSolutionNetWork(
                context,
                (City) activity.myApplication.getData("cur_city")
                , activity.fromType, activity.fromName, activity.toType, activity.toName, mode,
                true);
    }


    @Override
    protected void onError(String error) {



    }

    @Override
    protected void onComplete(Object result) {
        ChangeSolution changeSolution = (ChangeSolution) result;
        // A null result, or zero or several solutions, leaves the adapter unchanged.
        if (changeSolution != null && changeSolution.solution != null && changeSolution.solution.size() == 1) {
            activity.pagerAdapter.setChangeDetail(changeSolution.solution.get(0));
        }
        Log.i(BusChangeSolutionPageActivity.getTag(), "onComplete: " + System.currentTimeMillis());
    }

    @Override
    protected void onTodo() {
        BusChangeSolutionPageActivity.scheduleAutoScrollFor(activity);
    }
}
