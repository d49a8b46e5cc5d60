/*
 * Builds a WeChat Pay request from the order fields passed in, and sends it through the WeChat SDK
 * as soon as the object is constructed. The send runs on a new thread. The outcome is posted back
 * to the main looper, where it is shown as a toast and turned into EventBus messages.
 */
package com.belvoro.jfdh.wxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belvoro.jfdh.entity.MessageEvent;
import com.belvoro.jfdh.utils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付：子线程调起支付，主线程处理结果
 */
public class WXPay {

    public WXPay(final Context context, String appId, String partnerId, String prepayId, String packageValue,
                 String nonceStr, String timeStamp, String sign) {
        // A new api object is created for each payment with the given app id, which also fills
        // req.appId.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        final PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If WeChat isn't installed, nothing is sent and resp stays null.
                final PayResp resp = api.isWXAppInstalled() ? api.sendReq(req) : null;
                // The result is handled on the main thread, where toasts must be shown.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only errCode 0 counts as success. A null response takes the failure
                        // branch too.
                        if (resp != null && resp.errCode == 0) {
                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                            // MessageEvent(1) is posted on every success. A second event depends
                            // on the payType preference: 2 for "1", 3 for "2", and none otherwise.
                            EventBus.getDefault().post(new MessageEvent(1));
                            String payType = SPUtils.getPreference(context, "payType");
                            if ("1".equals(payType)) {
                                EventBus.getDefault().post(new MessageEvent(2));
                            } else if ("2".equals(payType)) {
                                EventBus.getDefault().post(new MessageEvent(3));
                            }
                        } else {
                            Toast.makeText(context, "支付未完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
