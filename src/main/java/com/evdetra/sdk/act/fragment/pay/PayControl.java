/*
 * Drives the pages shown after a deposit or recharge order is placed. payFinishFlow starts a
 * payment query for SelectPayFragment.orderId when the order code is "000". queryFinishFlow and
 * queryPayFinishFlow take a query result and do one of three things: open a result page, retry
 * after one second while the shared mergeCount is above zero, or follow a failure path. The single
 * instance keeps mergeCount and the display amount between calls, so callers must refill
 * mergeCount with setMergeCount before a new round of retries. Page routing reads the static
 * page_source of SelectPayFragment.
 */
package com.evdetra.sdk.act.fragment.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.control.EvdeTraManagerControl;
import com.evdetra.sdk.dialog.DialogProgressUtils;
import com.evdetra.sdk.model.orderpay.RealResultPayOrder;
import com.evdetra.sdk.service.EvdeTraResultCode;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.net.HttpCloseApi;

/**
 * <p>
 *     支付流程通用处理
 * </p>
 */
public class PayControl {
    /**
     * Created lazily under the class lock in getInstance, so every caller shares its handlers,
     * retry count and amount.
     */
    private static PayControl instance;
    /**
     * Amount text put into the deposit result bundle as "pay_amount".
     * SelectPayFragment.refreshView sets it to the order amount rounded down to two decimals.
     */
    private java.lang.String amount;
    PayControlHelper helper = new PayControlHelper();

    /**
     * Subclass of HttpCloseApi whose override only forwards to the parent, so PayControl reaches
     * the query through this helper instance.
     */
    class PayControlHelper extends HttpCloseApi{
        @Override
        protected void queryMerge(String queryMerge) {
            super.queryMerge(queryMerge);
        }
    }

    private PayControl() {
    }

    public static PayControl getInstance(){
        synchronized (PayControl.class) {
            if (instance == null) {
                instance = new PayControl();
            }
            return instance;
        }
    }

    //下单后对页面的处理
    public void payFinishFlow(java.lang.String code, int pageSource, String msg){

        // A "000" code starts the first payment query, which does not use up a retry. Any other
        // code opens the error page only for the recharge and outside-SDK sources and is ignored
        // otherwise. The error page receives SelectPayFragment.page_source, not the pageSource
        // argument.
        if("000".equals(code)){
            helper.queryMerge(SelectPayFragment.orderId + "");
        }else if(pageSource == EvdeTraManager.Recharge_Fragment_Param || pageSource == EvdeTraManager.Out_Sdk_Param){
            skipErrorPage(SelectPayFragment.page_source, msg);
        }
    }

