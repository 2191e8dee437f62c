package com.evdetra.sdk.utils.net;

import com.evdetra.sdk.base.BaseModel;

/**
 * 请求回调：onStart，然后onNext或onError，最后onCompleted
 */
public abstract class ResultCallImpl<T> {
    public void onStart() {
    }

    public abstract void onNext(T t);

    public void onError(BaseModel apiException) {
    }

    public void onCompleted() {
    }
}
