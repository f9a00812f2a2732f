/*
 * Builds RxJava Observables for third-party login. socialLoginWithPicture runs a picture upload
 * built from PictureUploadOnSubscribe, then flatMaps the upload result into SocialLoginFunc.
 * buildSocialLoginObservable turns the profile fields into a SocialAccountLoginReqRepo and calls
 * the social-login endpoint through ApiManager, and socialLoginStatic exposes it to helper
 * classes. Nothing runs until something subscribes, and results are delivered on the Android main
 * thread.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Repo.Req.SocialAccountLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PictureRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.SocialAccountLoginRevRepo;
import com.galbetra.ZhangChengTongBus.interfaces.ApiManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.PictureUploadOnSubscribe;
import unnamed.SocialLoginFunc;

public class LoginModelImp {

    /**
     * 构建上传图片的 Observable
     * @param context 上下文
     * @param headImagePath 要上传的图片的路径
     * @return  PictureRevRepo 相关信息的 PictureRevRepo
     */
    private Observable<PictureRevRepo> loadPictureObservable(Context context, String headImagePath) {
        Observable.OnSubscribe<PictureRevRepo> onSubscribe = new PictureUploadOnSubscribe(this, context, headImagePath);
        // Observable.create runs the upload once per subscription, so subscribing twice uploads
        // twice.
        return Observable.create(onSubscribe);
    }

    /**
     * 构建社会化登录的 Observable
     * @param authorizeId 第三方认证ID
     * @param userNick 用户昵称
     * @return SocialAccountLoginRevRepo 登录信息
     */
    private Observable<SocialAccountLoginRevRepo> buildSocialLoginObservable( String authorizeId, String accountSource,String pictureId, String userNick,String sex,String birthday){
        String returnSex;
        // sex must be non-null, because a switch on a null String throws NullPointerException.
        switch (sex) {
            case "女":
                returnSex = "0";
                break;
            case "男":
                returnSex = "1";
                break;
            // The default label falls through into the "保密" case: "女" maps to "0", "男" to "1", and
            // any other text to "2".
            default:
            case "保密":
                returnSex = "2";
                break;
        }
        SocialAccountLoginReqRepo reqRepo = new SocialAccountLoginReqRepo();
        reqRepo.setAuthorizeId(authorizeId);
        reqRepo.setAccountSource(accountSource);
        reqRepo.setPictureId(pictureId);
        reqRepo.setNickName(userNick);
        reqRepo.setSex(returnSex);
        reqRepo.setBirthday(birthday);
        // The request runs on the io scheduler and emits its response on the main thread.
        return ApiManager.getService().socialAccountLogin(reqRepo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 带图片上传第三方登录
     * @param context 上下文对象
     * @param headImagePath 头像路径
     * @param authorizeId 第三方认证ID
     * @param accountSource 第三方账号来源
     * @param userNick 第三方账号的昵称
     * @param sex 第三方账号的性别
     * @param birthday 第三方账号的生日
     * @return 登录结果
     */
    public Observable<SocialAccountLoginRevRepo> socialLoginWithPicture(Context context, String headImagePath, String authorizeId, String accountSource, String userNick, String sex, String birthday){
        // The outer subscribeOn puts the upload on a new thread; the login request inside keeps
        // its own io scheduler, and observeOn returns the final result to the main thread.
        return loadPictureObservable(context,headImagePath)
                .flatMap(new SocialLoginFunc(this, authorizeId, accountSource, userNick, sex, birthday))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<SocialAccountLoginRevRepo> socialLoginStatic(LoginModelImp model, String authorizeId, String accountSource, String pictureId, String userNick, String sex, String birthday) {
        return model.buildSocialLoginObservable(authorizeId, accountSource, pictureId, userNick, sex, birthday);
    }
}
