/*
 * Acts as a shared hub for SDK results. Code that gets a parsed result hands it to one of the
 * methods here, which wraps it in a ClassEvent tagged with an int code and posts it on the default
 * EventBus, so subscribers react by switching on that code. Some results are also kept in fields
 * so that screens can read the latest value later through getters: the account, the list data and
 * a few payment outcomes. getInstance lazily creates one shared instance. cleanData drops the
 * cached lists and payment results but leaves the account and SDK state as they are.
 */
package com.evdetra.sdk.common;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.model.Brand;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.KabinResult;
import com.evdetra.sdk.model.OfflinePayReceiveResult;
import com.evdetra.sdk.model.OfflinePayResult;
import com.evdetra.sdk.model.ResultAccount;
import com.evdetra.sdk.model.ResultBill;
import com.evdetra.sdk.model.ResultBindCard;
import com.evdetra.sdk.model.ResultFlows;
import com.evdetra.sdk.model.ResultIdCertification;
import com.evdetra.sdk.model.ResultIsSetPayPassword;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.model.ResultPayPwd4SMS;
import com.evdetra.sdk.model.ResultQueryId;
import com.evdetra.sdk.model.ResultQueryMemberId;
import com.evdetra.sdk.model.ResultQuerySignleWithdraw;
import com.evdetra.sdk.model.ResultReSendBindCode;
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
import com.evdetra.sdk.utils.event.ClassEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 数据管理器，内部使用EventBus管理事件 */
public final class DataManager {
    /**
     * Holds whatever SdkState a caller last set. This class only returns it and never checks it
     * before posting events.
     */
    private SdkState _startSdk = SdkState.NotStart;
    public SdkState getSdkState() {
        return _startSdk;
    }
    public void setStartSdk(SdkState state) {
        _startSdk = state;
    }

    /** 上次是否开户成功 */
    private boolean isOpenSuccess = false;

    /**
     * The last account result passed to setResultAccount. It is null until then, and cleanData
     * leaves it in place.
     */
    private ResultAccount _resultAccount;
    /**
     * Returns true once sendOpenAccount has run, even if the account result is later null.
     * Otherwise it returns true only when a stored result has non-null accounts. For example, with
     * no open call and a ResultAccount whose getAccounts() is null, this gives false.
     */
    public boolean isOpenAccount() {
        if(isOpenSuccess) return true;
        if(_resultAccount != null && _resultAccount.getAccounts() != null) return true;
        return false;
    }
    public ResultAccount getResultAccount() {
        return _resultAccount;
    }
    /**
     * Stores the result before posting, so a subscriber calling getResultAccount during delivery
     * already sees the new value. Every update method here uses that same order.
     */
    public void setResultAccount(ResultAccount resultAccount) {
        this._resultAccount = resultAccount;
        // The event is posted with post, not postSticky, so only subscribers already registered on
        // EventBus.getDefault() receive it.
        EventBus.getDefault().post(new ClassEvent<>(Get_Account_Data, _resultAccount));
    }

    private List<ResultFlows.Flow> _flowList = new ArrayList<>();
    /**
     * Returns the stored list itself, not a copy, so changes made through it are what later
     * readers see.
     */
    public List<ResultFlows.Flow> getFlowList() {
        return _flowList;
    }
    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to it
     * show up here too.
     */
    public void updateFlowList(List<ResultFlows.Flow> resultFlows) {
        this._flowList = resultFlows;
        EventBus.getDefault().post(new ClassEvent<>(Get_Account_Detail, _flowList));
    }
    /**
     * Empties the stored list in place and posts no event. After updateFlowList this is the
     * caller's own list, which is emptied as well.
     */
    public void clearFlowList() {
        _flowList.clear();
    }

    /** 快捷银行卡列表 */
    private List<Brand> _bankList = new ArrayList<>();
    public List<Brand> getBankList() {
        return _bankList;
    }
    public void updateBankList(List<Brand> brands) {
        this._bankList = brands;
        EventBus.getDefault().post(new ClassEvent<>(Get_Brands_Data, _bankList));
    }

