package com.galbetra.ZhangChengTongBus.interfaces;

/**
 * Reports a lookup in the city's static database: onStart when it begins, onComplete with the
 * number of stations found, onError when it failed.
 */
public interface StaticDBCallback {

    void onStart();

    void onComplete(int count);

    void onError();
}
