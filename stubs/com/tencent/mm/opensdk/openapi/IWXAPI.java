// Stand-in for the WeChat open SDK's IWXAPI. sendReq answers the pay result directly
// (null when nothing was sent) instead of through WXPayEntryActivity.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public interface IWXAPI {

    boolean isWXAppInstalled();

    PayResp sendReq(PayReq req);
}
