/*
 * Provides the workplace screen's model with two asynchronous fetches through HttpManager and one
 * synchronous lookup in AccountManager's butler user info. Both fetches hand the whole reply bean
 * to the DataCallback when apistatus is 1. Otherwise they report an error, preferring the server's
 * error_zh_CN text from result and falling back to a fixed message when result is null. A null
 * DataCallback makes replies no-ops. getServiceCenterName and fetchTopNumbers read fields of
 * getButlerUserInfo() directly, so it must return a non-null object.
 */
package com.norleria.butler.butler.workplace.tab.repository;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.UserMerchantVoBean;
import com.norleria.butler.butler.workplace.bean.housemanager.WorkPlaceTopNumBean;
import com.norleria.butler.butler.workplace.tab.bean.WorkPlaceConfigBean;
import com.norleria.butler.butler.workplace.tab.express.WorkPlaceContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

import java.util.List;

public class WorkPlaceRepository extends BaseApiHelper implements WorkPlaceContract.WorkPlaceModel {

    @Override
    public void fetchWorkPlaceConfig(final DataCallback<WorkPlaceConfigBean> dataCallback) {
        HttpManager.getInstance().request("TAG://getWorkPlaceConfigData", 0,
                HttpManager.getInstance().getButlerApi().getWorkPlaceConfig(
                        getUserId()
                ),
                new HttpCallback<WorkPlaceConfigBean>() {
                    @Override
                    public void onSuccess(WorkPlaceConfigBean workPlaceConfigBean) {
                        if (null != dataCallback) {
                            if (workPlaceConfigBean.apistatus == 1) {
                                // The whole config bean goes to the caller on success, not just
                                // its result.
                                dataCallback.onSuccess(workPlaceConfigBean);
                            } else {
                                if (null != workPlaceConfigBean.result) {
                                    onError(workPlaceConfigBean.requestCode, workPlaceConfigBean.responseCode,
                                            workPlaceConfigBean.result.error_zh_CN);
                                } else {
                                    // This fallback calls dataCallback.onError directly instead of
                                    // this callback's onError; the outcome is the same because
                                    // onError only forwards errorCode and the message.
                                    dataCallback.onError(workPlaceConfigBean.responseCode, "获取工作台配置信息失败,请稍后再试...");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int errorCode, String errMsg) {
                        if (null != dataCallback) {
                            dataCallback.onError(errorCode, errMsg);
                        }
                    }
                }
        );
    }

    @Override
    public String getServiceCenterName() {
        List<UserMerchantVoBean> merchantVoList = AccountManager.getInstance().getButlerUserInfo().userMerchantVoList;
        if (null != merchantVoList && merchantVoList.size() > 0) {
            // More than one merchant yields a fixed label covering all centers, and exactly one
            // yields that merchant's departmentName; for example, a list of 3 returns the label
            // and a list of 1 returns its entry's name.
            return merchantVoList.size() > 1 ? "全部管辖服务中心" :
                    merchantVoList.get(0).departmentName;
        } else {
            // With no merchant list, or an empty one, the user's own departmentName is used.
            return AccountManager.getInstance().getButlerUserInfo().departmentName;
        }
    }

    @Override
    public void fetchTopNumbers(String centerId, String groupId, final DataCallback<WorkPlaceTopNumBean> dataCallback) {
        // Identity comes from three AccountManager values rather than the inherited getUserId, and
        // request receives 1 as its second argument here, where fetchWorkPlaceConfig passes 0.
        HttpManager.getInstance().request("TAG://getTopNum", 1, HttpManager.getInstance().getWorkPlaceApi().getTopNum(
                AccountManager.getInstance().getButlerUserInfo().bgUid,
                AccountManager.getInstance().getPlatformUserId(),
                AccountManager.getInstance().getButlerUserId(),
                centerId + "",
                groupId + ""
        ), new HttpCallback<WorkPlaceTopNumBean>() {
            @Override
            public void onSuccess(WorkPlaceTopNumBean workPlaceTopNumBean) {
                if (null != dataCallback) {
                    if (workPlaceTopNumBean.apistatus == 1) {
                        dataCallback.onSuccess(workPlaceTopNumBean);
                    } else {
                        if (null != workPlaceTopNumBean.result) {
                            onError(workPlaceTopNumBean.requestCode, workPlaceTopNumBean.responseCode,
                                    workPlaceTopNumBean.result.error_zh_CN);
                        } else {
                            // responseCode fills both code arguments, which has no effect on the
                            // result because onError ignores requestCode.
                            onError(workPlaceTopNumBean.responseCode, workPlaceTopNumBean.responseCode, "获取工作台头部配置信息失败,请稍后再试...");
                        }
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, String errMsg) {
                if (null != dataCallback) {
                    dataCallback.onError(errorCode, errMsg);
                }
            }
        });
    }
}