    /** 支付银行列表 */
    private List<Brand> _payBarnds = new ArrayList<>();
    public List<Brand> getPayBarndsList() {
        return _payBarnds;
    }
    /**
     * Only stores the list and posts no event, unlike the other list setters, so readers must
     * fetch it with getPayBarndsList.
     */
    public void setPayBarndsList(List<Brand> payBarnds) {
        this._payBarnds = payBarnds;
    }

    /** 银行卡列表 */
    private List<Card> _cardList = new ArrayList<>();
    public List<Card> getCardList() {
        return _cardList;
    }
    public void updateCardList(List<Card> cards) {
        this._cardList = cards;
        EventBus.getDefault().post(new ClassEvent<>(Get_Cards_Data, _cardList));
    }

    /** 账单列表 */
    private List<ResultBill.Bill> _billList = new ArrayList<>();
    public List<ResultBill.Bill> getBillList() {
        return _billList;
    }
    public void updateBillList(List<ResultBill.Bill> bills) {
        this._billList = bills;
        EventBus.getDefault().post(new ClassEvent<>(Get_Bill_Data, _billList));
    }

    /** 交易列表*/
    private List<ResultTrade.Trade> _tradeList = new ArrayList<>();
    public List<ResultTrade.Trade> getTradeList() {
        return _tradeList;
    }
    public void updateTradeList(List<ResultTrade.Trade> trades) {
        this._tradeList = trades;
        EventBus.getDefault().post(new ClassEvent<>(Get_Trade_Data, _tradeList));
    }

    /** 提现 */
    private ResultTradeCode resultTradeCode;
    /**
     * The payment query result that queryMerge keeps for getQueryPayment.
     */
    private RealResultPayOrder realResultPayOrder;
    /**
     * Kept by checkQulcklyCode for getCheckQulcklyCode.
     */
    private BaseModel checkQulcklyBean;
    /**
     * Kept by balancePay for getBalancePay.
     */
    private ResultPayOrder resultPayOrder;
    /**
     * Set only through setQueryMergeJson, separately from queryMerge.
     */
    private String queryMergeJson;

    /**
     * Clears each cached list in place and drops the cached payment results. It keeps
     * _resultAccount, isOpenSuccess and the SDK state, so isOpenAccount can still return true
     * afterwards. It posts no events, so subscribers are not told the data is gone.
     */
    public void cleanData() {
        _flowList.clear();
        _bankList.clear();
        _payBarnds.clear();
        _cardList.clear();
        _billList.clear();
        _tradeList.clear();
        resultTradeCode = null;
        realResultPayOrder = null;
        checkQulcklyBean = null;
        resultPayOrder = null;
        // Reset to an empty string rather than null. After cleanData, getQueryMergeJson returns an
        // empty string, while before any set it returns null.
        queryMergeJson = "";
    }
	/** —————————————————————————————— 各接口发送事件EventCode常量 —————————————————————————————— */
	// 账户基本信息
	public static final int Get_Account_Data = 1;
	// 账户流水
	public static final int Get_Account_Detail = 2;
	// 银行卡快捷银行列表
	public static final int Get_Brands_Data = 3;
	// 银行卡列表
	public static final int Get_Cards_Data = 4;
	// 账单列表
	public static final int Get_Bill_Data = 5;
	// 交易列表
	public static final int Get_Trade_Data = 6;
	// 开户
	public static final int Open_Account_Data = 7;
	// 发送绑卡码
	public static final int Send_Bind_Code_Data = 8;
	// 验证码绑卡
	public static final int Check_Bind_Code = 9;
	// 发送充值码
	public static final int Send_Recharge_Code_Data = 10;
	// 验证充值码
	public static final int Check_Recharge_Code = 11;
	// 提现
	public static final int Withdraw_Cash_Data = 12;
	// 创建收银台支付订单
	public static final int Create_PayOrder_Data = 13;
	// 创建充值订单
	public static final int Create_RechargeOrder_Data = 14;
	// 支付结果
	public static final int Pay_Result_Code = 15;
	// 验证快捷支付码
	public static final int Check_Qulckly_Code = 16;
	// 验证支付密码
	public static final int Check_PayPwd_Code = 17;
	// 修改支付密码
	public static final int Change_PayPwd_Code = 18;
	// 绑定提现卡
	public static final int Bind_WithdrawCard_Code = 19;
	// 卡bin查询
	public static final int Query_Kabin_Result = 25;
	// 得到支持银行列表
	public static final int Get_PayBarnds_Data = 25;
	/**
	 * 快捷支付下单
	 */
	public static final int Pay_Quick_Order_Data = 20;
	/**
	 * 微信条码支付下单
	 */
	public static final int Pay_Barcode_Order_Data = 21;
	/**
	 * 微信支付下单
	 */
	public static final int Pay_Weixin_Order_Data = 22;
	/**
	 * 支付宝支付下单
	 */
	public static final int Pay_Alipay_Order_Data = 23;
	/**
	 * 余额支付下单
	 */
	public static final int Pay_BalancePay_Order_Data = 24;

