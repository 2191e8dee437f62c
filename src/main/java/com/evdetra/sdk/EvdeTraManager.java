/*
 * Routes a host app's requests into SDK screens from one shared instance. init keeps the
 * EvdeTraConfigBuilder and starts initialisation through EvdeTraManagerControl only when
 * judgeParam accepts it. Each screen entry point first passes isDealAction, then puts the context
 * and a fragment code, plus any request data, into configBuilder and calls sdkSateDealWith to act
 * on it; getConfigBuilder exposes that field. Some entry points pick the fragment from
 * UserCacheUtil's certification and pay-password flags. cleanManager and clenSdkCache reset this
 * shared state, and clenSdkCache also returns the SDK to NotStart.
 */
package com.evdetra.sdk;

import android.app.Activity;
import android.content.Context;

import com.evdetra.sdk.base.IBaseBuilder;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.common.RealNameAuthConfig;
import com.evdetra.sdk.common.SdkState;
import com.evdetra.sdk.common.SelectPayConfig;
import com.evdetra.sdk.common.WithdrawConfig;
import com.evdetra.sdk.common.WithdrawDetailConfig;
import com.evdetra.sdk.common.icommon.BaseConfig;
import com.evdetra.sdk.control.EvdeTraManagerControl;
import com.evdetra.sdk.model.ResultAccount;
import com.evdetra.sdk.model.ResultQueryMemberId;
import com.evdetra.sdk.service.EvdeTraConfigBuilder;
import com.evdetra.sdk.service.IEvdeTraResult;
import com.evdetra.sdk.service.IPayResult;
import com.evdetra.sdk.service.IRealNameResult;
import com.evdetra.sdk.service.SdkInitLister;
import com.evdetra.sdk.utils.LogUtil;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.UserCacheUtil;
import com.evdetra.sdk.utils.net.HttpOpenApi;
import com.evdetra.sdk.utils.net.ResultCallImpl;

public class EvdeTraManager {

  /**
   * Created on the first getInstance call; the private constructor keeps other code from making a
   * second one.
   */
  private static EvdeTraManager _instance = null;
  /** 对外可以显示的fragment的标记 */
  public static final int Out_Sdk_Param = 1000;
  /**
   * Fragment codes passed to setFragmentName; the other screens use codes from
   * FragmentManagerFactory, and Out_Sdk_Param is the code EvdeTraActivity opens with in initData.
   */
  public static final int Index_Frament_Param = 1001;
  public static final int Recharge_Fragment_Param = 1002;
  public static final int SelectPay_Fragment_Param = 1003;
  public static final int Withdraw_Fragment_Param = 1004;
  public static final int ModifiedPassWord_Frament_Param = 1005;

  /**
   * Set by init even when validation fails; setEvdeTraResult does nothing until it is set.
   */
  private EvdeTraConfigBuilder builder;

  public static EvdeTraManager getInstance() {
    // Locking on the class for every call, not just the first, means two threads racing on the
    // first call still get the same instance.
    synchronized (EvdeTraManager.class) {
      if (_instance == null) {
        _instance = new EvdeTraManager();
      }
      return _instance;
    }
  }

  /**
   * The builder is stored before judgeParam runs, so getBuilder returns it even when it is
   * rejected and initSdk is never reached.
   */
  public void init(final EvdeTraConfigBuilder builder, SdkInitLister sdkInitLister) {
    this.builder = builder;
    if (EvdeTraManagerControl.getInstance().judgeParam(builder)) {
      EvdeTraManagerControl.getInstance().initSdk(sdkInitLister);
    }
  }

  public EvdeTraConfigBuilder getBuilder() {
    return builder;
  }

  public IBaseBuilder getConfigBuilder() {
    return configBuilder;
  }

  /**
   * Request for the next screen: each entry point replaces or updates it before sdkSateDealWith,
   * and it stays null after cleanManager or clenSdkCache until the next entry call.
   */
  private IBaseBuilder configBuilder;

  private EvdeTraManager() {
  }

  /**
   * 充值
   */
  public void startRecharge(Context context) {
    if (!isDealAction(context)) {
      return;
    }
    // Only created when absent, so a config left by an earlier call, such as a SelectPayConfig, is
    // reused here with just its context and fragment code overwritten.
    if (configBuilder == null) {
      configBuilder = new BaseConfig();
    }
    configBuilder.setContext(context).setFragmentName(Recharge_Fragment_Param);
    EvdeTraManagerControl.getInstance().sdkSateDealWith();
  }

