// Stand-in for the WeChat open SDK's WXAPIFactory. The API it hands out reports WeChat as not
// installed, so nothing is paid, unless a test swaps WXAPIFactory.api.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    public static IWXAPI api = new IWXAPI() {
        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public PayResp sendReq(PayReq req) {
            return null;
        }
    };

    public static IWXAPI createWXAPI(Context context, String appId) {
        return api;
    }
}
