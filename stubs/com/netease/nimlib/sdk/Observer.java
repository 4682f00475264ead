// Stand-in for the NetEase IM SDK's Observer: receives one kind of event from the SDK.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
