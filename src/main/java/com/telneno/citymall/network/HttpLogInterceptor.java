/*
 * Logs each OkHttp request and response through java.util.logging: first the method and URL with
 * every request header, then the status line with the elapsed milliseconds and the response
 * headers. Bodies are never read, so the stream the caller consumes is left as it was. A failed
 * call is logged and its IOException is rethrown.
 */
package com.telneno.citymall.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求和响应的日志
 */
public class HttpLogInterceptor implements Interceptor {
    private final Logger logger;
    /**
     * The level for every line. The default INFO can be changed with setColorLevel, and a logger
     * whose threshold is set higher drops the lines.
     */
    private Level colorLevel = Level.INFO;

    public HttpLogInterceptor(String tag) {
        // The tag names the Logger, and Logger.getLogger returns the same instance for the same
        // name.
        logger = Logger.getLogger(tag);
    }

    public void setColorLevel(Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        log("--> " + request.method() + " " + request.url());
        logHeaders(request.headers());
        log("--> END " + request.method());

        // Timing starts after the request lines are logged, so it covers only the rest of the
        // chain.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Logged before rethrowing, so the failure still reaches the caller unchanged.
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        // Uses the response's own request, whose URL can differ from the one sent when redirects
        // are followed further down the chain.
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
        logHeaders(response.headers());
        log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            // A header name repeated in the message appears once per value, because the loop walks
            // the headers by index.
            log("\t" + headers.name(i) + ": " + headers.value(i));
        }
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }
}
