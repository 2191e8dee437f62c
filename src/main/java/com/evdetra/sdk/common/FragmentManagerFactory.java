/*
 * Maps integer page codes to fragment instances and keeps one cached instance per page inside a
 * single shared factory. Callers get the factory through Builder and then call createFragment with
 * a code. The switch builds the matching fragment on first request and stores it in that page's
 * field. Later requests return the same object unless a reset is asked for. The codes are the int
 * constants declared here plus five from EvdeTraManager, and the last fragment handed out is also
 * kept in a shared field that becomes the return value.
 */
package com.evdetra.sdk.common;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.act.fragment.IndexFragment;
import com.evdetra.sdk.act.fragment.balance.BalanceDetailFragment;
import com.evdetra.sdk.act.fragment.balance.BalanceFragment;
import com.evdetra.sdk.act.fragment.bindcard.BindCardFragment;
import com.evdetra.sdk.act.fragment.bindcard.BindVerifyFragment;
import com.evdetra.sdk.act.fragment.bindcard.CardDetailFragment;
import com.evdetra.sdk.act.fragment.bindcard.CardFragment;
import com.evdetra.sdk.act.fragment.bindcard.SelectCardTypeFragment;
import com.evdetra.sdk.act.fragment.bindcard.WithDrawBindCardFragment;
import com.evdetra.sdk.act.fragment.changepwd.ForgetVerifyFragment;
import com.evdetra.sdk.act.fragment.changepwd.ModifiedPasswordFragment;
import com.evdetra.sdk.act.fragment.changepwd.RememberVerifyFragment;
import com.evdetra.sdk.act.fragment.changepwd.SetPassWordAginFragment;
import com.evdetra.sdk.act.fragment.changepwd.SetPassWordFragment;
import com.evdetra.sdk.act.fragment.changepwd.VerifyPayPwdFragment;
import com.evdetra.sdk.act.fragment.changepwd.VerifyStatusFragment;
import com.evdetra.sdk.act.fragment.common.AgreementFragment;
import com.evdetra.sdk.act.fragment.common.ErrorFragment;
import com.evdetra.sdk.act.fragment.common.OpenAccountFragment;
import com.evdetra.sdk.act.fragment.pay.DepositResultFragment;
import com.evdetra.sdk.act.fragment.pay.InputPayPswFragment;
import com.evdetra.sdk.act.fragment.pay.NewSelectPayFragment;
import com.evdetra.sdk.act.fragment.pay.OffLinePayFragment;
import com.evdetra.sdk.act.fragment.pay.OffLinePayResultFragment;
import com.evdetra.sdk.act.fragment.pay.PayResultFragment;
import com.evdetra.sdk.act.fragment.pay.SelectPayFragment;
import com.evdetra.sdk.act.fragment.pay.SelectPayToolsFragment;
import com.evdetra.sdk.act.fragment.pay.VerifyPayCodeFragment;
import com.evdetra.sdk.act.fragment.pay.VerifyPayFragment;
import com.evdetra.sdk.act.fragment.pay.VerifyPayPassWordFragment;
import com.evdetra.sdk.act.fragment.realname.MangerRealNameAuthFragment;
import com.evdetra.sdk.act.fragment.realname.RealNameAuthFragment;
import com.evdetra.sdk.act.fragment.realname.RealNameCheckVerifyCodeFragment;
import com.evdetra.sdk.act.fragment.realname.SignAgmtFragment;
import com.evdetra.sdk.act.fragment.recharge.RechargeFragment;
import com.evdetra.sdk.act.fragment.recharge.RechargeResultFragment;
import com.evdetra.sdk.act.fragment.withdraw.SelectCardFragment;
import com.evdetra.sdk.act.fragment.withdraw.WithdrawFragment;
import com.evdetra.sdk.act.fragment.withdraw.WithdrawResultFragment;
import com.evdetra.sdk.base.BaseFragment;

/**
 * Final, so the switch cannot be extended by subclassing; adding a page means adding a constant, a
 * cache field and a case here.
 */
public final class FragmentManagerFactory {

    /**
     * Page codes are used as switch case labels in createFragment. Every value here must be a
     * compile-time constant, distinct from all the others and from EvdeTraManager's codes 1001 to
     * 1005 used there; a duplicate fails to compile.
     */
    public static final int SelectCard_Fragment_Param=5005;

