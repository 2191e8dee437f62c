/*
 * Presenter for checking an express pickup code and then confirming the self-pickup.
 * onPresenterStart reads mid from the launching Activity's intent. verifyCode sends the code with
 * that mid, keeps the reply in checkResult and fills the view's fields. submitPickUp sends the
 * saved code, mid and checkResult.single_id. The calls therefore need this order: start, then a
 * successful verifyCode, then submitPickUp. The view must be an Activity, since it is cast to
 * Context and then Activity.
 */
package com.norleria.butler.butler.workplace.client.service.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norleria.butler.butler.workplace.client.service.bean.ExpressCheckCodeBean;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressCheckCodeContract;
import com.norleria.butler.butler.workplace.client.service.impl.ExpressPickUpImpl;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.StringUtils;

public class CheckCodePresenterImpl implements ExpressCheckCodeContract.Presenter {
    private ExpressCheckCodeContract.View2 view;
    private ExpressCheckCodeContract.Model model;
    private Context context;
    private String mid;
    private String checkCode;
    /**
     * Holds the last reply of verifyCode, which submitPickUp reads for single_id.
     */
    private ExpressCheckCodeBean.ResultBean checkResult;

    public CheckCodePresenterImpl(ExpressCheckCodeContract.View2 view) {
        this.view = view;
        // The view object doubles as the Context, so passing a view that is not a Context fails
        // here with a ClassCastException.
        context = (Context) this.view;
        model = new ExpressPickUpImpl();
    }

    @Override
    public void onPresenterStart() {
        Intent intent = ((Activity) context).getIntent();
        mid = intent.getStringExtra("intent://param_mid");
        view.hideResult();
    }

    @Override
    public void verifyCode(String code) {
        // Null, empty or short codes return at once, with no loading and no change to checkCode or
        // checkResult. For example "123" is ignored, while "1234" is sent.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            return;
        }
        // Kept for submitPickUp, which sends this same code again.
        checkCode = code;
        view.showLoading();
        model.checkCode(code, mid, new DataCallback<ExpressCheckCodeBean.ResultBean>() {
            @Override
            public void onSuccess(ExpressCheckCodeBean.ResultBean data) {
                view.hideLoading();
                // The reply is stored before it is tested, so a null or empty reply also replaces
                // the earlier result.
                checkResult = data;
                // With no reply or an empty single_id only the empty state is shown, and none of
                // the field setters run.
                if (data == null || TextUtils.isEmpty(checkResult.single_id)) {
                    view.showEmptyState();
                } else {
                    view.showContentState();
                    // orEmpty lets a missing field show as empty text instead of passing null to
                    // the view.
                    view.setPickUpNo(StringUtils.orEmpty(checkResult.single_id));
                    view.setPickUpTime(StringUtils.orEmpty(checkResult.time_limit));
                    view.setSource(StringUtils.orEmpty(checkResult.source));
                    view.setUserName(StringUtils.orEmpty(checkResult.receiver));
                    view.setPhoneNumber(StringUtils.orEmpty(checkResult.phone));
                    view.setOrderInfo(StringUtils.orEmpty(checkResult.express));

                    view.setOrderNo(StringUtils.orEmpty(checkResult.order_no));
                }
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                // Errors switch to the error state and also show the server's message.
                view.showErrorState();
                view.showMsg(msg);
            }
        });


    }

    @Override
    public void submitPickUp() {
        view.showLoading();
        // checkCode and checkResult come from the latest verifyCode, and mid comes from the intent
        // read at start.
        model.submitCode(checkCode, mid,
                checkResult.single_id, new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                view.hideLoading();
                // On success the result panel is hidden and the input cleared, but checkCode and
                // checkResult keep their values.
                view.hideResult();
                view.clearInput();
                view.showMsg("自提取件成功");
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showMsg(msg);
            }
        });

    }


    @Override
    public void onPresenterStop() {

    }
}
