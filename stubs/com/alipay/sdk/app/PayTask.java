// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). It pays nothing: every order answers
// "not paid" unless a test swaps PayTask.answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public interface Answer {
        Map<String, String> pay(String orderInfo);
    }

    public static Answer answer = new Answer() {
        @Override
        public Map<String, String> pay(String orderInfo) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消，未支付");
            return result;
        }
    };

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return answer.pay(orderInfo);
    }
}
