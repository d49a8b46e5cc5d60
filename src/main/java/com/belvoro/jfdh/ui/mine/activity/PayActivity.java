/*
 * Lets the user recharge by picking one of two payment channels and confirming an amount. A pay
 * click asks the server for an order for the recharge type. On success it requests
 * channel-specific payment data for that order id, records the type under "payType" in
 * preferences, and hands the data to AliPay or WXPay. The flag field carries the chosen channel
 * from the row clicks to the order callback, and EventBus registration lasts from initView until
 * onDestroy so that a type 1 MessageEvent can close the screen.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.alipay.AliPay;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.entity.MessageEvent;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.entity.GoPayEntity;
import com.belvoro.jfdh.ui.mine.entity.WXPayEntity;
import com.belvoro.jfdh.utils.SPUtils;
import com.belvoro.jfdh.utils.ScreenManagerUtils;
import com.belvoro.jfdh.wxapi.WXPay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付
 */
public class PayActivity extends BaseActivity {

    EditText payEtMoney;
    ImageView payIvZhifubao;
    ImageView payIvWx;
    Button payBtnPay;

    /**
     * flag is 1 for the Alipay row and 2 for WeChat; only onViewClicked changes it, and it swaps
     * the check icons to match.
     */
    private int flag = 1;//默认选 支付宝,1表示支付宝
    private int type = 1;//充值传的type，
    private String money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_pay);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        setIvBack();
        setTvTitle("支付");

        // Both values come from the starting Intent; without a "type" extra, type stays 1, and the
        // amount is only used to fill the text box.
        money = getIntent().getStringExtra("money");
        type = getIntent().getIntExtra("type", 1);

        payEtMoney.setText(money);

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_btn_pay:
                // The amount is only checked for being blank: "  " trims to "", so the prompt is
                // shown and no request is sent.
                if ("".equals(payEtMoney.getText().toString().trim())) {
                    showMessage("请输入金额");
                    return;
                }

                gotoPay();
                break;
            case R.id.pay_ll_alipay:
                // A click on the row that is already selected does nothing. For example, with flag
                // 1 a WeChat click sets flag to 2 and swaps both icons.
                if (flag != 1) {
                    flag = 1;
                    payIvZhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.check_circle_s));
                    payIvWx.setImageDrawable(getResources().getDrawable(R.mipmap.check_circle_uns));
                }
                break;
            case R.id.pay_ll_wx:
                if (flag != 2) {
                    flag = 2;
                    payIvZhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.check_circle_uns));
                    payIvWx.setImageDrawable(getResources().getDrawable(R.mipmap.check_circle_s));
                }
                break;
        }
    }

    /**
     * 创建支付订单
     */
    private void gotoPay() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.goPay);
        // Only the type goes into the order request, sent as a decimal string, e.g. type 2 as "2".
        okhttp.putParams("type", type + "");
        okhttp.putCallback(new MyGenericsCallback<GoPayEntity>(this) {
            @Override
            public void onSuccess(GoPayEntity response, int id) {
                // flag is read when the response arrives, not when pay was clicked, so the channel
                // used is whichever row is selected at that moment.
                if (flag == 1) {
                    //支付宝
                    aliPay(response.getOrder_id());
                } else {
                    //微信
                    wxPay(response.getOrder_id());
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String orderId) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.AliPay);
        okhttp.putParams("orderID", orderId);
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String response, int id) {
                // The type is written to preferences before AliPay is constructed with the
                // server's order string.
                SPUtils.savePreference(PayActivity.this, "payType", type + "");//存储支付的type
                new AliPay(PayActivity.this, response);
            }
        });
        okhttp.Execute();
    }

    /**
     * 微信支付
     */
    private void wxPay(String orderId) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.WXPay);
        okhttp.putParams("orderID", orderId);
        okhttp.putCallback(new MyGenericsCallback<WXPayEntity>(this) {
            @Override
            public void onSuccess(WXPayEntity response, int id) {
                SPUtils.savePreference(PayActivity.this, "payType", type + "");//存储支付的type
                new WXPay(PayActivity.this, response.getAppid(), response.getPartnerId(), response.getPrepayId(), response.getPackageX(),
                        response.getNonceStr(), response.getTimeStamp(), response.getSign());
            }
        });
        okhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView; after it, onMessage is no longer
        // delivered.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 信息通知
     *
     * @param event 信息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Only type 1 events act here; any other type is ignored.
        if (event.getType() == 1) {
            ScreenManagerUtils.getInstance().removeActivity(this);
        }
    }
}
