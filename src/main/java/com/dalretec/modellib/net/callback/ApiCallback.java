/*
 * Routes each result from onNext to onSuccess, which does nothing until a subclass overrides it.
 */
package com.dalretec.modellib.net.callback;

/**
 * Gets a request's result in onSuccess, or its error as the text to show.
 */
public abstract class ApiCallback<T> extends ApiSubscriber<T> {

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    /**
     * This no-op override matters. ApiSubscriber.onSuccess calls onNext, and onNext here calls
     * onSuccess, so without it the two would call each other without end.
     */
    @Override
    public void onSuccess(T t) {
    }
}
