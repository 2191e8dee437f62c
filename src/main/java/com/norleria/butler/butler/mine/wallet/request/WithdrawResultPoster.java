/*
 * Reports a finished withdrawal to the server. The raw result string is printed to standard output
 * and parsed with fastjson into WithDrawResultBean. Its tradeId and amount, with the current
 * partnerId, go out through HttpManager's createWithdrawCall under the caller's tag and callerId.
 * The outcome is only logged under that tag.
 */
package com.norleria.butler.butler.mine.wallet.request;

import com.alibaba.fastjson.JSON;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.wallet.bean.PostWithDrawInfo2ServerResponseBean;
import com.norleria.butler.butler.mine.wallet.bean.WithDrawResultBean;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.http.request.RequestCallback;
import com.norleria.butler.common.utils.Logger2;

/**
 * 此文件记录和上传提现结果
 */

public class WithdrawResultPoster {

    public static void postWithdrawResult(final String tag, int callerId, String withDrawResult) {
        System.out.println("WithDrawResult=" + withDrawResult);
        // The parsed object's fields are read on the next line, so withDrawResult must parse into
        // a non-null bean.
        WithDrawResultBean result = JSON.parseObject(withDrawResult, WithDrawResultBean.class);
        HttpManager.getInstance().request(tag, callerId,
                HttpManager.getInstance().getApiService().createWithdrawCall(result.tradeId, result.amount, AccountManager.getInstance().getPartnerId()),
                new RequestCallback<PostWithDrawInfo2ServerResponseBean>() {

                    @Override
                    public void onSuccess(PostWithDrawInfo2ServerResponseBean serverResponse) {
                        // Success requires apistatus 1, a non-null result and isSuccess true. Any
                        // other response is passed to onError with -1 and -1, so it is logged the
                        // same way as a network failure.
                        if (serverResponse.apistatus == 1 && serverResponse.result != null && serverResponse.result.isSuccess) {
                            Logger2.infoWithTag(tag, (Object) ("onResponse() called with: response = [" + serverResponse.result.toString() + "]"));
                        } else {
                            onError(-1, -1, "onResponse->获取数据结果显示失败！");
                        }
                    }

                    @Override
                    public void onError(int callerId, int code, String message) {
                        Logger2.errorWithTag(tag, "onFailure() called with: requestCode = [" + callerId + "], responseCode = [" + code + "], message = [" + message + "]");
                    }
                });
    }
}
