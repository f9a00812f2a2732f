/*
 * Builds request objects for three service calls and returns each call's Observable from
 * ApiManager's service. Every call subscribes on the io scheduler and observes on the Android main
 * thread. Subscribers can therefore update views directly.
 */
package com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd;

import com.galbetra.ZhangChengTongBus.Repo.Req.CodeLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.GetCodeReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.UpdatePasswordReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UpdatePasswordRevRepo;
import com.galbetra.ZhangChengTongBus.interfaces.ApiManager;
import com.galbetra.androidapi.secre.MD5;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePasswdModeImp {

    /**
     * Only the phone number is set on the request; no format check is done here.
     */
    public Observable<GetCodeRevRepo> getCode(String phone) {
        GetCodeReqRepo getCodeReqRepo = new GetCodeReqRepo();
        getCodeReqRepo.setPhone(phone);
        return ApiManager.getService().getCode(getCodeReqRepo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdatePasswordRevRepo> updatePassword(String phone, String code, String password, String rePassword) {
        UpdatePasswordReqRepo updatePasswordReqRepo = new UpdatePasswordReqRepo();
        updatePasswordReqRepo.setPhone(phone);
        updatePasswordReqRepo.setCode(code);
        // Both the password and its confirmation go through MD5.set before they are stored in the
        // request. The presenter compares the plain texts before calling this.
        updatePasswordReqRepo.setPassword(MD5.set(password));
        updatePasswordReqRepo.setRePassword(MD5.set(rePassword));
        return ApiManager.getService().updatePassword(updatePasswordReqRepo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Sends the phone number and code as a code-login request, with the same scheduler setup as
     * the other calls.
     */
    public Observable<CodeLoginRevRepo> codeLogin(String phone, String code) {
        CodeLoginReqRepo codeLoginReqRepo = new CodeLoginReqRepo();
        codeLoginReqRepo.setPhone(phone);
        codeLoginReqRepo.setCode(code);
        return ApiManager.getService().codeLogin(codeLoginReqRepo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
