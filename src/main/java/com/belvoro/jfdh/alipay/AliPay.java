/*
 * Runs one Alipay SDK payment each time the class is constructed. payV2 blocks, so it runs on a
 * new thread, and the result map is passed back to the activity's UI thread. On a "9000"
 * resultStatus it shows a success toast and posts event 1, then event 2 or 3 according to the
 * "payType" preference. The caller must store that preference before starting. Any other status
 * only shows the incomplete toast.
 */
package com.belvoro.jfdh.alipay;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belvoro.jfdh.entity.MessageEvent;
import com.belvoro.jfdh.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 支付宝支付：子线程调起支付，主线程处理结果
 */
public class AliPay {

    public AliPay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks until the payment flow returns, which is why it runs off the main thread.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(result.get("resultStatus"))) {
                            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new MessageEvent(1));
                            // Example: payType "1" posts 1 then 2; "2" posts 1 then 3; a missing
                            // or other value posts only 1.
                            String payType = SPUtils.getPreference(activity, "payType");
                            if ("1".equals(payType)) {
                                EventBus.getDefault().post(new MessageEvent(2));
                            } else if ("2".equals(payType)) {
                                EventBus.getDefault().post(new MessageEvent(3));
                            }
                        } else {
                            Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
