package com.dalretec.modellib.net.callback;

import app.core.model.net.ErrorHelper;
import core.app.model.net.callback.ResultObserver;

/**
 * Gets a request's result in onSafeNext, or its error as the text to show.
 */
public abstract class ApiSubscriber<T> extends ResultObserver<T> {

    @Override
    public void onSuccess(T t) {
        onSafeNext(t);
    }

    public void onSafeNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onError(ErrorHelper.getErrorMessage(e));
    }
}
