/*
 * Base for reply observers: subclasses supply onNext, onError and onComplete, and the Disposable
 * handed over at subscription is ignored.
 */
package net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Gets a request's reply; nothing is done at subscription.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }
}
