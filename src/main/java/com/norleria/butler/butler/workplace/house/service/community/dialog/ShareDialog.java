/*
 * Offers two WeChat share targets and a cancel button. A share button first checks that WeChat is
 * installed, then asks the ShareDataProvider for content by type: type 0 sends a mini program card
 * to a chat and type 1 sends a web page to Moments. The dialog closes after sending, or when the
 * provider returns null.
 */
package com.norleria.butler.butler.workplace.house.service.community.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.workplace.bean.community.ShareBean;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.wechat.WeChatShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class ShareDialog extends BaseDialog {

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share_view;
    }

    @Override
    public int getStyleRes() {
        return R.style.style_common_dialog_bottom_in;
    }

    @OnClick({R.id.tv_share_weixin, R.id.tv_share_weixin_friend, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_weixin:
                shareTo(0);
                break;
            case R.id.tv_share_weixin_friend:
                shareTo(1);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    private void shareTo(int type) {
        // Without WeChat only a toast is shown and the dialog stays open.
        if (!isWeChatInstalled(getActivity())) {
            ToastUtils.showShortText(ResourceHelper.getString(R.string.share_no_wei_xin));
            return;
        }

        // The same type number chosen in onClick goes to the provider, so it can return different
        // content for each target.
        ShareBean shareData = dataProvider.getShareBean(type);
        if (shareData == null) {
            dismiss();
            ToastUtils.showShortText(ResourceHelper.getString(R.string.share_content_null));
            return;
        }

        if (type == 0) {
            shareMiniProgram(shareData);
        } else if (type == 1) {
            shareWebPage(shareData);
        }

        dismiss();
    }

    /**
     * Asks the package manager for WeChat's package; the not-found exception is caught and turns
     * into false.
     */
    public boolean isWeChatInstalled(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    private void shareWebPage(ShareBean shareData) {
        new WeChatShare.WebpageShareBuilder().setDesc(shareData.content).setTitle(shareData.title).setThumbnail(shareData.img).setWebpageUrl(shareData.url).build().share(SendMessageToWX.Req.WXSceneTimeline);
    }

    private void shareMiniProgram(ShareBean shareData) {
        // originalId is set as the user name that identifies the mini program, and pagePath is the
        // page opened inside it.
        new WeChatShare.MiniProgramShareBuilder().setDesc(shareData.content).setTitle(shareData.title).setThumbnail(shareData.img).setWebpageUrl(shareData.url).setUserName(originalId).setPath(shareData.pagePath).build().share(SendMessageToWX.Req.WXSceneSession);
    }

    public interface ShareDataProvider {
        ShareBean getShareBean(int type);
    }

    /**
     * Supplied once in the constructor and read on every share.
     */
    private ShareDataProvider dataProvider;

    final String originalId = "gh_placeholder";

    public ShareDialog(Context context, ShareDataProvider shareDataProvider) {
        super(context);
        dataProvider = shareDataProvider;
    }
}
