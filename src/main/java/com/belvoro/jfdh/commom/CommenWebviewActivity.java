/*
 * Shows a web page on a titled screen, where the starting intent supplies the title, the address
 * and two flags that choose how the page loads. onCreate sets the layout, binds the web view, then
 * reads the intent and loads the page before wiring the back arrow. Both the toolbar back arrow
 * and the hardware back key step back through the web view's history first and leave the screen
 * only when no history remains. For two fixed titles a right-hand button shares the current
 * address, and a JavaScript bridge named test lets page scripts call into the activity.
 */
package com.belvoro.jfdh.commom;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.utils.ScreenManagerUtils;
import com.belvoro.jfdh.utils.ShareUtil;
import com.belvoro.jfdh.view.InWebView;
import com.belvoro.jfdh.view.MyProgressDialog;

public class CommenWebviewActivity extends BaseActivity {


    @Bind(R.id.commen_wv_wv)
    WebView commenWvWv;
    private MyProgressDialog myProgressDialog;
    private String title = "", url = "";
    private boolean isHtml = false;
    private boolean isCookie = false;
    private InWebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the layout in place, and initData uses the bound web view, so
        // these calls must keep this order.
        setBaseContentView(R.layout.commen_wv);
        ButterKnife.bind(this);
        initData();
        initView();
    }


    private void initView() {
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pages visited inside the web view are unwound one at a time; only with no
                // history left is the activity removed from the screen manager and finished.
                if (commenWvWv.canGoBack()) {
                    commenWvWv.goBack();
                } else {
                    ScreenManagerUtils.getInstance().removeActivity(CommenWebviewActivity.this);
                    finish();
                }
            }
        });

    }

    private void initData() {
        // The title both labels the screen and picks which toolbar buttons appear, by exact string
        // match.
        title = getIntent().getStringExtra("title");
        if (title.equals("用户协议")){
                getIvKefu().setVisibility(View.GONE);
        }
        url = getIntent().getStringExtra("url");
        isHtml = getIntent().getBooleanExtra("isHtml", false);
        isCookie = getIntent().getBooleanExtra("isCookie", false);
        getTvTitle().setText(title);
        // InWebView wraps the bound web view and does the actual loading; it is kept in a field so
        // onDestroy can release it.
        wv = new InWebView(commenWvWv, this);
        //添加js交互接口类，并起别名 test
        commenWvWv.addJavascriptInterface(new AndroidtoJs(), "test");
        // isHtml takes precedence over isCookie: with both extras true the address goes to
        // loadDataWithBaseURL, and plain loadUrl runs only when both are false.
        if (isHtml) {
            wv.loadDataWithBaseURL(url);
        } else if (isCookie) {
            wv.loadUrl1(this, url);
        } else {
            wv.loadUrl(url);
        }
        // Only these two titles show the right-hand button; its click shares the page address with
        // a label matching the title.
        if (title.equals("关注公众号") || title.equals("APP下载")) {
            getIvRight().setVisibility(View.VISIBLE);
            getIvRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (title.equals("关注公众号")) {
                        // The ShareUtil instance is not kept; its constructor starts the share.
                        new ShareUtil(CommenWebviewActivity.this, CommenWebviewActivity.this, "积分兑换", "关注公众号", url);
                    } else if (title.equals("APP下载")) {
                        new ShareUtil(CommenWebviewActivity.this, CommenWebviewActivity.this, "积分兑换", "APP下载", url);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wv != null) {
            wv.myDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press acts here; repeats from a held key go straight to
        // the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (commenWvWv.canGoBack()) {
                commenWvWv.goBack();
                return true;
            }
            // With no page history left, the activity leaves the screen manager's list and the
            // superclass then handles the key as usual.
            ScreenManagerUtils.getInstance().removeActivity(CommenWebviewActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 定义CommenWebviewActivity的内部类
     */
    public class AndroidtoJs {

        /**
         * 定义JS需要调用的方法
         * 被JS调用的方法必须加入@JavascriptInterface注解
         */
        @JavascriptInterface
        public void hello(String msg) {
            // Both bridge methods only show a message; hello ignores msg, and jsApiChat uses only
            // its second argument.
            showMessage("JS调用了Android的hello方法");
        }

        @JavascriptInterface
        public void jsApiChat(String arg0,String title,String arg2,
                String arg3,String arg4,String arg5) {
                    showMessage("拿到了title="+title);
        }

    }


}
