package com.dalretec.modellib.net.callback;

import com.dalretec.modellib.net.NetErrorUtil;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;

/**
 * Takes every item of a request's stream; an error comes as the text to show.
 */
public abstract class ApiSubscriber<T> implements FlowableSubscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onError(Throwable e) {
        onError(NetErrorUtil.getErrorMsg(e));
    }

    public abstract void onError(String msg);

    @Override
    public void onComplete() {
    }
}
