/*
 * A raw-typed callback whose four methods ignore every outcome, for requests whose result the
 * caller does not need.
 */
package com.norleria.butler.common.http.core;

public class EmptyHttpCallback implements HttpCallback {
    @Override
    public void onFailure(HttpError error) {
        
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onCancel(Object tag) {

    }

    @Override
    public void onError(Object tag) {

    }
}
