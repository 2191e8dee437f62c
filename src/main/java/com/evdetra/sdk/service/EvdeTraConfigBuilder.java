package com.evdetra.sdk.service;

import android.content.Context;

/**
 * SDK初始化参数：商户会员号、签名与加密密钥、网关地址、主题色、结果回调
 */
public abstract class EvdeTraConfigBuilder {
    private Context context;
    private String memberId;
    private String partnerToken;
    private String signatureKey;
    private String cipherKey;
    private String baseUrl;
    private int styleColor;
    private IEvdeTraResult evdeTraResult;

    protected EvdeTraConfigBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPartnerToken() {
        return partnerToken;
    }

    public void setPartnerToken(String partnerToken) {
        this.partnerToken = partnerToken;
    }

    public String getSignatureKey() {
        return signatureKey;
    }

    public void setSignatureKey(String signatureKey) {
        this.signatureKey = signatureKey;
    }

    public String getCipherKey() {
        return cipherKey;
    }

    public void setCipherKey(String cipherKey) {
        this.cipherKey = cipherKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public int getStyleColor() {
        return styleColor;
    }

    public void setStyleColor(int styleColor) {
        this.styleColor = styleColor;
    }

    public IEvdeTraResult getEvdeTraResult() {
        return evdeTraResult;
    }

    public void setEvdeTraResult(IEvdeTraResult evdeTraResult) {
        this.evdeTraResult = evdeTraResult;
    }
}
