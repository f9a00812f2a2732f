/*
 * Builds the request object for sending a code and for logging in with a code. It returns the API
 * call as an Observable set to work on the io scheduler and deliver on the main thread. No input
 * is checked here.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import com.galbetra.ZhangChengTongBus.Repo.Req.CodeLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.GetCodeReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.interfaces.ApiManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodeLoginModelImp {

    public Observable<CodeLoginRevRepo> codeLogin(String phone, String code) {
        CodeLoginReqRepo reqRepo = new CodeLoginReqRepo();
        reqRepo.setPhone(phone);
        reqRepo.setCode(code);

        // The schedulers take effect when the caller subscribes, so the presenter's subscriber
        // receives results on the main thread.
        return ApiManager.getService().codeLogin(reqRepo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetCodeRevRepo> getCode(String phone) {
        GetCodeReqRepo reqRepo = new GetCodeReqRepo();
        // Only the phone is set on the request; any other fields keep their defaults.
        reqRepo.setPhone(phone);

        return ApiManager.getService().getCode(reqRepo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



}
