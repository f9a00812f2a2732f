/*
 * Retrofit callback for a picture upload: only a reply whose body parsed and reports success
 * passes its picture id to the status listener given at construction.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Rev.PictureRevRepo;
import com.galbetra.ZhangChengTongBus.untils.imageOperation.ImageUpload;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the id of an uploaded picture on; a failed upload is only printed.
 */
public class PictureUploadCallback implements Callback<PictureRevRepo> {
    final ImageUpload.ImageUploadSta sta;

    public PictureUploadCallback(ImageUpload.ImageUploadSta sta) {
        this.sta = sta;
    }

    @Override
    public void onFailure(Call<PictureRevRepo> call, Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call<PictureRevRepo> call, Response<PictureRevRepo> response) {
        PictureRevRepo rev = response.body();
        // Retrofit leaves the body null for a non-2xx reply, so that case, or a body not marked
        // successful, is dropped and the listener hears nothing.
        if (rev != null && rev.isSuccess()) {
            sta.upLoadFinish(rev.getPictureId());
        }
    }
}
