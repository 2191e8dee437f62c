/*
 * Adapts OkHttpUtils callbacks to the app's HttpCallback. The response body is read as text,
 * logged and parsed by JsonUtils into beanClass, and the parsed bean goes to the wrapped callback.
 * Errors become an HttpError with code 500 and the exception's message. With a null callback, both
 * outcomes are dropped.
 */
package com.norleria.butler.common.http.callback;

import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpError;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.Logger2;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;
import okhttp3.Call;

import java.io.IOException;

/**
 * Json 回调
 */
public class JsonCallback<T> extends Callback<T> {

    private static final String TAG = "a";

    private Class<T> beanClass;

    private HttpCallback<T> callback;

    public JsonCallback(Class<T> beanClass, HttpCallback<T> callback) {
        this.beanClass = beanClass;
        this.callback = callback;
    }


    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String string = new String(response.body().string().getBytes(), "UTF-8");
        Logger2.debugWithTag(TAG, string);
        // The target type comes from the Class passed to the constructor, so T and beanClass must
        // match.
        return JsonUtils.fromJson(string, beanClass);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Every exception maps to code 500, so callers see one code whatever the cause.
        if (callback != null)
            callback.onFailure(new HttpError(500, e.getMessage()));
    }

    @Override
    public void onResponse(T response, int id) {
        if (callback == null)
            return;
        callback.onCancel(response);
        callback.onSuccess(response);
    }

}