  /**
   * 启动余额页面
   */
  public void switchBalance(Context context) {
    if (!isDealAction(context)) {
      return;
    }
    if (configBuilder == null) {
      configBuilder = new BaseConfig();
    }
    configBuilder.setContext(context).setFragmentName(FragmentManagerFactory.Balance_Fragment_Parm);
    EvdeTraManagerControl.getInstance().sdkSateDealWith();
  }

  /**
   * 启动新增银行卡
   */
  public void switchCard(Context context) {
    if (!isDealAction(context)) {
      return;
    }
    if (configBuilder == null) {
      configBuilder = new BaseConfig();
    }
    configBuilder.setContext(context).setFragmentName(FragmentManagerFactory.Card_Fragment_Parm);
    EvdeTraManagerControl.getInstance().sdkSateDealWith();
  }

  /**
   * 启动收银台
   * 注 请注意参数名称与网关接口参数名称保持一致
   *
   * @param context 上下文
   * @param body 支付参数
   * @param sign MD5 签名 必须获取商户后台 商户私钥加密MD5
   * @param payResult 收银台回调 参数见模型IPayResult
   */
  public void startSelectPay(Context context, String body, String sign, IPayResult payResult,
      String appKey, String memberSn, String validateTime, String productName) {
    if (!isDealAction(context)) {
      return;
    }
    configBuilder = new SelectPayConfig().setContext(context)
        .setFragmentName(SelectPay_Fragment_Param)
        .setBody(body)
        .setSign(sign)
        .setPayResult(payResult);
    EvdeTraManagerControl.getInstance().sdkSateDealWith();
  }

  /**
   * 提现
   *
   * @param context 上下文
   * @param fee 金额
   * @param notifyUrl 回调地址
   */
  public void startWithdraw(Context context, String fee, String notifyUrl) {
    if (!isDealAction(context)) {
      return;
    }
    // Withdrawal goes to real-name auth when the user is not certified, to the verify-status
    // screen when certified but without a pay password, and to the withdraw screen only when both
    // are set; the two detours set the withdraw flag, which clenSdkCache and the activity's
    // releaseResource clear.
    if (!UserCacheUtil.isIdCertification()) {
      UserCacheUtil.setIsWithdrawAction(true);
      configBuilder = new WithdrawConfig().setContext(context)
          .setFee(fee)
          .setNotifyUrl(notifyUrl)
          .setFragmentName(FragmentManagerFactory.RealNameAuth_Fragment_Parm);
      EvdeTraManagerControl.getInstance().sdkSateDealWith();
    } else if (!UserCacheUtil.isSetPayPassword()) {
      UserCacheUtil.setIsWithdrawAction(true);
      configBuilder = new WithdrawConfig().setContext(context)
          .setFee(fee)
          .setNotifyUrl(notifyUrl)
          .setFragmentName(FragmentManagerFactory.Verify_Status_Fragment_Parm);
      EvdeTraManagerControl.getInstance().sdkSateDealWith();
    } else {
      configBuilder = new WithdrawConfig().setContext(context)
          .setContext(context)
          .setFee(fee)
          .setNotifyUrl(notifyUrl)
          .setFragmentName(Withdraw_Fragment_Param);
      EvdeTraManagerControl.getInstance().sdkSateDealWith();
    }
  }

  /**
   * 实名认证
   */
  public void realNameAuth(final Context context, final String realName, final String phoneNum,
      final IRealNameResult result) {

    if (!isDealAction(context)) {
      return;
    }

    // When StringUtils.isNullString is true for either value, the method returns with no dialog
    // and no callback to result.
    if (!StringUtils.isNullString(realName) && !StringUtils.isNullString(phoneNum)) {
      result.showDialog();
      // The progress dialog opens before the member query, and onNext closes it before choosing
      // the screen.
      EvdeTraManagerControl.getInstance().queryByMemberIdNoProgress(new ResultCallImpl<ResultQueryMemberId>() {

        @Override
        public void onNext(ResultQueryMemberId resultQueryMemberId) {
          result.endDialog();
          // No certified name on record leads to RealName_Check_VerifyCode_Fragment_Parm; an
          // existing name leads to Sign_Agmt_Fragment_Parm instead.
          if (resultQueryMemberId.getMember().getCertName() == null) {
            configBuilder = new RealNameAuthConfig().setContext(context)
                .setRealName(realName)
                .setPhoneNum(phoneNum)
                .setRealNameResult(result)
                .setFragmentName(FragmentManagerFactory.RealName_Check_VerifyCode_Fragment_Parm);
            EvdeTraManagerControl.getInstance().sdkSateDealWith();
          } else {
            configBuilder = new RealNameAuthConfig().setContext(context)
                .setRealName(realName)
                .setPhoneNum(phoneNum)
                .setRealNameResult(result)
                .setFragmentName(FragmentManagerFactory.Sign_Agmt_Fragment_Parm);
            EvdeTraManagerControl.getInstance().sdkSateDealWith();
          }
        }
      });
    }
  }