    /**
     * Codes from 1010 to 1616 repeat a two-digit pair and belong to agreement, account, error and
     * password pages, while codes 2002 to 9009 repeat a single digit. Only equality matters to the
     * switch, so the numeric order and pattern carry no behavior.
     */
    public static final int SetPassWord_Frament_Param =1616;
    public static final int Agreement_Frament_Param =1010;
    public static final int OpenAccount_Frament_Param =1212;
    public static final int ForgetVerify_Frament_Param =1313;
    public static final int RememberVerify_Frament_Param =1414;
    public static final int SetPassWordAgin_Frament_Param =1515 ;
    public static final int Error_Frament_Param=1111;
    public static final int VerifyPayPassWord_Fragment_Param=7007;
    public static final int WithdrawResult_Fragment_Param=8008;
    public static final int SelectCardType_Frament_Param=9009;
    public static final int RechargeResult_Fragment_Param=4004;
    public static final int BindVerify_Fragment_Param=3003;
    public static final int BindCard_Fragment_Param=2002;


    public static final int VerifyPay_Fragment_Param=6006;

    /**
     * From 1617 the codes run one by one up to 1635, directly after SetPassWord's 1616, so the
     * next free number in this run is 1636.
     */
    public static final int VeriyPayCode_Frament_Param =1617;
    public static final int RealNameAuth_Fragment_Parm =1618;
    public static final int Card_Fragment_Parm=1619;
    public static final int Balance_Fragment_Parm=1620;
    public static final int Balance_Detail_Fragment_Parm =1621 ;
    public static final int WithDraw_BindCard_Fragment_Parm =1622 ;
    public static final int Verify_Status_Fragment_Parm =1623 ;
    public static final int New_SelectPay_Fragment_Parm =1624 ;
    public static final int Select_PayTools_Fragment_Parm=1625;
    public static final int Input_PayPsw_Fragment_Parm=1626;
    public static final int Pay_Result_Fragment_Parm=1627;
    public static final int Offline_PayFragment_Parm=1628;
    public static final int Offline_PayFragment_Result_Fragment_Parm=1629;
    public static final int Card_Detial_fragment_Parm=1630;
    public static final int Verify_PayPwd_fragment_Parm=1631;
    public static final int Manger_RealNameAuth_Fragment_Parm=1632;
    public static final int RealName_Check_VerifyCode_Fragment_Parm=1633;
    public static final int Deposit_Result_Fragment_Parm=1634;
    public static final int Sign_Agmt_Fragment_Parm=1635;


    /**
     * Holds whichever fragment the most recent matching createFragment call chose. It is written
     * only inside a matching case, so a code with no case returns this leftover value: null if
     * nothing has matched yet, otherwise the previous page.
     */
    private BaseFragment baseFragment;

    /**
     * One cache field per page. Each is null until its code is first requested and is reused after
     * that. A page's fragment object, with whatever state it holds, therefore survives across
     * navigations for as long as the singleton lives, unless createFragment is called with isReset
     * true for that code.
     */
    private BindCardFragment bindCardFragment;
    private BindVerifyFragment bindVerifyFragment;
    private SelectCardTypeFragment selectCardTypeFragment;
    private RechargeResultFragment rechargeResultFragment;
    private WithdrawResultFragment withdrawResultFragment;
    private VerifyPayPassWordFragment verifyPayPassWordFragment;
    private RechargeFragment rechargeFragment;
    private SelectPayFragment selectPayFragment;
    private IndexFragment indexFragment;
    private SelectCardFragment selectCardFragment;
    private ModifiedPasswordFragment modifiedPasswordFragment;
    private WithdrawFragment withdrawFragment;
    private AgreementFragment agreementFragment;
    private OpenAccountFragment openAccountFragment;
    private ForgetVerifyFragment forgetVerifyFragment;
    private RememberVerifyFragment rememberVerifyFragment;
    private SetPassWordAginFragment setPassWordAginFragment;
    private ErrorFragment errorFragment;
    private VerifyPayFragment verifyPayFragment;


    //设置支付密码
    private SetPassWordFragment setPassWordFragment;
    private VerifyPayCodeFragment verifyPayCodeFragment;

