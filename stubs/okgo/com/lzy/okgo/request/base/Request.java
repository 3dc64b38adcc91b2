// Stand-in for OkGo (not served by Maven Central): one HTTP call built from url, tag, params and the common headers, run on OkHttp with callbacks on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    private Object tag;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder createBuilder();

    public void execute(Callback<T> callback) {
        mainHandler.post(() -> {
            callback.onStart(this);
            okhttp3.Request.Builder builder;
            try {
                builder = createBuilder().tag(tag);
            } catch (IllegalArgumentException e) {
                // A URL that does not parse fails the request instead of throwing from execute.
                deliver(callback, Response.error(e, null), false);
                return;
            }
            // Only the common headers are applied; real OkGo also adds its common params, which
            // this stub does not keep.
            HttpHeaders commonHeaders = OkGo.getInstance().getCommonHeaders();
            if (commonHeaders != null) {
                for (Map.Entry<String, String> header : commonHeaders.headersMap.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
                private int retried;

                @Override
                public void onFailure(Call call, IOException e) {
                    if (e instanceof SocketTimeoutException && retried < OkGo.getInstance().getRetryCount()) {
                        retried++;
                        call.clone().enqueue(this);
                    } else if (!call.isCanceled()) {
                        deliver(callback, Response.error(e, null), false);
                    }
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    try {
                        if (response.code() == 404 || response.code() >= 500) {
                            deliver(callback, Response.error(new IOException("HTTP " + response.code()), response), false);
                        } else {
                            deliver(callback, Response.success(callback.convertResponse(response), response), true);
                        }
                    } catch (Throwable t) {
                        deliver(callback, Response.error(t, response), false);
                    } finally {
                        response.close();
                    }
                }
            });
        });
    }

    private void deliver(Callback<T> callback, Response<T> response, boolean success) {
        mainHandler.post(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
