/*
 * Shows a member summary above a web page and leads on to payment. onCreate binds the views,
 * registers with EventBus, configures the WebView and copies the stored login cookie into the
 * WebView's cookie store before loading the agentIntroduced page. getData then requests
 * promotionAgency and fills in the head image, name and amount. The pay button passes the shown
 * amount and type 1 to PayActivity. A MessageEvent of type 2 closes the screen, and the
 * registration made in initView is dropped in onDestroy.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.entity.MessageEvent;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.entity.JSDIEntity;
import com.belvoro.jfdh.utils.GlideUtils;
import com.belvoro.jfdh.utils.ScreenManagerUtils;
import com.belvoro.jfdh.view.CircleImageView1;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JSDLActivity extends BaseActivity {

    CircleImageView1 jsdlIvHead;
    TextView jsdlTvName;
    TextView jsdlTvMoney;
    WebView jsdlWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_jsdl);
        initView();
        // getData runs after initView so the fields written in onSuccess are already bound.
        getData();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // okhttp3.HttpUrl holds the simple name through the import, so the app's URL constants are
        // written fully qualified here and below.
        okhttp.putUrl(com.belvoro.jfdh.http.HttpUrl.promotionAgency);
        okhttp.putCallback(new MyGenericsCallback<JSDIEntity>(JSDLActivity.this) {
            @Override
            public void onSuccess(JSDIEntity response, int id) {
                // The image address is IMAGE_URL with member_img appended.
                GlideUtils.loadImageViewHead(JSDLActivity.this, com.belvoro.jfdh.http.HttpUrl.IMAGE_URL + response.getMember_img(), jsdlIvHead);
                jsdlTvName.setText(response.getMember_name());
                // This text is what onViewClicked later hands to PayActivity.
                jsdlTvMoney.setText(response.getMoney());
            }
        });
        okhttp.Execute();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; until then the bus keeps a reference to this
        // activity.
        EventBus.getDefault().register(this);

        setIvBack();
        setTvTitle("晋升代理");

        //设置webview
        WebSettings settings = jsdlWv.getSettings();
        settings.setJavaScriptEnabled(true);  //支持js
// 设置是否支持页面放大缩小
        settings.setUseWideViewPort(true);
        // A wide viewport plus overview mode lays the page out at its own width and zooms out to
        // fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        // 加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        jsdlWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView; returning true tells the WebView the
                // navigation has been handled here.
                view.loadUrl(url);

                return true;
            }
        });
        // Cookies are synced before loadUrl so the first page request already carries the login
        // cookie.
        syncCookie();
        jsdlWv.loadUrl(com.belvoro.jfdh.http.HttpUrl.agentIntroduced);
    }

    /**
     * 同步Cookie
     */
    public void syncCookie() {
        PersistentCookieJar jar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this));
        // Reads the cookies persisted in SharedPreferences that match the login URL; the list is
        // empty when none is kept.
        List<Cookie> list = jar.loadForRequest(HttpUrl.parse(com.belvoro.jfdh.http.HttpUrl.login));
        // createInstance must run before CookieSyncManager.getInstance is called at the end of
        // this method.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are cleared first, then the login cookie, if one is kept, is set again as
        // "name=value".
        cookieManager.removeSessionCookie();// 移除
        // Only the first cookie is copied. With stored cookies sid=abc and lang=en, just "sid=abc"
        // is set for the agentIntroduced URL.
        if (!list.isEmpty()) {
            cookieManager.setCookie(com.belvoro.jfdh.http.HttpUrl.agentIntroduced, list.get(0).name() + "=" + list.get(0).value()); // 指定要修改的cookies
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * The amount is read from the on-screen text at click time, not from the response object; type
     * 1 is this screen's value, where JSHHRActivity sends 2.
     */
    public void onViewClicked() {
        Intent it = new Intent(this, PayActivity.class);
        it.putExtra("money", jsdlTvMoney.getText().toString());
        it.putExtra("type", 1);
        startActivity(it);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Delivered on the main thread; only type 2 closes this screen, and other types are
        // ignored.
        if (event.getType() == 2) {
            ScreenManagerUtils.getInstance().removeActivity(this);
        }
    }
}
