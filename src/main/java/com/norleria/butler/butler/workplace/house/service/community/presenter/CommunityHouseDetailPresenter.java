/*
 * Drives a house detail page shown in an embedded web view, plus its share dialog.
 * onPresenterStart reads a detail bean or a house id from the launching Intent. loadDetail either
 * shows the page directly or fetches the detail by id and builds the bean from the response.
 * attachWebView composes the share texts from the bean and loads its url through AgentWeb; share()
 * then fills a ShareBean per target from those texts and from bitmaps taken from the view. The
 * view is cast to Context and Activity, so it must be an Activity, and houseDetail must be set
 * before attachWebView or share run.
 */
package com.norleria.butler.butler.workplace.house.service.community.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.prilania.cysdk.collection.EventCollector;
import com.just.agentweb.AgentWeb;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.community.CommunityHouseDetailBean;
import com.norleria.butler.butler.workplace.bean.community.ShareBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoDetailBean;
import com.norleria.butler.butler.workplace.house.service.community.contract.ShareContract;
import com.norleria.butler.butler.workplace.house.service.community.dialog.ShareDialog;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoContract;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.model.HouseInfoModelImpl;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.io.Serializable;

public class CommunityHouseDetailPresenter implements ShareContract.SharePresenter {
    private ShareContract.ShareView view;
    private Context context;
    private AgentWeb agentWeb;
    /**
     * Comes from the Intent or is built in loadDetail. attachWebView, share and prepareShareInfo
     * dereference it without a null check.
     */
    private CommunityHouseDetailBean houseDetail;
    /**
     * Both bitmaps are filled by share() from the view's drawables and stay null until then.
     */
    private Bitmap shareImage = null;
    private Bitmap miniProgramImage = null;

    /**
     * The three share texts are composed in prepareShareInfo.
     */
    private String shareTitle;
    private String shareContent;
    private String miniProgramTitle;
    private String houseId;
    /**
     * Used only by loadDetail when no bean arrived with the Intent.
     */
    private HouseInfoContract.HouseInfoModel houseInfoRepository;
    private String logTag = "CommunityHouseDetailPresenterIml";

    public CommunityHouseDetailPresenter(ShareContract.ShareView viewImp) {
        this.view = viewImp;
        this.context = (Context) viewImp;
        this.houseInfoRepository = new HouseInfoModelImpl();

    }


    @Override
    public void onPresenterStart() {
        view.setOverlayAlpha(0f);
        Intent intent = ((Activity) context).getIntent();
        // The bean comes from the intent when the caller has it. Otherwise houseId lets loadDetail()
        // fetch the detail.
        Serializable param = intent.getSerializableExtra("intent://param_bean");
        if (param != null) {
            houseDetail = (CommunityHouseDetailBean) param;
        }
        // The id is read even when a bean was supplied. loadDetail uses it only when houseDetail
        // is null.
        houseId = intent.getStringExtra("intent://param_id");
    }

