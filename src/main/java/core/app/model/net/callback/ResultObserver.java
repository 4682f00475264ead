/*
 * Adapts SingleObserver so that subclasses handle an error as a message string. onSubscribe keeps
 * nothing.
 */
package core.app.model.net.callback;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Gets a request's result, or its error as the text to show.
 */
public abstract class ResultObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // getMessage() may return null, so onError(String) can receive null.
        onError(e.getMessage());
    }

    public abstract void onError(String reason);
}