    //错误页面;
    public void skipErrorPage(int pageSource, String msg){
        // Opens the error fragment with the page source and message under "page_source_param" and
        // "pay_error_param".
        Bundle bundle = new Bundle();
        bundle.putInt("page_source_param", pageSource);
        bundle.putString("pay_error_param", msg);
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Error_Frament_Param, bundle);
    }

    /**
     * Retries left for a "111" answer, shared by both handlers. Each delayed query uses one. It
     * starts at 5 and only setMergeCount refills it, so it must be reset before the next order.
     */
    private int mergeCount = 5;
    /**
     * Retry handler for queryFinishFlow. A no-argument Handler posts to the Looper of the thread
     * that first built PayControl. On each message it queries SelectPayFragment.orderId again and
     * uses one retry.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            helper.queryMerge("" + SelectPayFragment.orderId);
            mergeCount--;
        }
    };
    /**
     * Retry handler for queryPayFinishFlow. It queries with msg.arg1, which that method fills with
     * its pageSource argument, and uses one retry.
     */
    private Handler mPayHanlder = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            helper.queryMerge(msg.arg1 + "");
            mergeCount--;
        }
    };

    //查询之后对页面的处理
    public void queryFinishFlow(RealResultPayOrder moreMergeOut, String msg) {

        // A "000" answer closes the progress dialog and opens the result page for the current
        // source. The outside-SDK source gets the stored query JSON, the amount and code "000".
        // The recharge source gets the success amount from the answer. Other sources only close
        // the dialog.
        if(moreMergeOut != null && "000".equals(moreMergeOut.responseCode)){
            DialogProgressUtils.getInstance(EvdeTraManager.currentActivity).dismiss();
            if(SelectPayFragment.page_source == EvdeTraManager.Out_Sdk_Param) {
                KeyBoardManager.closeKeyBoard(EvdeTraManager.currentActivity);

                Bundle bundle = new Bundle();
                bundle.putString("pay_return", DataManager.getInstance().getQueryMergeJson());
                bundle.putString("pay_amount", amount);
                bundle.putString("code", "000");
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Deposit_Result_Fragment_Parm, bundle);
            }else if(SelectPayFragment.page_source == EvdeTraManager.Recharge_Fragment_Param) {

                Bundle bundle = new Bundle();
                bundle.putString("recharge_amount_param", moreMergeOut.getSuccAmount().toString());
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.RechargeResult_Fragment_Param, bundle);
            }
        }else if(moreMergeOut != null && "111".equals(moreMergeOut.responseCode) && mergeCount > 0){

            //延迟1s后继续查询,暂定5次;
            handler.sendEmptyMessageDelayed(0, 1000L);
        }else{
            // Reached for a null result, for any code other than "000" or "111", or for "111" once
            // mergeCount is 0. If every "111" answer is fed back here, mergeCount 5 allows five
            // delayed queries (5 down to 0), and the sixth "111" lands here.
            DialogProgressUtils.getInstance(EvdeTraManager.currentActivity).dismiss();
            // queryFailFlow reports or shows the failure first, then the error page opens for
            // every page source except 1000, which already shows its result page.
            queryFailFlow(SelectPayFragment.page_source, moreMergeOut != null ? moreMergeOut.responseMsg : null);
            if(SelectPayFragment.page_source != EvdeTraManager.Out_Sdk_Param) {
                skipErrorPage(SelectPayFragment.page_source, "query_pay_param");
            }
        }
   }

    /**
     * Shorthand for the two-argument form with a null msg.
     */
    public void queryFinishFlow(RealResultPayOrder moreMergeOut) {
        queryFinishFlow(moreMergeOut, null);
    }


    //支付查询跳转支付结果页面
    public void queryPayFinishFlow(RealResultPayOrder moreMergeOut,int pageSource) {
        // Success path for the pay result page: it closes the dialog and keyboard and passes code
        // "000" and the answer's message to PayResultFragment.
        if(moreMergeOut != null && "000".equals(moreMergeOut.responseCode)){
            DialogProgressUtils.getInstance(EvdeTraManager.currentActivity).dismiss();
                KeyBoardManager.closeKeyBoard(EvdeTraManager.currentActivity);
                Bundle bundle = new Bundle();
                bundle.putString("code", moreMergeOut.responseCode);
                bundle.putString("msg", moreMergeOut.responseMsg);
                bundle.putString("code", "000");
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Pay_Result_Fragment_Parm, bundle);
        }else if(moreMergeOut != null && "111".equals(moreMergeOut.responseCode) && mergeCount > 0){
            // pageSource travels in arg1 so the retry handler can query with it after the
            // one-second delay.
            Message message = mPayHanlder.obtainMessage();
            message.arg1 = pageSource;
            //延迟1s后继续查询,暂定5次;
            mPayHanlder.sendMessageDelayed(message, 1000L);
        }else{
            //查询失败跳转支付结果页
            DialogProgressUtils.getInstance(EvdeTraManager.currentActivity).dismiss();
            // Failure also goes to the pay result page. With a null result both code and msg are
            // null, and any code other than "000" shows the failure layout there.
            Bundle bundle = new Bundle();
            bundle.putString("code", moreMergeOut != null ? moreMergeOut.responseCode : null);
            bundle.putString("msg", moreMergeOut != null ? moreMergeOut.responseMsg : null);
            FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Pay_Result_Fragment_Parm, bundle);
        }
    }

    public void queryFailFlow(int pagesource, String msg) {
        // Outside-SDK failures open the deposit result page with code "999". Recharge failures are
        // reported through setEjuResult with RECHARGE_FAIL_CODE, the message and the stored query
        // JSON. Other sources get nothing here.
        if(pagesource == EvdeTraManager.Out_Sdk_Param){
            KeyBoardManager.closeKeyBoard(EvdeTraManager.currentActivity);

            Bundle bundle = new Bundle();
            bundle.putString("pay_return", DataManager.getInstance().getQueryMergeJson());
            bundle.putString("pay_amount", amount);
            bundle.putString("code", "999");
            FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Deposit_Result_Fragment_Parm, bundle);
        }else if(pagesource == EvdeTraManager.Recharge_Fragment_Param){
            EvdeTraManagerControl.getInstance().setEjuResult(EvdeTraResultCode.RECHARGE_FAIL_CODE.getCode(),
                    msg, DataManager.getInstance().getQueryMergeJson());
        }
    }

    /**
     * Refills the retry count that both query flows check before scheduling another query.
     */
    public void setMergeCount(int mergeCount){
        this.mergeCount = mergeCount;
    }
    public void setAmount(java.lang.String amount) {
        this.amount = amount;
    }
}
