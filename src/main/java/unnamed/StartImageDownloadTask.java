/*
 * Downloads a start-screen background image off the UI thread and stores it locally:
 * doInBackground fetches the bitmap from the ScreenBackGrounp url, and onPostExecute saves it
 * under that background's id through CityBackgroudManager.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.CityBackgroudManager;
import com.galbetra.ZhangChengTongBus.service.GetStartImageService;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;
import com.galbetra.app.bus.net.connection.DownLoadImageNetWork;

public class StartImageDownloadTask extends AsyncTask<ScreenBackGrounp, Integer, Bitmap> {

    ScreenBackGrounp background;

    final GetStartImageService service;

    public StartImageDownloadTask(GetStartImageService service) {
        this.service = service;
    }

    @Override
    protected Bitmap doInBackground(ScreenBackGrounp... params) {
        // Only the first parameter is used; it is kept in a field so that saveBackground can read
        // its id later on the UI thread.
        background = params[0];
        DownLoadImageNetWork downLoadImage = new DownLoadImageNetWork(GetStartImageService.getContext(service), background.url, false);
        return downLoadImage.getData();
    }

    @Override
    protected void onPostExecute(Bitmap startbg) {
        // A null result skips the save and leaves the stored image unchanged.
        if ((startbg != null))
            saveBackground(startbg);
    }

    protected void saveBackground(Bitmap startbg) {
        CityBackgroudManager backdb = new CityBackgroudManager(GetStartImageService.getContext(service));
        backdb.updateImg(background.id, startbg);
    }
}
