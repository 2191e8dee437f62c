// Stand-in for okhttputils (com.zhy.http.okhttp.builder) PostFileBuilder, which no registry serves: a POST whose
// body is the file's bytes (application/octet-stream).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {
    private File file;

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        if (file == null) {
            throw new IllegalArgumentException("the file can not be null !");
        }
        return new RequestCall(requestBuilder().post(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build());
    }
}
