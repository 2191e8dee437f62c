/*
 * Implements the login model. Most requests go through HttpManager with a per-call tag and map a
 * reply with apistatus 1 to onSuccess and anything else to onError. IM authorisation runs on its
 * own thread through DalmeliaManager, and the EvdeTra SDK is set up from keys held in the stored
 * butler user info. Credential getters, setters and the login flag delegate to AccountManager, and
 * clearLoginData delegates to SettingManager. A null callback is allowed: the work still starts
 * and its result is discarded, except in requestAuth, which stops before authenticating.
 */
package com.norleria.butler.butler.login.login.model;

import android.support.v4.content.ContextCompat;

import com.evdetra.sdk.EvdeTraConfiguration;
import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.service.EvdeTraConfigBuilder;
import com.evdetra.sdk.service.SdkInitLister;
import com.norleria.butler.ButlerApplication;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.login.login.bean.ServiceCenterConfigBean;
import com.norleria.butler.butler.login.login.contract.LoginContract;
import com.norleria.butler.butler.login.update.bean.UpdateRequestBean;
import com.norleria.butler.butler.login.update.bean.UpdateResponseBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import matrix.sdk.data.AuthResultData;
import matrix.sdk.message.WChatException;

public class LoginModelImpl extends BaseApiHelper implements LoginContract.LoginModel {

