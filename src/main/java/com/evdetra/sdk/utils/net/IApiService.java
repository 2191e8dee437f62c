/*
 * Declares the service's remote operations for Retrofit, and HttpManage turns it into a working
 * implementation through retrofit.create. Every method POSTs to the same relative path
 * acquirer/interact, so the URL does not tell operations apart. They differ only in the body they
 * send and the type the reply is converted into. Most take a Map<String, String> body, which the
 * converter serializes. getAccountDetail and reSendBindCode take Map<String, Object>.
 * createPayOrder and queryMerge take an OkHttp RequestBody, which Retrofit sends as given.
 */
package com.evdetra.sdk.utils.net;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.model.KabinResult;
import com.evdetra.sdk.model.OfflinePayReceiveResult;
import com.evdetra.sdk.model.OfflinePayResult;
import com.evdetra.sdk.model.ResultAccount;
import com.evdetra.sdk.model.ResultBank;
import com.evdetra.sdk.model.ResultBill;
import com.evdetra.sdk.model.ResultBindCard;
import com.evdetra.sdk.model.ResultCard;
import com.evdetra.sdk.model.ResultCreate;
import com.evdetra.sdk.model.ResultFlows;
import com.evdetra.sdk.model.ResultIdCertification;
import com.evdetra.sdk.model.ResultIsSetPayPassword;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.model.ResultPayPwd4SMS;
import com.evdetra.sdk.model.ResultQueryId;
import com.evdetra.sdk.model.ResultQueryMemberId;
import com.evdetra.sdk.model.ResultQuerySignleWithdraw;
import com.evdetra.sdk.model.ResultReSendBindCode;
import com.evdetra.sdk.model.ResultReceipt;
import com.evdetra.sdk.model.ResultSetPsw;
import com.evdetra.sdk.model.ResultTrade;
import com.evdetra.sdk.model.ResultTradeCode;
import com.evdetra.sdk.model.ResultWithdrawCharge;
import com.evdetra.sdk.model.ResultWithdrawSucessTime;
import com.evdetra.sdk.model.orderpay.RealResultPayOrder;
import com.evdetra.sdk.model.orderpay.ResultAlipay;
import com.evdetra.sdk.model.orderpay.ResultBarcodePay;
import com.evdetra.sdk.model.orderpay.ResultPayOrder;
import com.evdetra.sdk.model.orderpay.ResultQuickPay;
import com.evdetra.sdk.model.orderpay.ResultWeixin;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Map;

/**
 * 接口接口
 */

interface IApiService {
    /**支付**/
    //1.收银台支付订单查询
    @POST(value = "acquirer/interact")
    Call<RealResultPayOrder> queryPayment(@Body Map<String, String> tokenId);

    //2.收银台结果查询
    @POST(value = "acquirer/interact")
    Call<ResultTradeCode> responseTradeCode(@Body Map<String, String> tokenId);

    //3.收银台余额支付
    @POST(value = "acquirer/interact")
    Call<ResultPayOrder> balancePay(@Body Map<String, String> params);

    //4.收银台快捷支付发起认证请求
    @POST(value = "acquirer/interact")
    Call<ResultQuickPay> quickPay(@Body Map<String, String> params);

    //5.收银台认证后支付
    @POST(value = "acquirer/interact")
    Call<BaseModel> quickPayAfter(@Body Map<String, String> params);

    //6.收银台订单查询支付
    @POST(value = "acquirer/interact")
    Call<ResultPayOrder> payOrder(@Body Map<String, String> params);

    //7.收银台支付接口返回
    @POST(value = "acquirer/interact")
    Call<BaseModel> receiveSyncResult(@Body Map<String, String> params);

    //8.收银台网银支付请求
    @POST(value = "acquirer/interact")
    Call<BaseModel> requestBaseModel(@Body Map<String, String> params);

    //9.收银台充值接口
    @POST(value = "acquirer/interact")
    Call<ResultReceipt> payDeposit(@Body Map<String, String> params);

    //10.收银台微信支付
    //11.收银台支付宝支付
    @POST(value = "acquirer/interact")
    Call<ResultWeixin> weixinSDKPay(@Body Map<String, String> params);

    /**
     * Same request shape as weixinSDKPay above; only the reply type differs. Calling the other
     * method with the same parameters sends an identical body but parses the reply into a
     * different model.
     */
    @POST(value = "acquirer/interact")
    Call<ResultAlipay> alipaySDKPay(@Body Map<String, String> params);

    //12,根据条码获取二维码并直接支付
    @POST(value = "acquirer/interact")
    Call<ResultBarcodePay> barcodePay(@Body Map<String, String> params);



