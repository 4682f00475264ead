package com.dalretec.modellib.net.callback;

import core.app.model.net.callback.ResultObserver;

/**
 * Gets a request's result in onSuccess, or its error as the text to show.
 */
public abstract class ApiCallback<T> extends ResultObserver<T> {

    @Override
    public void onSuccess(T t) {
    }
}
