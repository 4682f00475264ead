/*
 * Lets one class act as the RxJava 2 subscriber for both Flowable and single-result sources. A
 * single result passed to onSuccess goes to onNext, onNext goes to onSafeNext, and an error
 * becomes a message text. The hooks left empty are for subclasses to fill.
 */
package com.dalretec.modellib.net.callback;

import org.reactivestreams.Subscription;

import app.core.model.net.ErrorHelper;
import core.app.model.net.callback.ResultObserver;
import io.reactivex.FlowableSubscriber;

/**
 * Gets a request's result (one, or each item of a stream) in onNext, which hands it to onSafeNext
 * unless overridden, or its error as the text to show.
 */
public abstract class ApiSubscriber<T> extends ResultObserver<T> implements FlowableSubscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        // Asks for unlimited items; a Flowable sends nothing until items are requested, so without
        // this no result would ever arrive.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onSuccess(T t) {
        onNext(t);
    }

    @Override
    public void onNext(T t) {
        onSafeNext(t);
    }

    public void onSafeNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Passes the text that ErrorHelper builds from the throwable to the String overload of
        // onError inherited from ResultObserver.
        onError(ErrorHelper.getErrorMessage(e));
    }

    @Override
    public void onComplete() {
    }
}