    private RealNameAuthFragment realNameAuthFragment;
    //银行卡
    private CardFragment cardFragment;
    //余额
    private BalanceFragment balanceFragment;
    private BalanceDetailFragment balanceDetailFragment;
    private WithDrawBindCardFragment withDrawBindCardFragment;
    private VerifyStatusFragment verifyStatusFragment;
    private NewSelectPayFragment newSelectPayFragment;
    private SelectPayToolsFragment selectPayToolsFragment;
    private InputPayPswFragment inputPayPswFragment;
    private PayResultFragment payResultFragment;
    private OffLinePayFragment offLinePayFragment;
    private OffLinePayResultFragment offLinePayResultFragment;
    private CardDetailFragment cardDetailFragment;
    private VerifyPayPwdFragment verifyPayPwdFragment;
    private MangerRealNameAuthFragment mangerRealNameAuthFragment;
    private RealNameCheckVerifyCodeFragment realNameCheckVerifyCodeFragment;
    private DepositResultFragment depositResultFragment;
    private SignAgmtFragment signAgmtFragment;


    /**
     * The one shared factory, created on the first Builder call and assigned nowhere else, so
     * every cached fragment below stays referenced for as long as the class stays loaded.
     */
    private static FragmentManagerFactory _instance=null;

    /**
     * 获取 Builder 对象
     */
    public static FragmentManagerFactory Builder(){
        // Locking on the class object turns the null check and the assignment into one step, so
        // two threads calling Builder at once cannot each build a factory with its own cache. Only
        // this accessor is guarded; createFragment takes no lock.
        synchronized (FragmentManagerFactory.class) {
            if (_instance == null) {
                _instance = new FragmentManagerFactory();
            }
            // Returned inside the lock, so a caller on another thread sees the fully constructed
            // instance.
            return _instance;
        }
    }

    /**
     * 根绝所需的Fragment创建不同的页面
     * @param fragmentName
     */
    public BaseFragment createFragment(int fragmentName) {
        // Passes isReset false, so repeated calls with the same code return the cached instance;
        // for example, two calls with 2002 yield the same BindCardFragment object.
        return createFragment(fragmentName, false);
    }

