// Replacement for RxEasyHttp's common request: collects params, sends them off the main thread
// and hands the parsed answer to the callback on the main thread.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "EasyHttp");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private final boolean post;
    private final Map<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public <T> void execute(final CallBackProxy<? extends ApiResult<T>, T> proxy) {
        EXECUTOR.execute(() -> {
            ApiResult<T> result = null;
            ApiException error = null;
            try {
                result = new Gson().fromJson(send(), proxy.getType());
                if (result == null) {
                    error = new ApiException(-2, "empty answer");
                }
            } catch (IOException e) {
                // Failures here get code -1 for I/O and -2 for an unparsable or empty answer,
                // whereas RxEasyHttp's ApiException uses its own ERROR codes from 1000 up.
                error = new ApiException(-1, e.getMessage());
            } catch (RuntimeException e) {
                error = new ApiException(-2, e.getMessage());
            }
            deliver(proxy.getCallBack(), result, error);
        });
    }

    private static <T> void deliver(final CallBack<T> callBack, final ApiResult<T> result, final ApiException error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callBack.onError(error);
            } else if (result.isOk()) {
                callBack.onSuccess(result.getData());
            } else {
                callBack.onError(new ApiException(result.getCode(), result.getMsg()));
            }
        });
    }

    private String send() throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            String value = param.getValue() == null ? "" : param.getValue();
            query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        String target = url;
        if (!post && query.length() > 0) {
            target += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (post) {
                byte[] body = query.toString().getBytes("UTF-8");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // An HTTP error status is parsed like any answer, so onError gets the body's code and
            // msg; RxEasyHttp reports the HTTP status instead.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream stream = in) {
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return answer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