	/**
	 * 实名认证
	 */
	public static final int IdCertification_Result = 26;
	/**
	 * 查询用户是否设置过支付密码
	 */
	public static final int IsSetPayPassword_Result = 27;
	/**
	 * 设置支付密码
	 */
	public static final int CreatePayPassword_Result = 28;
	/**
	 * 身份识别查询接口
	 */
	public static final int QueryIdCertification_Result = 29;
	/**
	 * 平台异步消息同步返回
	 */
	public static final int ReceiveSync_Result = 30;
	/**
	 * 设置支付密码
	 */
	public static final int ResultSetPsw = 31;

	/**
	 * This constant and ResultSetPsw share their names with imported model classes. Where the name
	 * appears as a value, as in the posts inside setPayPassword and resetPayPwd4SMS, Java picks
	 * this int field. In parameter types the same name still means the class.
	 */
	public static final int ResultPayPwd4SMS = 32;
	/**
	 * 验证短信验证码
	 */
	public static final int VerifyPayPwd4SMS_Result = 33;
	/**
	 * 根据短信验证码找回密码
	 */
	public static final int RetrievePayPwd4SMS_Result = 34;
	/**
	 * 根据原有密码修改密码时候的结果返回
	 */
	public static final int ResetPwd_Result = 35;

	/**
	 * 查询提现的预计到账时间
	 */
	public static final int QueryExpectedTime_Result = 37;
	/**
	 * 查询手续费
	 */
	public static final int QueryWithdrawCharge_Result = 38;

	/**
	 * 线下支付
	 */
	public static final int OfflinePay_Result = 39;

	/**
	 * 查询离线交易记录
	 */
	public static final int OfflinePayReceive_Result = 40;
	/**
	 * 重新发送绑卡码
	 */
	public static final int ReSendBindCode_Result = 41;
	/**
	 * 解绑卡
	 */
	public static final int UnBind_Card_Result = 42;
	/**
	 * 实名取款 发送验证码接口
	 */
	public static final int RealName_SendVerify_Code_Result = 43;
	/**
	 * 实名取款 验证验证码接口
	 */
	public static final int RealName_Check_VerifyCode_Result = 44;
	/**
	 * 通过memberId查询
	 */
	public static final int Query_ByMemberId_Result = 45;

	/**
	 * 快捷支付后的结果
	 */
	public static final int Quick_PayAfter_Result = 46;

	/**
	 * 单笔提现/ 单笔提现的查询
	 */
	public static final int query_SignleWithdraw_Result = 47;



	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static DataManager _instance = null;

    public static DataManager getInstance() {
        // The class lock is taken on every call, not just the first, so two threads racing here
        // cannot create two instances.
        synchronized (DataManager.class) {
            if (_instance == null) {
                _instance = new DataManager();
            }
            return _instance;
        }
    }

