/*
 * Wraps one OkHttpUtils POST form builder per instance. Callers set the URL, add string parameters
 * and files, set a callback, then call Execute, which builds and sends the request. Adding files
 * through putFile makes the form multipart.
 */
package com.belvoro.jfdh.http;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builders.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

/**
 * 网络请求：POST 表单参数，有文件时为 multipart
 */
public class CommonOkhttp {
    /**
     * One builder per instance, and parameters accumulate on it, so each request needs a new
     * CommonOkhttp.
     */
    private PostFormBuilder builder = OkHttpUtils.post();
    private Callback<?> callback;

    public void putUrl(String url) {
        builder.url(url);
    }

    public void putParams(String key, String value) {
        builder.addParams(key, value);
    }

    public void putFile(String name, String fileName, File file) {
        builder.addFile(name, fileName, file);
    }

    public void putCallback(Callback<?> callback) {
        this.callback = callback;
    }

    /**
     * The request is built only here, so every put call must come before this one.
     */
    public void Execute() {
        builder.build().execute(callback);
    }
}
