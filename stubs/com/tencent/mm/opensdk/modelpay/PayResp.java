// Stand-in for the WeChat open SDK's PayResp: errCode 0 means paid.
package com.tencent.mm.opensdk.modelpay;

public class PayResp {
    public int errCode;
}
