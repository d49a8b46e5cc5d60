/*
 * Turns each raw response into a JsonResult whose data is typed by the subclass's generic
 * argument, then routes it by code. Code 0 goes to onSuccess and then onSuccessMessage, and codes
 * 512 and 513 log the user out. Any other code, or a null result from a failed parse, goes to
 * onOther, which toasts the message. A loading dialog opens when the callback is constructed and
 * closes when parsing starts or when onError runs.
 */
package com.belvoro.jfdh.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.google.gson.Gson;
import com.belvoro.jfdh.ui.login.activity.LoginActivity;
import com.belvoro.jfdh.utils.SPUtils;
import com.belvoro.jfdh.utils.ScreenManagerUtils;
import com.belvoro.jfdh.utils.ToastUtils;
import com.belvoro.jfdh.view.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * T is read from getGenericSuperclass, so callers must subclass with a concrete type, as in new
 * MyGenericsCallback<Bean>(activity){}. A plain instance sees JsonResult<T> as the type argument,
 * the cast to Class fails on non-empty data, and the result becomes null.
 */
public class MyGenericsCallback<T> extends Callback<JsonResult<T>> {
    private boolean isShowLoading = true;//是否显示Loading
    private Activity activity;//activity
    private MyProgressDialog myProgressDialog;//显示dialog
    /**
     * Keys are read in the order message, code, data. If message is missing, code stays -1 and the
     * result reaches onOther, while a missing data key alone keeps the real code.
     */
    private String flagMessage = "message";//msg标识
    private String flagCode = "code";//code标识
    private String flagData = "data";//object标识

    public MyGenericsCallback(Activity activity, boolean isShowLoading) {
        this.activity = activity;
        this.isShowLoading = isShowLoading;
        if (isShowLoading && activity != null) {
            myProgressDialog = new MyProgressDialog(activity);
            // The dialog shows immediately, so the callback should be constructed only when the
            // request is actually sent.
            myProgressDialog.show();
        }
    }

    public MyGenericsCallback(Activity activity) {
        this(activity, true);
    }

    @Override
    public JsonResult<T> parseNetworkResponse(Response response, int id) throws Exception {
        // Dismissing before parsing means a body that fails to parse still closes the dialog.
        dismissDialog();
        String data;
        try {
            data = response.body().string();
            Log.e("OkHttpLogTAG", this.getClass().getName() + data);

            int code = -1;
            String msg = "";
            String object = "";
            try {
                JSONObject json = new JSONObject(data);
                msg = json.getString(flagMessage);
                code = json.getInt(flagCode);
                object = json.getString(flagData);
            } catch (Exception e) {
                e.printStackTrace();
                object = "";
            }
            JsonResult<T> jsonResult = (JsonResult<T>) JsonResult.class.newInstance();
            jsonResult.setCode(code);
            jsonResult.setMessage(msg);
            if (TextUtils.isEmpty(object)) {
                // An empty String is a T only for a String callback; a bean callback gets null.
                jsonResult.setData(((ParameterizedType) getClass().getGenericSuperclass())
                        .getActualTypeArguments()[0] == String.class ? (T) "" : null);
            } else {
                // The first character decides the path: data {"id":1} is parsed by Gson into T,
                // while data such as 123 is stored as the raw string, which fits only when T is
                // String.
                if (object.substring(0, 1).equals("{") || object.substring(0, 1).equals("[")) {
                    Class<T> eClass = (Class<T>) ((ParameterizedType) getClass()
                            .getGenericSuperclass()).getActualTypeArguments()[0];
                    // A JSON array here needs T to be an array class, since Gson gets only the raw
                    // Class.
                    jsonResult.setData(new Gson().fromJson(object, eClass));
                } else {
                    jsonResult.setData((T) object);
                }
            }
            return jsonResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * With a 3-character tag the chunk size is 1998, so a 5000-character message logs 1998 and
     * 1998 characters via Log.i and the last 1004 via Log.e.
     */
    public static void i(String tag, String msg) { //信息太长,分段打印
        //因为String的length是字符数量不是字节数量所以为了防止中文字符过多，
        //  把4*1024的MAX字节打印长度改为2001字符数
        int logLength = 2001 - tag.length();
        while (msg.length() > logLength) {
            Log.i(tag, msg.substring(0, logLength));
            msg = msg.substring(logLength);
        }
        Log.e(tag, msg);  //打印剩余日志
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("OkHttpLogTAG", this.getClass().getName() + e.toString());
        dismissDialog();
        String message = "连接失败，请检查网络";
        if (e instanceof SocketTimeoutException) {
            message = "连接超时";
        }
        // Later checks override earlier ones, so an exception text containing both 404 and 500
        // shows 500, and either of them replaces the timeout message.
        if (e.toString().contains("404")) {
            message = "404";
        }
        if (e.toString().contains("500")) {
            message = "500";
        }
        if (activity != null) {
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(JsonResult<T> jsonResult, int id) {
        if (jsonResult == null) {
            JsonResult<T> emptyResult = new JsonResult<>();
            emptyResult.setMessage("返回数据为空或解析失败");
            onOther(emptyResult, id);
        } else if (jsonResult.getCode() == 0) {
            onSuccess(jsonResult.getData(), id);
            onSuccessMessage(jsonResult.getCode(), jsonResult.getMessage(), id);
        } else if (jsonResult.getCode() == 512 || jsonResult.getCode() == 513) {
            // 登录失效：清除登录状态和cookie，回到登录页
            ToastUtils.getInstance(activity).showMessage(jsonResult.getMessage());
            // Only the first expired-session response while isLogin is 1 redirects, because it
            // sets the flag to 0; later 512 or 513 responses only show their message.
            if (activity!=null && SPUtils.getPreference(activity, "isLogin").equals("1")) {
                SPUtils.savePreference(activity, "isLogin", "0");
                OkHttpClient mOkHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
                CookieJar cookieJar = mOkHttpClient.cookieJar();//获取cookie
                if (cookieJar instanceof PersistentCookieJar) {
                    ((PersistentCookieJar) cookieJar).clear();//清除cookie
                }
                activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                ScreenManagerUtils.getInstance().clearActivityStack();//关闭所有activity
            }
        } else {
            onOther(jsonResult, id);
        }
    }

    public void onOther(JsonResult<T> jsonResult, int id) {
        if (activity != null) {
            Toast.makeText(activity.getApplicationContext(), jsonResult.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void dismissDialog() {
        if (myProgressDialog != null && isShowLoading) {
            myProgressDialog.dismiss();
        }
    }

    /**
     * Receives data already typed as T, which is null or an empty string when the data key was
     * absent or empty.
     */
    public void onSuccess(T response, int id) {
    }

    public void onSuccessMessage(int code, String message, int id) {
    }
}
