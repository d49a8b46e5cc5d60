/*
 * Mirrors the agent screen for the partner promotion. onCreate binds the views, registers with
 * EventBus, sets up the WebView and writes the stored login cookie into the WebView's cookie store
 * before loading the partnerIntroduced page. getData then asks promotionPartner for the head
 * image, name and amount. The pay button opens PayActivity with the displayed amount and type 2. A
 * MessageEvent of type 3 removes this screen, and the bus registration from initView ends in
 * onDestroy.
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

public class JSHHRActivity extends BaseActivity {

    CircleImageView1 jshhrIvHead;
    TextView jshhrTvName;
    TextView jshhrTvMoney;
    WebView jshhrWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_jshhr);
        initView();
        // getData must follow initView because onSuccess writes into the bound views.
        getData();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // The app's URL constants are fully qualified because the imported okhttp3.HttpUrl takes
        // the simple name.
        okhttp.putUrl(com.belvoro.jfdh.http.HttpUrl.promotionPartner);
        okhttp.putCallback(new MyGenericsCallback<JSDIEntity>(JSHHRActivity.this) {
            @Override
            public void onSuccess(JSDIEntity response, int id) {
                // The head image address is IMAGE_URL followed by member_img.
                GlideUtils.loadImageViewHead(JSHHRActivity.this, com.belvoro.jfdh.http.HttpUrl.IMAGE_URL + response.getMember_img(), jshhrIvHead);
                jshhrTvName.setText(response.getMember_name());
                // onViewClicked later forwards this text to PayActivity.
                jshhrTvMoney.setText(response.getMoney());
            }
        });
        okhttp.Execute();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Matched by unregister in onDestroy, which ends the bus's reference to this activity.
        EventBus.getDefault().register(this);

        setIvBack();
        setTvTitle("晋升合伙人");

        //设置webview
        WebSettings settings = jshhrWv.getSettings();
        settings.setJavaScriptEnabled(true);  //支持js
// 设置是否支持页面放大缩小
        settings.setUseWideViewPort(true);
        // The wide viewport with overview mode renders the page at its own width and scales it
        // down to the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom still works while the zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);
        // 加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        jshhrWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded inside this WebView; returning true marks the navigation as
                // handled here.
                view.loadUrl(url);

                return true;
            }
        });
        // The cookie must be in place before loadUrl, or the first page request would go out
        // without it.
        syncCookie();
        jshhrWv.loadUrl(com.belvoro.jfdh.http.HttpUrl.partnerIntroduced);
    }

    /**
     * 同步Cookie
     */
    public void syncCookie() {
        PersistentCookieJar jar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this));
        // Gets the persisted cookies that match the login URL; an empty list means none is stored.
        List<Cookie> list = jar.loadForRequest(HttpUrl.parse(com.belvoro.jfdh.http.HttpUrl.login));
        // createInstance has to run before CookieSyncManager.getInstance is called below.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are removed, then the login cookie, if one is kept, is written back as
        // "name=value" for the intro URL.
        cookieManager.removeSessionCookie();// 移除
        // Only the first cookie is copied. With stored cookies sid=abc and lang=en, only "sid=abc"
        // is set for the partnerIntroduced URL.
        if (!list.isEmpty()) {
            cookieManager.setCookie(com.belvoro.jfdh.http.HttpUrl.partnerIntroduced, list.get(0).name() + "=" + list.get(0).value()); // 指定要修改的cookies
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * The amount comes from the visible text at click time; type 2 is this screen's value, where
     * JSDLActivity sends 1.
     */
    public void onViewClicked() {
        Intent it = new Intent(this, PayActivity.class);
        it.putExtra("money", jshhrTvMoney.getText().toString());
        it.putExtra("type", 2);
        startActivity(it);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Runs on the main thread; only type 3 closes this screen, and any other type is ignored.
        if (event.getType() == 3) {
            ScreenManagerUtils.getInstance().removeActivity(this);
        }
    }
}
