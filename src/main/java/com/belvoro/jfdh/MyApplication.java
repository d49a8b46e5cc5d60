/*
 * Builds one OkHttp client when the process starts and hands it to OkHttpUtils. The client stores
 * cookies in SharedPreferences, so the server session survives restarts, and it uses 10-second
 * connect and read timeouts. The static instance lets code that has no Context, such as the image
 * compressor, reach the application.
 */
package com.belvoro.jfdh;

import android.app.Application;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so it is null until the application object has been created.
     */
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //cookie 持久化，保持登录状态
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this)))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // Requests built through OkHttpUtils after this call use this client and therefore its
        // persistent cookie jar.
        OkHttpUtils.initClient(client);
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
