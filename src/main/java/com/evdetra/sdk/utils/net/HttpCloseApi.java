package com.evdetra.sdk.utils.net;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.SdkState;
import com.evdetra.sdk.common.SelectPayConfig;
import com.evdetra.sdk.model.Brand;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.KabinResult;
import com.evdetra.sdk.model.OfflinePayReceiveResult;
import com.evdetra.sdk.model.OfflinePayResult;
import com.evdetra.sdk.model.ResultAccount;
import com.evdetra.sdk.model.ResultBank;
import com.evdetra.sdk.model.ResultBindCard;
import com.evdetra.sdk.model.ResultCard;
import com.evdetra.sdk.model.ResultCreate;
import com.evdetra.sdk.model.ResultFlows;
import com.evdetra.sdk.model.ResultIdCertification;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.model.ResultPayPwd4SMS;
import com.evdetra.sdk.model.ResultQueryId;
import com.evdetra.sdk.model.ResultQueryMemberId;
import com.evdetra.sdk.model.ResultQuerySignleWithdraw;
import com.evdetra.sdk.model.ResultReSendBindCode;
import com.evdetra.sdk.model.ResultSetPsw;
import com.evdetra.sdk.model.ResultTradeCode;
import com.evdetra.sdk.model.ResultWithdrawCharge;
import com.evdetra.sdk.model.ResultWithdrawSucessTime;
import com.evdetra.sdk.model.orderpay.RealResultPayOrder;
import com.evdetra.sdk.model.orderpay.ResultAlipay;
import com.evdetra.sdk.model.orderpay.ResultBarcodePay;
import com.evdetra.sdk.model.orderpay.ResultPayOrder;
import com.evdetra.sdk.model.orderpay.ResultQuickPay;
import com.evdetra.sdk.model.orderpay.ResultWeixin;
import com.evdetra.sdk.utils.UserCacheUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网关接口：所有请求发往 acquirer/interact，body 中 service 指明业务，memberId 为当前会员。
 * 不带回调的方法把结果经 DataManager 以事件发给当前页面；失败时也按同一类型发出，
 * 页面据 responseCode 处理。
 */
public abstract class HttpCloseApi {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    /** 失败结果转成页面等待的类型后同样交给onNext */
    private abstract static class Post<T extends BaseModel> extends ResultCallImpl<T> {
        private final Class<T> type;

        Post(Class<T> type) {
            this.type = type;
        }

        @Override
        public void onError(BaseModel apiException) {
            onNext(BaseModel.as(apiException, type));
        }
    }

