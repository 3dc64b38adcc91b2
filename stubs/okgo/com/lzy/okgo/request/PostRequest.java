// Stand-in for OkGo (not served by Maven Central): a POST of the request's params.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder createBuilder() {
        return new okhttp3.Request.Builder().url(url).post(generateRequestBody());
    }
}
