/*
 * Singleton facade over HttpCloseApi that starts the SDK and routes results back to the host app.
 * initSdk(SdkInitLister) adapts the HTTP callback to the listener and records StartIng in
 * DataManager. initSdkState and sdkSateDealWith read that shared state to decide whether to show a
 * progress dialog or switch activity. judgeParam checks a config builder before a call, and the
 * two result setters forward outcomes to callbacks held by EvdeTraManager's builders.
 */
package com.evdetra.sdk.control;

import android.content.Context;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.SdkState;
import com.evdetra.sdk.common.SelectPayConfig;
import com.evdetra.sdk.dialog.DialogProgressUtils;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.model.ResultQueryId;
import com.evdetra.sdk.model.ResultQueryMemberId;
import com.evdetra.sdk.service.EvdeTraConfigBuilder;
import com.evdetra.sdk.service.IEvdeTraResult;
import com.evdetra.sdk.service.SdkInitLister;
import com.evdetra.sdk.utils.ActivityUtil;
import com.evdetra.sdk.utils.LogUtil;
import com.evdetra.sdk.utils.net.HttpCloseApi;
import com.evdetra.sdk.utils.net.ResultCallImpl;

public class EvdeTraManagerControl extends HttpCloseApi {

    public static final int Request_Delayed_Time = 60000;

    private EvdeTraManagerControl() {
    }

    private static EvdeTraManagerControl instance;


    /**
     * Creates the instance lazily inside the class lock, so concurrent first callers still share
     * one object.
     */
    public static EvdeTraManagerControl getInstance() {
        synchronized (EvdeTraManagerControl.class) {
            if (instance == null) {
                instance = new EvdeTraManagerControl();
            }
            return instance;
        }
    }

    /**
     * These overrides only delegate to HttpCloseApi, which makes the inherited calls reachable
     * through this singleton.
     */
    @Override
    public void initSdk(ResultCallImpl<ResultQueryId> callback) {
        super.initSdk(callback);
    }

    @Override
    public void CreateOrder(String orderNo, String token, ResultCallImpl<ResultOrder> callback) {
        super.CreateOrder(orderNo, token, callback);
    }

    @Override
    public void queryMerge(String orderNo, ResultCallImpl<String> callback) {
        super.queryMerge(orderNo, callback);
    }

    @Override
    public void queryByMemberIdNoProgress(ResultCallImpl<ResultQueryMemberId> callback) {
        super.queryByMemberIdNoProgress(callback);
    }

    /**
     * 初始化SDK
     */
    public void initSdk(final SdkInitLister listener) {
        // Adapts the HTTP callback to the listener: start, success and failure map to initStart,
        // initSucess and initFail, and only onStart writes SDK state here.
        initSdk(new ResultCallImpl<ResultQueryId>() {
            @Override
            public void onStart() {
                super.onStart();
                listener.initStart();
                // Marks init as running, so initSdkState shows the progress dialog while the
                // request is out.
                DataManager.getInstance().setStartSdk(SdkState.StartIng);
            }

            @Override
            public void onNext(ResultQueryId resultQueryId) {
                listener.initSucess();
            }

            @Override
            public void onError(BaseModel apiException) {
                super.onError(apiException);
                listener.initFail();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Prefers the config builder's context for the dialog and falls back to the main
                // builder's context when there is no config builder.
                if (EvdeTraManager.getInstance().getConfigBuilder() != null) {
                    DialogProgressUtils.getInstance(EvdeTraManager.getInstance().getConfigBuilder().getContext()).dismiss();
                } else if (EvdeTraManager.getInstance().getBuilder().getContext() != null) {
                    DialogProgressUtils.getInstance(EvdeTraManager.getInstance().getBuilder().getContext()).dismiss();
                }
            }
        });
    }

    /**
     * 调用SDK状态
     */
    public void initSdkState(Context context) {
        // Shows the progress dialog only while init has failed or is still running; in the success
        // state nothing is shown.
        if ((DataManager.getInstance().getSdkState() == SdkState.Fail) || (DataManager.getInstance().getSdkState() == SdkState.StartIng)) {
            DialogProgressUtils.getInstance(context).showDialog();
        }
    }

    /**
     * 调用SDK状态值处理
     */
    public void sdkSateDealWith() {
        // Switches activity only after a successful start; in any other state the call does
        // nothing.
        if (DataManager.getInstance().getSdkState() == SdkState.StartSuccess) {
            ActivityUtil.switchTo(EvdeTraManager.getInstance().getConfigBuilder().getContext());
        }
    }

    /**
     * 调用SDK时填入参数判断
     */
    public boolean judgeParam(EvdeTraConfigBuilder builder) {
        // Checks the fields in order and stops at the first null, so the log names just that one
        // missing field.
        if (builder.getContext() == null) {
            LogUtil.e("EvdeTraSDK", "Context == NULL");
            return false;
        }
        if (builder.getMemberId() == null) {
            LogUtil.e("EvdeTraSDK", "MemberId == NULL");
            return false;
        }
        if (builder.getPartnerToken() == null) {
            LogUtil.e("EvdeTraSDK", "PartnerToken == NULL");
            return false;
        }
        if (builder.getSignatureKey() == null) {
            LogUtil.e("EvdeTraSDK", "SignatureKey == NULL");
            return false;
        }
        if (builder.getCipherKey() == null) {
            LogUtil.e("EvdeTraSDK", "CipherKey == NULL");
            return false;
        }
        return true;
    }

    /**
     * When no result callback is registered, the code is dropped without any error.
     */
    public void setEjuResult(int code, String msg, String eju_trade_no) {
        IEvdeTraResult result = EvdeTraManager.getInstance().getBuilder().getEvdeTraResult();
        if (result != null) {
            result.callResult(code, msg, eju_trade_no);
        }
    }

    public void setPayResult(String result) {
        // The cast assumes the config builder is a SelectPayConfig; another builder type throws
        // ClassCastException. A null builder or a null pay-result callback skips the forward.
        SelectPayConfig builder = (SelectPayConfig) EvdeTraManager.getInstance().getConfigBuilder();
        if (builder != null) {
            if (builder.getPayResult() != null) {
                builder.getPayResult().payResult(result);
            }
        }
    }

}
