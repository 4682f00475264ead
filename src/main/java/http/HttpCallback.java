/*
 * Gives onSuccess an empty default, so a subclass needs only to implement onError(String).
 */
package http;

import core.app.model.net.callback.ResultObserver;

/**
 * Gets a request's result in onSuccess, or its error as the text to show.
 */
public abstract class HttpCallback<T> extends ResultObserver<T> {

    @Override
    public void onSuccess(T data) {
    }
}