    private static Map<String, String> params(String service, String... keyValues) {
        Map<String, String> map = new HashMap<>();
        map.put("service", service);
        map.put("memberId", EvdeTraManager.getInstance().getBuilder().getMemberId());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static IApiService api(Map<String, String> params) {
        return HttpManage.getInstance().getApiService(params);
    }

    private static <T extends BaseModel> void send(retrofit2.Call<T> call, ResultCallImpl<T> callback) {
        HttpManage.getInstance().getObject(call, callback);
    }

    /** 初始化：查询会员身份，缓存实名与支付密码状态 */
    public void initSdk(final ResultCallImpl<ResultQueryId> callback) {
        Map<String, String> p = params("queryIdCertification");
        HttpManage.getInstance().initSdk(api(p).queryIdCertification(p), false, false, new ResultCallImpl<ResultQueryId>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onNext(ResultQueryId result) {
                if ("000".equals(result.responseCode)) {
                    UserCacheUtil.setIsIdCertification(result.getCertName() != null);
                    UserCacheUtil.setAccont_name(result.getCertName());
                    UserCacheUtil.setIsSetPayPassword(result.isSetPayPassword());
                    DataManager.getInstance().setStartSdk(SdkState.StartSuccess);
                    callback.onNext(result);
                } else {
                    onError(result);
                }
            }

            @Override
            public void onError(BaseModel apiException) {
                DataManager.getInstance().setStartSdk(SdkState.Fail);
                callback.onError(apiException);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        });
    }

    public void CreateOrder(String orderNo, String token, ResultCallImpl<ResultOrder> callback) {
        Map<String, String> p = params("createPayOrder", "body", orderNo, "sign", token);
        send(HttpManage.getInstance().getApiServiceForJson(p).createPayOrder(json(p)), callback);
    }

    public void queryMerge(String orderNo, ResultCallImpl<String> callback) {
        Map<String, String> p = params("queryMerge", "orderId", orderNo);
        HttpManage.getInstance().getObjectForJson(HttpManage.getInstance().getApiServiceForString(p).queryMerge(json(p)), callback);
    }

    public void queryByMemberIdNoProgress(ResultCallImpl<ResultQueryMemberId> callback) {
        Map<String, String> p = params("queryByMemberId");
        HttpManage.getInstance().getObject(api(p).queryByMemberId(p), false, true, callback);
    }

    public void getAccountInfo(ResultCallImpl<ResultAccount> callback) {
        Map<String, String> p = params("getAccountInfo");
        HttpManage.getInstance().getObject(api(p).getAccountInfo(p), false, false, callback);
    }

    public void getAccountInfo() {
        getAccountInfo(new ResultCallImpl<ResultAccount>() {
            @Override
            public void onNext(ResultAccount resultAccount) {
                DataManager.getInstance().setResultAccount(resultAccount);
            }
        });
    }

    public void getAccountDetail(String accountId, String type, String pageSize, String pageNum) {
        Map<String, Object> p = new HashMap<String, Object>(params("getAccountDetail",
                "accountId", accountId, "type", type, "pageSize", pageSize, "pageNum", pageNum));
        send(HttpManage.getInstance().getApiServiceParmsObject(p).getAccountDetail(p), new ResultCallImpl<ResultFlows>() {
            @Override
            public void onNext(ResultFlows resultFlows) {
                DataManager.getInstance().updateFlowList(resultFlows.getFlows() != null
                        ? resultFlows.getFlows() : new ArrayList<ResultFlows.Flow>());
            }
        });
    }

    public void queryCards(String toolCode) {
        Map<String, String> p = params("queryCards", "toolCode", toolCode);
        send(api(p).queryCards(p), new ResultCallImpl<ResultCard>() {
            @Override
            public void onNext(ResultCard resultCard) {
                DataManager.getInstance().updateCardList(resultCard.getCards() != null
                        ? resultCard.getCards() : new ArrayList<Card>());
            }
        });
    }

    public void querKabin(String cardNum) {
        Map<String, String> p = params("querKabin", "cardNum", cardNum);
        send(api(p).querKabin(p), new Post<KabinResult>(KabinResult.class) {
            @Override
            public void onNext(KabinResult kabinResult) {
                DataManager.getInstance().querKabin(kabinResult);
            }
        });
    }

    public void queryBanks() {
        Map<String, String> p = params("queryBanks");
        send(api(p).queryBanks(p), new ResultCallImpl<ResultBank>() {
            @Override
            public void onNext(ResultBank resultBank) {
                DataManager.getInstance().updateBankList(resultBank.getBrands() != null
                        ? resultBank.getBrands() : new ArrayList<Brand>());
            }
        });
    }

    public void createMember() {
        Map<String, String> p = params("createMember");
        send(api(p).createMember(p), new Post<ResultCreate>(ResultCreate.class) {
            @Override
            public void onNext(ResultCreate resultCreate) {
                if ("000".equals(resultCreate.responseCode)) {
                    DataManager.getInstance().sendOpenAccount(resultCreate);
                }
            }
        });
    }

    /** 绑卡发送验证码（需卡号、实名、预留手机号） */
    protected void sendBindCode(String cardNum, String certName, String brandId, String certNumber, String mobile,
                                String bankCode, String categoryCode, String toolCode) {
        bindCode(params("sendBindCode", "cardNum", cardNum, "certName", certName, "brandId", brandId,
                "certNumber", certNumber, "mobile", mobile, "bankCode", bankCode, "categoryCode", categoryCode,
                "toolCode", toolCode));
    }

    /** 已实名会员绑提现卡发送验证码 */
    protected void sendBindCode(String brandId, String cardNum, String mobile) {
        bindCode(params("sendBindCode", "brandId", brandId, "cardNum", cardNum, "mobile", mobile,
                "toolCode", "withdraw2card"));
    }

    private void bindCode(Map<String, String> p) {
        send(api(p).sendBindCode(p), new Post<ResultBindCard>(ResultBindCard.class) {
            @Override
            public void onNext(ResultBindCard resultBindCard) {
                DataManager.getInstance().sendBindCode(resultBindCard);
            }
        });
    }

    protected void reSendBindCode(int cardId) {
        Map<String, Object> p = new HashMap<String, Object>(params("reSendBindCode", "cardId", cardId + ""));
        send(HttpManage.getInstance().getApiServiceParmsObject(p).reSendBindCode(p), new Post<ResultReSendBindCode>(ResultReSendBindCode.class) {
            @Override
            public void onNext(ResultReSendBindCode result) {
                DataManager.getInstance().reSendBindCode(result);
            }
        });
    }

    protected void checkBindCode(String bindCardId, String verifyCode) {
        Map<String, String> p = params("checkBindCode", "cardId", bindCardId, "verifyCode", verifyCode);
        send(api(p).requestBaseModel(p), new Post<BaseModel>(BaseModel.class) {
            @Override
            public void onNext(BaseModel model) {
                DataManager.getInstance().checkBindCode(model);
            }
        });
    }

    public void unBindCard(String cardId, String payPassword) {
        Map<String, String> p = params("unBindCard", "cardId", cardId, "payPassword", payPassword);
        send(api(p).unBindCard(p), new Post<BaseModel>(BaseModel.class) {
            @Override
            public void onNext(BaseModel model) {
                DataManager.getInstance().unBindCard(model);
            }
        });
    }

    protected void idCertification(String certName, String certNumber) {
        Map<String, String> p = params("idCertification", "certName", certName, "certNumber", certNumber);
        send(api(p).idCertification(p), new Post<ResultIdCertification>(ResultIdCertification.class) {
            @Override
            public void onNext(ResultIdCertification result) {
                DataManager.getInstance().idCertification(result);
            }
        });
    }

    protected void queryIdCertification() {
        Map<String, String> p = params("queryIdCertification");
        send(api(p).queryIdCertification(p), new Post<ResultQueryId>(ResultQueryId.class) {
            @Override
            public void onNext(ResultQueryId result) {
                DataManager.getInstance().queryIdCertification(result);
            }
        });
    }

    protected void queryByMemberId() {
        queryByMemberIdNoProgress(new Post<ResultQueryMemberId>(ResultQueryMemberId.class) {
            @Override
            public void onNext(ResultQueryMemberId result) {
                DataManager.getInstance().queryByMemberId(result);
            }
        });
    }

    /** 设置支付密码前向手机发送验证码 */
    public void setPayPassword(String mobile) {
        Map<String, String> p = params("setPayPassword", "mobile", mobile);
        send(api(p).setPayPassword(p), new Post<ResultSetPsw>(ResultSetPsw.class) {
            @Override
            public void onNext(ResultSetPsw result) {
                DataManager.getInstance().setPayPassword(result);
            }
        });
    }

    /** 找回支付密码：向会员手机发送验证码 */
    protected void retrievePayPwd4SMS() {
        Map<String, String> p = params("retrievePayPwd4SMS");
        send(api(p).retrievePayPwd4SMS(p), new Post<ResultSetPsw>(ResultSetPsw.class) {
            @Override
            public void onNext(ResultSetPsw result) {
                DataManager.getInstance().retrievePayPwd4SMS(result);
            }
        });
    }

    protected void verifyPayPwd4SMS(String verifyCode, String uuid) {
        Map<String, String> p = params("verifyPayPwd4SMS", "verifyCode", verifyCode, "uuid", uuid);
        send(api(p).verifyPayPwd4SMS(p), new Post<ResultPayPwd4SMS>(ResultPayPwd4SMS.class) {
            @Override
            public void onNext(ResultPayPwd4SMS result) {
                DataManager.getInstance().verifyPayPwd4SMS(result);
            }
        });
    }

    /** 实名取款：向填写的手机号发送验证码 */
    protected void realNameSendVerifyCode(String mobile) {
        Map<String, String> p = params("realNameSendVerifyCode", "mobile", mobile);
        send(api(p).retrievePayPwd4SMS(p), new Post<ResultSetPsw>(ResultSetPsw.class) {
            @Override
            public void onNext(ResultSetPsw result) {
                DataManager.getInstance().realNameSendVerifyCode(result);
            }
        });
    }

    protected void realNameCheckVerifyCode(String verifyCode, String uuid) {
        Map<String, String> p = params("verifyPayPwd4SMS", "verifyCode", verifyCode, "uuid", uuid);
        send(api(p).verifyPayPwd4SMS(p), new Post<ResultPayPwd4SMS>(ResultPayPwd4SMS.class) {
            @Override
            public void onNext(ResultPayPwd4SMS result) {
                DataManager.getInstance().realNameCheckVerifyCode(result);
            }
        });
    }

    /** 凭短信验证码设置支付密码 */
    protected void setPayPwd4SMS(String uuid, String verifyCode, String newPwd) {
        Map<String, String> p = params("setPayPwd4SMS", "uuid", uuid, "verifyCode", verifyCode, "payPassword", newPwd);
        send(api(p).resetPayPwd4SMS(p), new Post<ResultPayPwd4SMS>(ResultPayPwd4SMS.class) {
            @Override
            public void onNext(ResultPayPwd4SMS result) {
                DataManager.getInstance().resetPayPwd4SMS(result);
            }
        });
    }

    /** 凭短信验证码重置支付密码 */
    protected void resetPayPwd4SMS(String uuid, String verifyCode, String newPwd) {
        Map<String, String> p = params("resetPayPwd4SMS", "uuid", uuid, "verifyCode", verifyCode, "payPassword", newPwd);
        send(api(p).resetPayPwd4SMS(p), new Post<ResultPayPwd4SMS>(ResultPayPwd4SMS.class) {
            @Override
            public void onNext(ResultPayPwd4SMS result) {
                DataManager.getInstance().resetPwdResult(result);
            }
        });
    }

    protected void changePayPassword(String oldPwd, String newPwd) {
        Map<String, String> p = params("changePayPassword", "oldPayPassword", oldPwd, "payPassword", newPwd);
        send(api(p).requestBaseModel(p), new Post<BaseModel>(BaseModel.class) {
            @Override
            public void onNext(BaseModel model) {
                DataManager.getInstance().changePayPassword(model);
            }
        });
    }

    protected void queryWithdrawCharge(String withdrawMoney) {
        Map<String, String> p = params("queryWithdrawCharge", "amount", withdrawMoney);
        send(api(p).queryWithdrawCharge(p), new Post<ResultWithdrawCharge>(ResultWithdrawCharge.class) {
            @Override
            public void onNext(ResultWithdrawCharge result) {
                DataManager.getInstance().queryWithdrawCharge(result);
            }
        });
    }

    protected void queryExpectedTime() {
        Map<String, String> p = params("queryExpectedTime");
        HttpManage.getInstance().getObject(api(p).queryExpectedTime(p), false, true, new ResultCallImpl<ResultWithdrawSucessTime>() {
            @Override
            public void onNext(ResultWithdrawSucessTime result) {
                DataManager.getInstance().queryExpectedTime(result);
            }
        });
    }

    protected void withdrawCash(String cardId, String amount, String payPassword, String fee, String notifyUrl) {
        Map<String, String> p = params("withdrawCash", "cardId", cardId, "amount", amount, "payPassword", payPassword,
                "fee", fee, "notifyUrl", notifyUrl);
        send(api(p).responseTradeCode(p), new Post<ResultTradeCode>(ResultTradeCode.class) {
            @Override
            public void onNext(ResultTradeCode result) {
                DataManager.getInstance().withdrawCash(result);
            }
        });
    }

    protected void querySingleWithdraw(String withdrawId) {
        Map<String, String> p = params("querySingleWithdraw", "tradeId", withdrawId);
        send(api(p).querySingleWithdraw(p), new Post<ResultQuerySignleWithdraw>(ResultQuerySignleWithdraw.class) {
            @Override
            public void onNext(ResultQuerySignleWithdraw result) {
                DataManager.getInstance().querySigleWithdrwResult(result);
            }
        });
    }

    /** 收银台下单：商户的订单内容与签名 */
    protected void createPayOrder(String body, String sign) {
        Map<String, String> p = params("createPayOrder", "body", body, "sign", sign);
        send(HttpManage.getInstance().getApiServiceForJson(p).createPayOrder(json(p)), new ResultCallImpl<ResultOrder>() {
            @Override
            public void onNext(ResultOrder resultOrder) {
                if (EvdeTraManager.getInstance().getConfigBuilder() instanceof SelectPayConfig) {
                    ((SelectPayConfig) EvdeTraManager.getInstance().getConfigBuilder()).setResultOrder(resultOrder);
                }
                DataManager.getInstance().createPayOrder(resultOrder);
            }
        });
    }

    protected void createRechargeOrder(String payAmount) {
        Map<String, String> p = params("createRechargeOrder", "amount", payAmount);
        send(api(p).createRechargeOrder(p), new ResultCallImpl<ResultOrder>() {
            @Override
            public void onNext(ResultOrder resultOrder) {
                DataManager.getInstance().createRechargeOrder(resultOrder);
            }
        });
    }

    protected void balancePay(int orderId, String password, String amount) {
        Map<String, String> p = params("balancePay", "orderId", orderId + "", "payPassword", password, "amount", amount);
        send(api(p).balancePay(p), new Post<ResultPayOrder>(ResultPayOrder.class) {
            @Override
            public void onNext(ResultPayOrder result) {
                DataManager.getInstance().balancePay(result);
            }
        });
    }

    protected void quickPay(String service, int orderId, String amount, int cardId, String password) {
        Map<String, String> p = params("quickPay", "toolCode", service, "orderId", orderId + "", "amount", amount,
                "cardId", cardId + "", "payPassword", password);
        send(api(p).quickPay(p), new Post<ResultQuickPay>(ResultQuickPay.class) {
            @Override
            public void onNext(ResultQuickPay result) {
                DataManager.getInstance().quickPayOrder(result);
            }
        });
    }

    protected void quickPayAfter(String verifyCode) {
        Map<String, String> p = params("quickPayAfter", "verifyCode", verifyCode);
        send(api(p).quickPayAfter(p), new Post<BaseModel>(BaseModel.class) {
            @Override
            public void onNext(BaseModel model) {
                DataManager.getInstance().quickPayAfer(model);
            }
        });
    }

    protected void checkQulcklyCode(String paymentId, String verifyCode) {
        Map<String, String> p = params("checkQulcklyCode", "paymentId", paymentId, "verifyCode", verifyCode);
        send(api(p).requestBaseModel(p), new Post<BaseModel>(BaseModel.class) {
            @Override
            public void onNext(BaseModel model) {
                DataManager.getInstance().checkQulcklyCode(model);
            }
        });
    }

    protected void weixinSDKPay(String payToolCode, int orderId, String payAmount) {
        Map<String, String> p = params("weixinSDKPay", "toolCode", payToolCode, "orderId", orderId + "", "amount", payAmount);
        send(api(p).weixinSDKPay(p), new ResultCallImpl<ResultWeixin>() {
            @Override
            public void onNext(ResultWeixin result) {
                DataManager.getInstance().weixinPayOrder(result);
            }
        });
    }

    protected void alipaySDKPay(String payToolCode, int orderId, String payAmount) {
        Map<String, String> p = params("alipaySDKPay", "toolCode", payToolCode, "orderId", orderId + "", "amount", payAmount);
        send(api(p).alipaySDKPay(p), new ResultCallImpl<ResultAlipay>() {
            @Override
            public void onNext(ResultAlipay result) {
                DataManager.getInstance().alipayPayOrder(result);
            }
        });
    }

    protected void barcodePay(String payToolCode, int orderId, String payAmount) {
        Map<String, String> p = params("barcodePay", "toolCode", payToolCode, "orderId", orderId + "", "amount", payAmount);
        send(api(p).barcodePay(p), new ResultCallImpl<ResultBarcodePay>() {
            @Override
            public void onNext(ResultBarcodePay result) {
                DataManager.getInstance().barcodePayOrder(result);
            }
        });
    }

    /** 第三方支付的同步结果交给网关 */
    protected void receiveSyncResult(String interactId, String json) {
        Map<String, String> p = params("receiveSyncResult", "interactId", interactId, "result", json);
        send(api(p).receiveSyncResult(p), new Post<BaseModel>(BaseModel.class) {
            @Override
            public void onNext(BaseModel model) {
                DataManager.getInstance().receiveSyncResult(model);
            }
        });
    }

    /** 订单支付结果查询 */
    protected void queryMerge(String orderId) {
        queryMerge(orderId, new ResultCallImpl<String>() {
            @Override
            public void onNext(String json) {
                RealResultPayOrder result = null;
                try {
                    result = new Gson().fromJson(json, RealResultPayOrder.class);
                } catch (RuntimeException e) {
                    result = new RealResultPayOrder();
                    result.responseMsg = json;
                }
                DataManager.getInstance().setQueryMergeJson(json);
                DataManager.getInstance().queryMerge(result);
            }
        });
    }

    protected void offlinePay(String amount, String paymentId) {
        Map<String, String> p = params("offlinePay", "amount", amount, "paymentId", paymentId);
        send(api(p).offlinePay(p), new Post<OfflinePayResult>(OfflinePayResult.class) {
            @Override
            public void onNext(OfflinePayResult result) {
                DataManager.getInstance().offlinePay(result);
            }
        });
    }

    protected void offlinePayResultRecive(String amount, String payTime, String interactId, String shortCardNo, String cardHolder) {
        Map<String, String> p = params("offlinePayResultRecive", "amount", amount, "payTime", payTime,
                "interactId", interactId, "shortCardNo", shortCardNo, "cardHolder", cardHolder);
        send(api(p).offlinePayResultRecive(p), new Post<OfflinePayReceiveResult>(OfflinePayReceiveResult.class) {
            @Override
            public void onNext(OfflinePayReceiveResult result) {
                DataManager.getInstance().offlinePayecive(result);
            }
        });
    }

    private static RequestBody json(Map<String, String> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
