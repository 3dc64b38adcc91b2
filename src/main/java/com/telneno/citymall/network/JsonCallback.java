/*
 * Turns each OkGo response into the callback's type argument T and routes it. convertResponse
 * reads the JSON body and checks its integer code against ANSWER_CODES. A known code deserializes
 * the whole object into T with Gson, which onSuccess hands to onCodeSuccess. Any other code throws
 * a CodeException whose message is the code, an @ and the server message; onError reads it back
 * from the response's exception and toasts the message part. When the callback is built with an
 * activity, onStart and onFinish show and hide that activity's loading dialog around the request.
 */
package com.telneno.citymall.network;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.telneno.citymall.base.BaseActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把接口返回的 JSON 解析成回调的泛型类型。
 * ANSWER_CODES 里的 code 交给 onCodeSuccess，其余 code 按 "code@message" 的异常交给 onError。
 * 传入 activity 时请求期间显示加载框。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private static final Gson GSON = new Gson();
    private static final int[] ANSWER_CODES = {200, 1, 500, 7200, 10000, 72000};

    private BaseActivity activity;

    public JsonCallback() {
    }

    public JsonCallback(BaseActivity activity) {
        this.activity = activity;
    }

    public abstract void onCodeSuccess(T response);

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (activity != null) {
            activity.showDyDialog();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // T is read from the subclass's generic superclass, so the callback must be a subclass
        // that names a concrete type, as in new JsonCallback<Foo>(){...}; a raw subclass fails the
        // ParameterizedType cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
        int code = json.get("code").getAsInt();
        if (!isAnswerCode(code)) {
            JsonElement message = json.get("message");
            // A missing or JSON-null message leaves nothing after the @. For example, code 401
            // with no message yields "401@", which onError then does not toast.
            throw new CodeException(code + "@" + (message == null || message.isJsonNull() ? "" : message.getAsString()));
        }
        return GSON.fromJson(json, type);
    }

    @Override
    public void onSuccess(Response<T> response) {
        onCodeSuccess(response.body());
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Throwable e = response.getException();
        if (e instanceof CodeException) {
            // The limit of 2 keeps any @ inside the server message in the second part. Every
            // CodeException is built with an @, so split[1] always exists.
            String[] split = e.getMessage().split("@", 2);
            if (!split[1].isEmpty()) {
                ToastUtils.showShort(split[1]);
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity != null) {
            activity.hideDyDialog();
        }
    }

    private static boolean isAnswerCode(int code) {
        for (int answerCode : ANSWER_CODES) {
            if (answerCode == code) {
                return true;
            }
        }
        return false;
    }

    private static class CodeException extends Exception {
        CodeException(String message) {
            super(message);
        }
    }
}
