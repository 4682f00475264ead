package com.dalretec.modellib.net.callback;

/**
 * An ApiSubscriber for a request that gives one result.
 */
public abstract class ApiCallback<T> extends ApiSubscriber<T> {

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    public abstract void onSuccess(T data);
}
