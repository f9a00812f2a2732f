/*
 * An RxJava source that uploads the picture at picturePath with ImageUpload. It emits exactly one
 * PictureRevRepo and then completes.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginModelImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PictureRevRepo;
import com.galbetra.ZhangChengTongBus.untils.imageOperation.ImageUpload;

import rx.Observable;
import rx.Subscriber;

public class PictureUploadOnSubscribe implements Observable.OnSubscribe {

    final LoginModelImp model;
    final Context context;
    final String picturePath;

    public PictureUploadOnSubscribe(LoginModelImp model,Context context,String picturePath) {
        this.model = model;
        this.context = context;
        this.picturePath = picturePath;
    }

    public void uploadPicture(Subscriber<? super PictureRevRepo> subscriber) {
        PictureRevRepo content = ImageUpload.startUpload(context,picturePath);
        // A null upload result becomes a PictureRevRepo with an empty picture id instead of an
        // error. A downstream step calling getPictureId therefore gets a value, not a null repo.
        if (content == null) {
            content = new PictureRevRepo();
            content.setPictureId("");
        }
        subscriber.onNext(content);
        subscriber.onCompleted();
    }

    @Override
    public void call(Object o) {
        uploadPicture((Subscriber) o);
    }
}
