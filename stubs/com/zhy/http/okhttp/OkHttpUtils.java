// Stand-in for okhttputils' OkHttpUtils (com.zhy.http.okhttp): holds the OkHttpClient and runs requests
// asynchronously, parsing on OkHttp's thread and answering the callback on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builders.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpUtils sInstance;
    private final OkHttpClient mClient;

    private OkHttpUtils(OkHttpClient client) {
        mClient = client;
    }

    public static OkHttpUtils initClient(OkHttpClient client) {
        sInstance = new OkHttpUtils(client);
        return sInstance;
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            initClient(new OkHttpClient());
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * Only parseNetworkResponse, onResponse and onError are called here; the library's Callback
     * also gets onBefore and onAfter on the main thread around each request.
     */
    public <T> void execute(Request request, final Callback<T> callback, final int id) {
        final Handler handler = new Handler(Looper.getMainLooper());
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(handler, call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(handler, call, new IOException("request failed, response code is: " + response.code()), callback, id);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendError(handler, call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendError(Handler handler, final Call call, final Exception e, final Callback<?> callback, final int id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
