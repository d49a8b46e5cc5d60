/*
 * Holds the parameters needed to start an app payment: app id, partner id, prepay id, package,
 * nonce, timestamp and signature, all strings.
 */
package com.belvoro.jfdh.ui.mine.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数
 */
public class WXPayEntity {

    private String appid;
    private String partnerId;
    private String prepayId;
    /**
     * The reply key is "package", which is a Java keyword, so the field has another name and
     * SerializedName maps the key onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