    /** 通过EventBus通知更新 */
    public void sendOpenAccount(BaseModel bean) {
        // Sets the flag before posting so isOpenAccount already returns true inside subscribers.
        // No method here ever sets it back to false.
        isOpenSuccess = true;
        EventBus.getDefault().post(new ClassEvent<>(Open_Account_Data, bean));
    }
    /**
     * This and the other plain forwarding methods store nothing, so a subscriber that misses the
     * post cannot fetch the payload afterwards.
     */
    public void sendBindCode(ResultBindCard resultBindCard) {
        EventBus.getDefault().post(new ClassEvent<>(Send_Bind_Code_Data, resultBindCard));
    }
    public void checkBindCode(BaseModel model) {
        EventBus.getDefault().post(new ClassEvent<>(Check_Bind_Code, model));
    }
    public void sendRechargeCode(ResultTradeCode resultTradeCode) {
        EventBus.getDefault().post(new ClassEvent<>(Send_Recharge_Code_Data, resultTradeCode));
    }
    public void checkRechargeCode(BaseModel model) {
        EventBus.getDefault().post(new ClassEvent<>(Check_Recharge_Code, model));
    }
    public void withdrawCash(ResultTradeCode resultTradeCode1) {
        // Stored before posting, so getWithdrawCash returns this same object during delivery and
        // later, until cleanData clears it.
        resultTradeCode = resultTradeCode1;
        EventBus.getDefault().post(new ClassEvent<>(Withdraw_Cash_Data, resultTradeCode));
    }
    public ResultTradeCode getWithdrawCash() {
        return resultTradeCode;
    }
    public void createPayOrder(ResultOrder resultOrder) {
        EventBus.getDefault().post(new ClassEvent<>(Create_PayOrder_Data, resultOrder));
    }
    public void createRechargeOrder(ResultOrder resultOrder) {
        EventBus.getDefault().post(new ClassEvent<>(Create_RechargeOrder_Data, resultOrder));
    }
    public void queryMerge(RealResultPayOrder realResultPayOrder1) {
        // Caches the result for getQueryPayment and posts Pay_Result_Code. It does not touch
        // queryMergeJson, which callers must set on their own.
        realResultPayOrder = realResultPayOrder1;
        EventBus.getDefault().post(new ClassEvent<>(Pay_Result_Code, realResultPayOrder));
    }
    public void setQueryMergeJson(String json) {
        queryMergeJson = json;
    }
    public String getQueryMergeJson() {
        return queryMergeJson;
    }
    public RealResultPayOrder getQueryPayment() {
        return realResultPayOrder;
    }
    public void checkQulcklyCode(BaseModel model) {
        // Cached before posting so getCheckQulcklyCode returns this model inside
        // Check_Qulckly_Code subscribers and afterwards.
        checkQulcklyBean = model;
        EventBus.getDefault().post(new ClassEvent<>(Check_Qulckly_Code, checkQulcklyBean));
    }
    public BaseModel getCheckQulcklyCode() {
        return checkQulcklyBean;
    }
    public void checkPayPassword(BaseModel model) {
        EventBus.getDefault().post(new ClassEvent<>(Check_PayPwd_Code, model));
    }
    public void changePayPassword(BaseModel model) {
        EventBus.getDefault().post(new ClassEvent<>(Change_PayPwd_Code, model));
    }
    public void bindWithdrawCard(ResultBindCard resultBindCard) {
        EventBus.getDefault().post(new ClassEvent<>(Bind_WithdrawCard_Code, resultBindCard));
    }
    public void quickPayOrder(ResultQuickPay resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(Pay_Quick_Order_Data, resultPay));
    }
    public void barcodePayOrder(ResultBarcodePay resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(Pay_Barcode_Order_Data, resultPay));
    }
    public void weixinPayOrder(ResultWeixin resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(Pay_Weixin_Order_Data, resultPay));
    }
    public void alipayPayOrder(ResultAlipay resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(Pay_Alipay_Order_Data, resultPay));
    }
    public void balancePay(ResultPayOrder resultPay) {
        // Unlike the other order methods, the balance result is also kept, for getBalancePay.
        resultPayOrder = resultPay;
        EventBus.getDefault().post(new ClassEvent<>(Pay_BalancePay_Order_Data, resultPayOrder));
    }
    public void querKabin(KabinResult kabinResult) {
        EventBus.getDefault().post(new ClassEvent<>(Query_Kabin_Result, kabinResult));
    }
    public ResultPayOrder getBalancePay() {
        return resultPayOrder;
    }

    public void idCertification(ResultIdCertification resultPay) {

        // Each method from here on posts under its own code. Several share a payload type, so
        // subscribers must tell events apart by the code, not by the payload class.
        EventBus.getDefault().post(new ClassEvent<>(IdCertification_Result, resultPay));
    }
    public void isSetPayPassword(ResultIsSetPayPassword resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(IsSetPayPassword_Result, resultPay));
    }
    public void createPayPassword(BaseModel resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(CreatePayPassword_Result, resultPay));
    }
    public void queryIdCertification(ResultQueryId resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(QueryIdCertification_Result, resultPay));
    }
    public void receiveSyncResult(BaseModel resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(ReceiveSync_Result, resultPay));
    }
    public void setPayPassword(ResultSetPsw resultPay) {
        // Here ResultSetPsw is the int constant 31, not the class, because the name is used as a
        // value.
        EventBus.getDefault().post(new ClassEvent<>(ResultSetPsw, resultPay));
    }
    public void resetPayPwd4SMS(ResultPayPwd4SMS resultPay) {
        // Posts 32, while verifyPayPwd4SMS, resetPwdResult and realNameCheckVerifyCode post 33, 35
        // and 44 with the same ResultPayPwd4SMS payload type.
        EventBus.getDefault().post(new ClassEvent<>(ResultPayPwd4SMS, resultPay));
    }
    public void verifyPayPwd4SMS(ResultPayPwd4SMS resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(VerifyPayPwd4SMS_Result, resultPay));
    }
    public void retrievePayPwd4SMS(ResultSetPsw resultPay) {
        // Uses the same ResultSetPsw payload type as setPayPassword and realNameSendVerifyCode,
        // but under code 34.
        EventBus.getDefault().post(new ClassEvent<>(RetrievePayPwd4SMS_Result, resultPay));
    }
    public void resetPwdResult(ResultPayPwd4SMS resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(ResetPwd_Result, resultPay));
    }
    public void queryExpectedTime(ResultWithdrawSucessTime resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(QueryExpectedTime_Result, resultPay));
    }
    public void queryWithdrawCharge(ResultWithdrawCharge resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(QueryWithdrawCharge_Result, resultPay));
    }
    public void offlinePay(OfflinePayResult resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(OfflinePay_Result, resultPay));
    }
    public void offlinePayecive(OfflinePayReceiveResult resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(OfflinePayReceive_Result, resultPay));
    }
    public void reSendBindCode(ResultReSendBindCode resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(ReSendBindCode_Result, resultPay));
    }
    public void unBindCard(BaseModel resultPay) {
        // Posts the unbind result only. The cached card list changes only through updateCardList
        // or cleanData, not here.
        EventBus.getDefault().post(new ClassEvent<>(UnBind_Card_Result, resultPay));
    }
    public void realNameSendVerifyCode(ResultSetPsw resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(RealName_SendVerify_Code_Result, resultPay));
    }
    public void realNameCheckVerifyCode(ResultPayPwd4SMS resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(RealName_Check_VerifyCode_Result, resultPay));
    }
    public void queryByMemberId(ResultQueryMemberId resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(Query_ByMemberId_Result, resultPay));
    }
    public void quickPayAfer(BaseModel resultPay) {
        EventBus.getDefault().post(new ClassEvent<>(Quick_PayAfter_Result, resultPay));
    }
    public void querySigleWithdrwResult(ResultQuerySignleWithdraw resultPay){
        // Posts code 47 under the constant that starts in lower case, and caches nothing.
        EventBus.getDefault().post(new ClassEvent<>(query_SignleWithdraw_Result, resultPay));
    }


}