    /**查询**/
    //1.收银台查询子账户地址信息
    @POST(value = "acquirer/interact")
    Call<KabinResult> querKabin(@Body Map<String, String> params);

    //2.收银台查询账管金额信息
    @POST(value = "acquirer/interact")
    Call<ResultAccount> getAccountInfo(@Body Map<String, String> params);

    //3.收银台查询账管流水信息
    @POST(value = "acquirer/interact")
    Call<ResultFlows> getAccountDetail(@Body Map<String, Object> params);

    //4.收银台资金流水查询
    @POST(value = "acquirer/interact")
    Call<ResultTrade> queryFundTrade(@Body Map<String, String> params);

    //5.收银台交易信息查询
    @POST(value = "acquirer/interact")
    Call<ResultBill> queryBills(@Body Map<String, String> params);

    //6查询创建订单信息
    @POST(value = "acquirer/interact")
    Call<ResultOrder> createRechargeOrder(@Body Map<String, String> params);

    //7查询提现订单
    @POST(value = "acquirer/interact")
    Call<ResultOrder> createPayOrder(@Body RequestBody params);

    //8查询绑定提现过的银行卡
    @POST(value = "acquirer/interact")
    Call<ResultBank> queryBanks(@Body Map<String, String> params);

    //9，提现手续费查询
    @POST(value = "acquirer/interact")
    Call<ResultWithdrawCharge> queryWithdrawCharge(@Body Map<String, String> params);

    //10，收银台离线订单结果查询
    @POST(value = "acquirer/interact")
    Call<OfflinePayReceiveResult> offlinePayResultRecive(@Body Map<String, String> params);



    /**支付**/
    //1.身份认证
    @POST(value = "acquirer/interact")
    Call<ResultIdCertification> idCertification(@Body Map<String, String> params);

    //2.绑卡发送验证短信
    @POST(value = "acquirer/interact")
    Call<ResultBindCard> sendBindCode(@Body Map<String, String> params);

    //6.查询提现预计到账时间
    @POST(value = "acquirer/interact")
    Call<ResultWithdrawSucessTime> queryExpectedTime(@Body Map<String, String> params);

    /**设置支付密码**/
    //1.修改支付密码 KabinPassword
    //新密码(6位)，原密码，
    @POST(value = "acquirer/interact")
    Call<ResultSetPsw> setPayPassword(@Body Map<String, String> params);

    //2.设置支付密码
    //创建支付密码 KabinPassword
    //新密码(6位)两次，
    @POST(value = "acquirer/interact")
    Call<BaseModel> createPayPassword(@Body Map<String, String> params);

    //3.判断用户是否设置支付密码
    @POST(value = "acquirer/interact")
    Call<ResultIsSetPayPassword> isSetPayPassword(@Body Map<String, String> params);

    //5. -》验证支付密码重置成功，这个时候可以直接调用创建密码
    @POST(value = "acquirer/interact")
    Call<ResultPayPwd4SMS> verifyPayPwd4SMS(@Body Map<String, String> params);

    //6. -》找回支付密码
    @POST(value = "acquirer/interact")
    Call<ResultSetPsw> retrievePayPwd4SMS(@Body Map<String, String> params);

    //7. -》重置支付密码发送短信
    @POST(value = "acquirer/interact")
    Call<ResultPayPwd4SMS> resetPayPwd4SMS(@Body Map<String, String> params);


    /**信用账户**/

    //创建个人
    @POST(value = "acquirer/interact")
    Call<ResultCreate> createMember(@Body Map<String, String> params);

    //查询卡
    @POST(value = "acquirer/interact")
    Call<ResultCard> queryCards(@Body Map<String, String> params);

    //解除绑定
    @POST(value = "acquirer/interact")
    Call<BaseModel> unBindCard(@Body Map<String, String> params);

    //查询
    @POST(value = "acquirer/interact")
    Call<String> queryMerge(@Body RequestBody params);


    //查询
    @POST(value = "acquirer/interact")
    Call<ResultQueryId> queryIdCertification(@Body Map<String, String> params);

    //3.重新发送验证短信
    @POST(value = "acquirer/interact")
    Call<ResultReSendBindCode> reSendBindCode(@Body Map<String, Object> params);



    /**离线支付(扫码支付)**/
    //1.创建任务
    @POST(value = "acquirer/interact")
    Call<OfflinePayResult> offlinePay(@Body Map<String, String> params);



    //查询用户限额
    @POST(value = "acquirer/interact")
    Call<ResultQuerySignleWithdraw> querySingleWithdraw(@Body Map<String, String> params);

    //根据会员id查询
    @POST(value = "acquirer/interact")
    Call<ResultQueryMemberId> queryByMemberId(@Body Map<String, String> params);

}