    /**
     * 进行授权
     */
    @Override
    public void requestAuth(final String username, final String password, final DataCallback<AuthResultData> callback) {
        // The blocking SDK call runs on a new thread, so the callback is invoked on that worker
        // thread and callers must not assume the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (callback == null)
                    return;

                try {
                    // Clearing first means each attempt starts without the SDK's cached state.
                    DalmeliaManager.getInstance().clearCache();
                    AuthResultData data = DalmeliaManager.getInstance().getSdk().authUser(username, password, false, 30);
                    // A result without userInfo is treated like bad credentials: error 609 with
                    // the account-or-password message.
                    if (data != null && data.userInfo != null) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError(609, ResourceHelper.getString(R.string.error_account_or_password));
                    }
                } catch (WChatException e) {
                    // SDK errors keep their own status code and message. Any other exception
                    // collapses to the same 609 error as a missing userInfo, so the caller cannot
                    // tell the two apart.
                    callback.onError(e.getStatusCode(), e.getMessage());
                } catch (Exception e2) {
                    callback.onError(609, ResourceHelper.getString(R.string.error_account_or_password));
                }
            }
        }).start();
    }

    /**
     * 获取客服中心配置
     */
    public void getServiceCenterConfig(final DataCallback<ServiceCenterConfigBean> callback) {
        // This method is not part of LoginModel, so callers must hold a LoginModelImpl. Unlike the
        // other requests, an error reply reports result.error_code rather than responseCode.
        HttpManager.getInstance().request("TAG://getServiceCenterConfig", 0, HttpManager.getInstance().getApiService().getServiceCenterConfig(getMid()),
                new HttpCallback<ServiceCenterConfigBean>() {
                    @Override
                    public void onSuccess(ServiceCenterConfigBean response) {
                        if (callback != null) {
                            if (response.apistatus == 1) {
                                callback.onSuccess(response);
                            } else {
                                callback.onError(response.result.error_code, response.result.error_zh_CN);
                            }
                        }
                    }

                    @Override
                    public void onError(int type, int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }

    /**
     * 易居付初始化
     */
    @Override
    public void checkInitEvdeTra(DataCallback<Boolean> callback) {
        // Reads the SDK keys from the stored butler user info; with no workingKeyVto the callback
        // gets false at once.
        ButlerUserBean.ButlerResultBean butlerResultBean = AccountManager.getInstance().getButlerUserInfo();
        if (butlerResultBean.workingKeyVto!=null){

            final String memberId = butlerResultBean.workingKeyVto.partnerId;
            String signatureKey = butlerResultBean.workingKeyVto.signatureKey;
            String baseUrl = butlerResultBean.workingKeyVto.sdkUrl;
            String cipherKey = butlerResultBean.workingKeyVto.cipherKey;
            // partnerId, signatureKey and cipherKey are required, while sdkUrl is not checked.
            // When any of the three is null the method returns without calling the callback.
            if (cipherKey == null || memberId == null || signatureKey == null) {
                return;
            }
            // Built from the application instance; the partner token is always set to an empty
            // string here, and the style colour comes from colorPrimaryDark.
            EvdeTraConfigBuilder evdeTraConfiguration = new EvdeTraConfiguration(ButlerApplication.getInstance());
            evdeTraConfiguration.setMemberId(memberId);
            evdeTraConfiguration.setSignatureKey(signatureKey);
            evdeTraConfiguration.setCipherKey(cipherKey);
            evdeTraConfiguration.setPartnerToken("");
            evdeTraConfiguration.setBaseUrl(baseUrl);
            evdeTraConfiguration.setStyleColor(ContextCompat.getColor(ButlerApplication.getInstance(), R.color.colorPrimaryDark));

            // Both init outcomes arrive through onSuccess as true or false, so this method never
            // uses onError; initStart does nothing.
            EvdeTraManager.getInstance().init(evdeTraConfiguration, new SdkInitLister() {
                @Override
                public void initStart() {

                }

                @Override
                public void initSucess() {
                    if (callback != null) {
                        callback.onSuccess(true);
                    }
                }

                @Override
                public void initFail() {
                    if (callback != null) {
                        callback.onSuccess(false);
                    }
                }
            });
        }else {
            if (callback != null) {
                callback.onSuccess(false);
            }
        }
    }

    /**
     * 版本检测
     */
    @Override
    public void checkUpdate(final DataCallback<UpdateResponseBean> callback) {

        // The request carries only a fixed version name literal, and the response is handed over
        // as is, without the apistatus check the other requests apply.
        UpdateRequestBean request = new UpdateRequestBean();
        request.version.name = "2.3.8";

        // Sent to the upgrade url from ApiUrls through a separate service instance rather than the
        // default API service.
        HttpManager.getInstance().request("TAG://getUpdateAppCheckData", 0,
                HttpManager.getInstance().createCustomService(ApiUrls.upgradeAppUrl()).checkUpdate(request),
                new HttpCallback<UpdateResponseBean>() {
                    @Override
                    public void onSuccess(UpdateResponseBean response) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(int type, int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }

    /**
     * 获取用户名
     */
    @Override
    public String getLoginUsername() {
        // Both getters pass the value stored by AccountManager through StringUtils.transformBack
        // before returning it.
        return StringUtils.transformBack(AccountManager.getInstance().getLoginUsername());
    }

    /**
     * 获取密码
     */
    @Override
    public String getPassword() {
        return StringUtils.transformBack(AccountManager.getInstance().getPassword());
    }

    /**
     * 获取是否已登陆
     */
    @Override
    public boolean isLogin() {
        return AccountManager.getInstance().isLogin();
    }

    /**
     * Manager内保存用户信息
     */
    @Override
    public void saveButlerUserInfo(String userInfo) {
        AccountManager.getInstance().saveButlerUserInfo(userInfo);
    }

    /**
     * Manager内保存成功登陆信息
     */
    @Override
    public void saveNorleriaUserInfo(String userInfo) {
        AccountManager.getInstance().saveNorleriaUserInfo(userInfo);
    }

    /**
     * Manager内设置是否登陆
     */
    @Override
    public void setLogin(boolean isLogin) {
        AccountManager.getInstance().setLogin(isLogin);
    }

    /**
     * 保存用户名和密码
     */
    @Override
    public void saveLoginCredentials(String username, String password) {
        // Saved as passed; getLoginUsername and getPassword later read them back through
        // transformBack.
        AccountManager.getInstance().saveLoginUsername(username);
        AccountManager.getInstance().savePassword(password);
    }

    /**
     * 清除Setting内相关的session内容
     */
    @Override
    public void clearLoginData() {
        // The only effect here is SettingManager.saveThirtyDayLimit; this method clears nothing in
        // AccountManager.
        SettingManager.getInstance().saveThirtyDayLimit();
    }

    /**
     * 获取用户资料
     */
    @Override
    public void requestLoginInfo(String username, String password, final DataCallback<ButlerUserBean> callback) {
        // The second argument, named password here though the interface calls it authCode, is sent
        // as getLoginInfo's second parameter.
        HttpManager.getInstance().request("TAG://getLoginInfo", 0, HttpManager.getInstance().getApiService().getLoginInfo(username, password),
                new HttpCallback<ButlerUserBean>() {
                    @Override
                    public void onSuccess(ButlerUserBean response) {
                        if (callback != null) {
                            if (response.apistatus == 1) {
                                callback.onSuccess(response);
                            } else {
                                // With no result object, the error falls back to a fixed Chinese
                                // message asking the user to try again later, instead of the empty
                                // message used elsewhere.
                                callback.onError(response.responseCode, response.result != null ? response.result.error_zh_CN : "获取用户信息失败，请稍后再试...");
                            }
                        }
                    }

                    @Override
                    public void onError(int type, int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }

    /**
     * 上传对接信息
     */
    @Override
    public void requestAuthUserData(String body, final DataCallback<BasePostResultBean> callback) {
        // body must already be JSON text; it is sent unchanged with a UTF-8 JSON content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        HttpManager.getInstance().request(TAG, 0, HttpManager.getInstance().getApiService().uploadAuthUserData(requestBody),
                new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean response) {
                        if (callback != null) {
                            if (response.apistatus == 1) {
                                callback.onSuccess(response);
                            } else {
                                // A failed reply goes through this callback's own onError, so the
                                // caller receives responseCode and the message, with requestCode
                                // filling the unused type slot.
                                onError(response.requestCode, response.responseCode,
                                        response.result != null ? response.result.error_zh_CN : "");
                            }
                        }
                    }

                    @Override
                    public void onError(int type, int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }

    /**
     * 提交新密码(验证码校验通过后)
     */
    @Override
    public void submit(String body, final DataCallback<BasePostResultBean> callback) {
        // Posted to modifyPasswordWithoutOldPwd under its own tag, with the same apistatus mapping
        // as requestLoginInfo but an empty message fallback.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        HttpManager.getInstance().request("TAG://submitNewPassword", 0, HttpManager.getInstance().getApiService().modifyPasswordWithoutOldPwd(requestBody),
                new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean response) {
                        if (callback != null) {
                            if (response.apistatus == 1) {
                                callback.onSuccess(response);
                            } else {
                                callback.onError(response.responseCode, response.result != null ? response.result.error_zh_CN : "");
                            }
                        }
                    }

                    @Override
                    public void onError(int type, int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }
}
