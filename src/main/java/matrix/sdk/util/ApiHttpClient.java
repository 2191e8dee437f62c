package matrix.sdk.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Short (HTTP) requests: build one with buildGet/buildPost, add headers, parameters (a byte[]
 * value is sent as a file part) and a timeout, then run it on a background thread. The callback
 * gets the body, or the failure (an HTTP status other than 2xx is a failure).
 */
public abstract class ApiHttpClient {

    public interface HttpCallback {
        void onResponse(String response);

        void onResponse(byte[] response);

        void onError(Exception e);
    }

    public RequestBuilder buildGet(String url) {
        return new RequestBuilder(this, "GET", url);
    }

    public RequestBuilder buildPost(String url) {
        return new RequestBuilder(this, "POST", url);
    }

    /** Runs the request on the calling thread and returns the body. */
    protected abstract byte[] execute(RequestBuilder request) throws IOException;

    public static class RequestBuilder {
        private final ApiHttpClient client;
        public final String method;
        public final String url;
        public final Map<String, String> headers = new HashMap<String, String>();
        public final Map<String, Object> params = new HashMap<String, Object>();
        public int timeoutSeconds = 30;

        RequestBuilder(ApiHttpClient client, String method, String url) {
            this.client = client;
            this.method = method;
            this.url = url;
        }

        public RequestBuilder withHeader(Map<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        public RequestBuilder withParam(Map<String, Object> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public RequestBuilder withTimeout(int seconds) {
            if (seconds > 0) {
                this.timeoutSeconds = seconds;
            }
            return this;
        }

        public void executeAsync(final HttpCallback callback) {
            run(callback, false);
        }

        public void executeAsyncWithByteReturn(final HttpCallback callback) {
            run(callback, true);
        }

        private void run(final HttpCallback callback, final boolean bytes) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] body;
                    try {
                        body = client.execute(RequestBuilder.this);
                    } catch (Exception e) {
                        callback.onError(e);
                        return;
                    }
                    if (bytes) {
                        callback.onResponse(body);
                    } else {
                        try {
                            callback.onResponse(new String(body, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            callback.onError(e);
                        }
                    }
                }
            }, "short-connect").start();
        }
    }
}
