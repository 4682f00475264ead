/*
 * Adapts RxJava's Observer: each value goes to onSafeNext and an error's message goes to
 * onError(String). Subscription and completion are ignored.
 */
package http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Gets each value of a stream in onSafeNext, or its error as the text to show.
 */
public abstract class SafeObserver<T> implements Observer<T> {

    public abstract void onSafeNext(T t);

    public abstract void onError(String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSafeNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // getMessage() may return null, so onError(String) can receive null.
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