    /**
     * Picks the case whose label equals the code and builds a new fragment when that page's field
     * is still null or isReset is true. It stores the fragment in the field and in baseFragment,
     * then returns it. With isReset true the field is overwritten, so the factory no longer refers
     * to the earlier instance. Trace: createFragment(1620) builds a BalanceFragment, a second
     * createFragment(1620) returns that same object, and createFragment(1620, true) returns a new
     * BalanceFragment that replaces the first in the cache.
     */
    public BaseFragment createFragment(int fragmentName, boolean isReset) {
        switch (fragmentName) {
            case SelectCard_Fragment_Param:
                // The null test makes construction lazy; the isReset test forces a fresh object
                // even when one is cached. Every case below follows this same check, store and
                // break pattern.
                if (selectCardFragment == null || isReset) {
                    selectCardFragment = new SelectCardFragment();
                }
                baseFragment = selectCardFragment;
                break;
            case BindCard_Fragment_Param:
                if (bindCardFragment == null || isReset) {
                    bindCardFragment = new BindCardFragment();
                }
                baseFragment = bindCardFragment;
                break;
            case BindVerify_Fragment_Param:
                if (bindVerifyFragment == null || isReset) {
                    bindVerifyFragment = new BindVerifyFragment();
                }
                baseFragment = bindVerifyFragment;
                break;
            case SelectCardType_Frament_Param:
                if (selectCardTypeFragment == null || isReset) {
                    selectCardTypeFragment = new SelectCardTypeFragment();
                }
                baseFragment = selectCardTypeFragment;
                break;
            // The result pages for recharge (4004), withdraw (8008), pay (1627), offline pay
            // (1629) and deposit (1634) are cached like every other page, so a result page shown
            // twice reuses the same object unless it is reset.
            case RechargeResult_Fragment_Param:
                if (rechargeResultFragment == null || isReset) {
                    rechargeResultFragment = new RechargeResultFragment();
                }
                baseFragment = rechargeResultFragment;
                break;
            case WithdrawResult_Fragment_Param:
                if (withdrawResultFragment == null || isReset) {
                    withdrawResultFragment = new WithdrawResultFragment();
                }
                baseFragment = withdrawResultFragment;
                break;
            case VerifyPayPassWord_Fragment_Param:
                if (verifyPayPassWordFragment == null || isReset) {
                    verifyPayPassWordFragment = new VerifyPayPassWordFragment();
                }
                baseFragment = verifyPayPassWordFragment;
                break;
            // Codes 1001 to 1005 are EvdeTraManager's: the index, recharge, select pay, withdraw
            // and modified password pages.
            case EvdeTraManager.Index_Frament_Param:
                if (indexFragment == null || isReset) {
                    indexFragment = new IndexFragment();
                }
                baseFragment = indexFragment;
                break;
            case EvdeTraManager.Recharge_Fragment_Param:
                if (rechargeFragment == null || isReset) {
                    rechargeFragment = new RechargeFragment();
                }
                baseFragment = rechargeFragment;
                break;
            case EvdeTraManager.SelectPay_Fragment_Param:
                if (selectPayFragment == null || isReset) {
                    selectPayFragment = new SelectPayFragment();
                }
                baseFragment = selectPayFragment;
                break;
            case EvdeTraManager.Withdraw_Fragment_Param:
                if (withdrawFragment == null || isReset) {
                    withdrawFragment = new WithdrawFragment();
                }
                baseFragment = withdrawFragment;
                break;
            case EvdeTraManager.ModifiedPassWord_Frament_Param:
                if (modifiedPasswordFragment == null || isReset) {
                    modifiedPasswordFragment = new ModifiedPasswordFragment();
                }
                baseFragment = modifiedPasswordFragment;
                break;
            case SetPassWordAgin_Frament_Param:
                if (setPassWordAginFragment == null || isReset) {
                    setPassWordAginFragment = new SetPassWordAginFragment();
                }
                baseFragment = setPassWordAginFragment;
                break;
            case Agreement_Frament_Param:
                if (agreementFragment == null || isReset) {
                    agreementFragment = new AgreementFragment();
                }
                baseFragment = agreementFragment;
                break;
            case OpenAccount_Frament_Param:
                if (openAccountFragment == null || isReset) {
                    openAccountFragment = new OpenAccountFragment();
                }
                baseFragment = openAccountFragment;
                break;
            case ForgetVerify_Frament_Param:
                if (forgetVerifyFragment == null || isReset) {
                    forgetVerifyFragment = new ForgetVerifyFragment();
                }
                baseFragment = forgetVerifyFragment;
                break;
            case RememberVerify_Frament_Param:
                if (rememberVerifyFragment == null || isReset) {
                    rememberVerifyFragment = new RememberVerifyFragment();
                }
                baseFragment = rememberVerifyFragment;
                break;
            case Error_Frament_Param:
                if (errorFragment == null || isReset) {
                    errorFragment = new ErrorFragment();
                }
                baseFragment = errorFragment;
                break;
            // Several verify pages have separate codes and separate cache fields: 6006, 7007,
            // 1617, 1623 and 1631. Resetting one leaves the others untouched.
            case VerifyPay_Fragment_Param:
                if (verifyPayFragment == null || isReset) {
                    verifyPayFragment = new VerifyPayFragment();
                }
                baseFragment = verifyPayFragment;
                break;
            case VeriyPayCode_Frament_Param:
                if (verifyPayCodeFragment == null || isReset) {
                    verifyPayCodeFragment = new VerifyPayCodeFragment();
                }
                baseFragment = verifyPayCodeFragment;
                break;
            case SetPassWord_Frament_Param:
                if (setPassWordFragment == null || isReset) {
                    setPassWordFragment = new SetPassWordFragment();
                }
                baseFragment = setPassWordFragment;
                break;
            case RealNameAuth_Fragment_Parm:
                if (realNameAuthFragment == null || isReset) {
                    realNameAuthFragment = new RealNameAuthFragment();
                }
                baseFragment = realNameAuthFragment;
                break;
            // The bank card list (1619) and card detail (1630) pages are separate entries, as are
            // the binding pages 2002, 3003 and 9009, so each keeps its own instance.
            case Card_Fragment_Parm:
                if (cardFragment == null || isReset) {
                    cardFragment = new CardFragment();
                }
                baseFragment = cardFragment;
                break;
            case Balance_Fragment_Parm:
                if (balanceFragment == null || isReset) {
                    balanceFragment = new BalanceFragment();
                }
                baseFragment = balanceFragment;
                break;
            case Balance_Detail_Fragment_Parm:
                if (balanceDetailFragment == null || isReset) {
                    balanceDetailFragment = new BalanceDetailFragment();
                }
                baseFragment = balanceDetailFragment;
                break;
            case WithDraw_BindCard_Fragment_Parm:
                if (withDrawBindCardFragment == null || isReset) {
                    withDrawBindCardFragment = new WithDrawBindCardFragment();
                }
                baseFragment = withDrawBindCardFragment;
                break;
            case Verify_Status_Fragment_Parm:
                if (verifyStatusFragment == null || isReset) {
                    verifyStatusFragment = new VerifyStatusFragment();
                }
                baseFragment = verifyStatusFragment;
                break;
            // New select pay (1624) and EvdeTraManager's select pay code each keep their own
            // instance, so requesting one never returns or resets the other.
            case New_SelectPay_Fragment_Parm:
                if (newSelectPayFragment == null || isReset) {
                    newSelectPayFragment = new NewSelectPayFragment();
                }
                baseFragment = newSelectPayFragment;
                break;
            case Select_PayTools_Fragment_Parm:
                if (selectPayToolsFragment == null || isReset) {
                    selectPayToolsFragment = new SelectPayToolsFragment();
                }
                baseFragment = selectPayToolsFragment;
                break;
            case Input_PayPsw_Fragment_Parm:
                if (inputPayPswFragment == null || isReset) {
                    inputPayPswFragment = new InputPayPswFragment();
                }
                baseFragment = inputPayPswFragment;
                break;
            case Pay_Result_Fragment_Parm:
                if (payResultFragment == null || isReset) {
                    payResultFragment = new PayResultFragment();
                }
                baseFragment = payResultFragment;
                break;
            case Offline_PayFragment_Parm:
                if (offLinePayFragment == null || isReset) {
                    offLinePayFragment = new OffLinePayFragment();
                }
                baseFragment = offLinePayFragment;
                break;
            case Offline_PayFragment_Result_Fragment_Parm:
                if (offLinePayResultFragment == null || isReset) {
                    offLinePayResultFragment = new OffLinePayResultFragment();
                }
                baseFragment = offLinePayResultFragment;
                break;
            case Card_Detial_fragment_Parm:
                if (cardDetailFragment == null || isReset) {
                    cardDetailFragment = new CardDetailFragment();
                }
                baseFragment = cardDetailFragment;
                break;
            case Verify_PayPwd_fragment_Parm:
                if (verifyPayPwdFragment == null || isReset) {
                    verifyPayPwdFragment = new VerifyPayPwdFragment();
                }
                baseFragment = verifyPayPwdFragment;
                break;
            // The real-name pages 1618, 1632 and 1633 and the sign agreement page 1635 are cached
            // independently, even though they are requested in related flows.
            case Manger_RealNameAuth_Fragment_Parm:
                if (mangerRealNameAuthFragment == null || isReset) {
                    mangerRealNameAuthFragment = new MangerRealNameAuthFragment();
                }
                baseFragment = mangerRealNameAuthFragment;
                break;
            case RealName_Check_VerifyCode_Fragment_Parm:
                if (realNameCheckVerifyCodeFragment == null || isReset) {
                    realNameCheckVerifyCodeFragment = new RealNameCheckVerifyCodeFragment();
                }
                baseFragment = realNameCheckVerifyCodeFragment;
                break;
            case Deposit_Result_Fragment_Parm:
                if (depositResultFragment == null || isReset) {
                    depositResultFragment = new DepositResultFragment();
                }
                baseFragment = depositResultFragment;
                break;
            case Sign_Agmt_Fragment_Parm:
                if (signAgmtFragment == null || isReset) {
                    signAgmtFragment = new SignAgmtFragment();
                }
                baseFragment = signAgmtFragment;
                break;
        }
        // With no default branch, an unmatched code returns baseFragment unchanged. For example,
        // code 0 on a fresh factory returns null, while after a call with 1010 it returns that
        // AgreementFragment again.
        return baseFragment;
    }

}