    @Override
    public void onPresenterStop() {
        // agentWeb is still null if attachWebView never ran.
        if (agentWeb != null) {
            agentWeb.destroy();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {


        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // For tel: links the scheme prefix is stripped (for example "tel:12345" becomes
            // "12345"), a dial dialog is shown and the CallWuYe-B event is posted. Returning true
            // stops the web view from loading the link. Any other URL returns false, so the
            // WebView loads it itself.
            if (url.startsWith("tel:")) {
                String phoneStr = url.substring(url.indexOf("tel:") + "tel:".length(), url.length());
                Logger2.infoWithTag("CommunityListingDetailPresenterIml", (Object) ("tel:" + phoneStr));
                Dialogs.showDialPhoneDialog(phoneStr);
                Logger2.info((Object) "小区房源详情拨打电话埋点CallWuYe-B==>");
                EventCollector.getInstance().postEvent("CallWuYe-B", "");
                return true;
            } else {

                return false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload converts the Uri to a string and delegates, so both
            // overloads share the tel: handling.
            return shouldOverrideUrlLoading(view, request.getUrl() + "");
        }
    };

    @Override
    public void attachWebView(ViewGroup layout, WebView webView) {
        // Share texts are composed and the share image load is started before the page loads, so
        // they are ready when share() is called.
        prepareShareInfo();
        // The web view fills the parent layout, uses the default progress indicator, strict
        // security checking and the tel-aware client, and loads houseDetail.url.
        agentWeb = AgentWeb.with((Activity) context)
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebViewClient(webViewClient)
                .setWebView(webView)
                .createAgentWeb()
                .ready()
                .go(houseDetail.url);
    }

    @Override
    public void share() {
        Logger2.debugWithTag(logTag, (Object) "onShare() called");
        Drawable sharePic = view.getIconDrawable();
        Drawable miniProgramPic = view.getQrCodeDrawable();
        // Both drawables must be present, and both are cast to BitmapDrawable. Otherwise the view
        // is asked to load images from houseDetail.url, and this dialog uses whatever bitmaps were
        // set before, which are null on the first call.
        if (sharePic != null && miniProgramPic != null) {
            Logger2.debugWithTag(logTag, (Object) "onShare() called getBitmap ");
            shareImage = ((BitmapDrawable) sharePic).getBitmap();
            miniProgramImage = ((BitmapDrawable) miniProgramPic).getBitmap();
        } else {
            Logger2.debugWithTag(logTag, (Object) "onShare() called setPic");
            view.loadShareImages(houseDetail.url);
        }
        view.showShareDialog(new ShareDialog.ShareDataProvider() {
            @Override
            public ShareBean getShareBean(int target) {
                ShareBean shareBean = new ShareBean();
                shareBean.url = houseDetail.url;
                // Target 1 carries the title, content and share image. Target 0 builds a
                // mini-program path: id "42" with shareType "usedHouse" gives
                // "/pages/houseDetail/index?id=42&type=usedHouse". Any other target gets only the
                // url.
                if (target == 1) {
                    shareBean.title = shareTitle;
                    shareBean.content = shareContent;
                    shareBean.img = shareImage;
                } else if (target == 0) {
                    shareBean.title = miniProgramTitle;
                    shareBean.pagePath = "/pages/houseDetail/index?id=" + houseDetail.id + "&type=" + houseDetail.shareType;
                    shareBean.content = "";
                    shareBean.img = miniProgramImage;
                }
                Logger2.infoWithTag(logTag, (Object) ("分享出去的内容：" + shareBean));
                return shareBean;
            }
        });
    }

    @Override
    public void close() {
        view.closePage();
    }

    @Override
    public void goBack() {
        // back() returns false when the web view has no history to go back to, and the page is
        // closed then. agentWeb must already exist.
        if(!agentWeb.back()){
            view.closePage();
        }
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Key events go to AgentWeb. Without a web view the event is reported as unhandled.
        if (agentWeb != null) {
            return agentWeb.handleKeyEvent(keyCode,event);
        }
        return false;
    }

    /**
     * shareContent joins community, area and price with newlines. miniProgramTitle joins
     * community, room, area and price with spaces. For example, community "A", room "2室1厅", empty
     * area and price "300万" give "A\n300万" and "A 2室1厅 300万".
     */
    private void prepareShareInfo() {
        shareTitle = context.getString(R.string.share_title);
        miniProgramTitle = "";
        shareContent = "";
        if (StringUtils.isNotEmpty(houseDetail.community)) {
            shareContent = shareContent + houseDetail.community;
            miniProgramTitle = miniProgramTitle + houseDetail.community;
        }
        if (StringUtils.isNotEmpty(houseDetail.room)) {
            if (StringUtils.isNotEmpty(miniProgramTitle)) {
                miniProgramTitle = miniProgramTitle + " ";
            }
            miniProgramTitle = miniProgramTitle + houseDetail.room;

        }
        if (StringUtils.isNotEmpty(houseDetail.area)) {
            // Each separator depends on its own text being non-empty.
            if (StringUtils.isNotEmpty(shareContent)) {
                shareContent = shareContent + "\n";
            }
            if (StringUtils.isNotEmpty(miniProgramTitle)) {
                miniProgramTitle = miniProgramTitle + " ";
            }
            shareContent = shareContent + houseDetail.area;
            miniProgramTitle = miniProgramTitle + houseDetail.area;

        }
        if (StringUtils.isNotEmpty(houseDetail.price)) {
            if (StringUtils.isNotEmpty(shareContent)) {
                shareContent = shareContent + "\n";
            }
            if (StringUtils.isNotEmpty(miniProgramTitle)) {
                miniProgramTitle = miniProgramTitle + " ";
            }
            shareContent = shareContent + houseDetail.price;
            miniProgramTitle = miniProgramTitle + houseDetail.price;

        }
        // Share images load from the listing picture here, whereas share() falls back to the page
        // url.
        view.loadShareImages(houseDetail.pic);

    }

    @Override
    public void loadDetail() {
        // A bean from the Intent is shown straight away. With neither a bean nor an id, no state
        // is shown at all.
        if (houseDetail != null) {
            view.showContentState();
            view.showWebPage();
        } else {
            if (StringUtils.isNotEmpty(houseId)) {
                view.showLoading();
                houseInfoRepository.getHouseInfoDetail(houseId, new DataCallback<HouseInfoDetailBean.ResultBean>() {
                    @Override
                    public void onSuccess(HouseInfoDetailBean.ResultBean result) {
                        view.hideLoading();
                        if (result != null) {
                            // Zero counts are left out: room_num 3, hall_num 2 and toilet_num 0
                            // give "3室2厅".
                            StringBuffer buffer = new StringBuffer();
                            if (result.room_num > 0) {
                                buffer.append(result.room_num);
                                buffer.append("室");
                            }
                            if (result.hall_num > 0) {
                                buffer.append(result.hall_num);
                                buffer.append("厅");
                            }
                            if (result.toilet_num > 0) {
                                buffer.append(result.toilet_num);
                                buffer.append("卫");
                            }
                            houseDetail = new CommunityHouseDetailBean();
                            houseDetail.id = result.house_id + "";
                            // shareType feeds the mini-program path. house_way 20 gives
                            // "rentalHouse", and every other value keeps "usedHouse".
                            houseDetail.shareType = "usedHouse";
                            if (result.house_way == 20) {
                                houseDetail.shareType = "rentalHouse";
                            }
                            houseDetail.pic = result.pic_main;
                            houseDetail.community = result.community_name;
                            houseDetail.area = result.area + "";
                            // The price string is the price followed directly by its unit, with no
                            // separator.
                            houseDetail.price = result.price + result.price_unit;
                            houseDetail.url = result.house_detail_h5;
                            houseDetail.room = buffer.toString();
                            // The bean is complete before the view is told to show the page.
                            view.showWebPage();
                            view.showContentState();
                        } else {
                            view.showErrorState();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        view.hideLoading();
                        // 610 shows the retry state. -1 suppresses the message but still shows the
                        // error state.
                        if (errorCode == 610) {
                            view.showRetryState();
                        } else {
                            if (errorCode != -1) {
                                view.showMsg(errorMsg);
                            }
                            view.showErrorState();
                        }
                    }
                });
            }
        }

    }


}