  /**
   * 启动修改支付密码
   */
  public void startChangePassWord(Context context) {
    if (!isDealAction(context)) {
      return;
    }
    // Same checks as startWithdraw in reverse order: a set pay password goes straight to the
    // modify screen, otherwise certification decides between verify-status and real-name auth; the
    // withdraw flag is not touched here.
    if (UserCacheUtil.isSetPayPassword()) {
      configBuilder =
          new BaseConfig().setContext(context).setFragmentName(ModifiedPassWord_Frament_Param);
      EvdeTraManagerControl.getInstance().sdkSateDealWith();
    } else {
      if (UserCacheUtil.isIdCertification()) {
        configBuilder = new BaseConfig().setContext(context).setFragmentName(FragmentManagerFactory.Verify_Status_Fragment_Parm);
        EvdeTraManagerControl.getInstance().sdkSateDealWith();
      } else {
        configBuilder = new BaseConfig().setContext(context).setFragmentName(FragmentManagerFactory.RealNameAuth_Fragment_Parm);
        EvdeTraManagerControl.getInstance().sdkSateDealWith();
      }
    }
  }

  /** 启动提现明细 */
  public void withdrawDetail(Context context, String tradeId) {
    if (!isDealAction(context)) {
      return;
    }
    configBuilder = new WithdrawDetailConfig().setContext(context)
        .setTradeId(tradeId)
        .setFragmentName(FragmentManagerFactory.WithdrawResult_Fragment_Param);
    EvdeTraManagerControl.getInstance().sdkSateDealWith();
  }

  /** 设置回调 */
  public void setEvdeTraResult(IEvdeTraResult result) {
    if (builder != null) {
      builder.setEvdeTraResult(result);
    }
  }

  /** 接口：获取账户信息 */
  public void getAccountInfo(ResultCallImpl<ResultAccount> impl) {
    // Not gated by isDealAction, so the request goes to HttpOpenApi whatever the SDK state.
    HttpOpenApi.getInstance().getAccountInfo(impl);
  }

  /**
   * 清理EjuPayManager的内存 由EjuPayActivity退出时调用
   */
  public void cleanManager() {
    // Only drops the pending request; builder, user cache flags and SDK state are kept.
    configBuilder = null;
  }

  /**
   * Gate for every screen entry point: false, with an error log, when context is null or the SDK
   * state is anything other than StartSuccess.
   */
  private boolean isDealAction(Context context) {
    if (context == null) {
      LogUtil.e("EvdeTraSDK", "Context == NULL");
      return false;
    }
    if (DataManager.getInstance().getSdkState() != SdkState.StartSuccess) {
      LogUtil.e("EvdeTraSDK", "未初始化sdk");
      return false;
    }
    return true;
  }

  /**
   * Cleared by EvdeTraActivity when it finishes.
   */
  public static Activity currentActivity;

  /**
   * SDK日志开关
   */
  public void isOpenSdKLog(boolean debug) {
    // LogUtil.isDebug is static, so this switches logging for the whole process.
    LogUtil.isDebug = debug;
  }

  /**
   * 清除保存在本地的缓存
   */
  public void clenSdkCache() {
    // Setting NotStart makes isDealAction reject every entry point until the SDK is started again;
    // builder is left as it was.
    configBuilder = null;
    UserCacheUtil.setIsSetPayPassword(false);
    UserCacheUtil.setIsWithdrawAction(false);
    UserCacheUtil.setIsIdCertification(false);
    DataManager.getInstance().setStartSdk(SdkState.NotStart);
  }
}
