/*
 * Shares a property payment mini program card to a WeChat chat, with the QR bitmap as thumbnail
 * and a page path built from the community and city ids given to the constructor. Both share
 * buttons send the same card; the cancel button only closes the dialog.
 */
package com.norleria.butler.butler.workplace.house.service.community.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;

import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.wechat.WeChatShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WorkShareDialog extends BaseDialog {

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share_work_view;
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
        // If WeChat is missing, a toast is shown and the dialog stays open; otherwise it closes
        // after sending.
        if (!isWeChatInstalled(getActivity())) {
            ToastUtils.showShortText(ResourceHelper.getString(R.string.share_no_wei_xin));
            return;
        }
        // The ids are joined in without encoding; for example communityId 12 and cityId 3 give
        // pages/propertyPay/index?communityId=12&cityId=3&source=QR_CODE, and a null id appears as
        // the text null.
        String path = "pages/propertyPay/index?communityId="+communityId+"&cityId="+cityId+"&source=QR_CODE";
        shareMiniProgramCard(path, qrBitmap,"物业缴费");

        dismiss();
    }

    /**
     * Returns false when the package manager has no WeChat package, after printing the caught
     * exception.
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

    private void shareMiniProgramCard(String path, Bitmap qrBitmap,String shareTitle) {
        // The title also serves as the description, and the card always goes to the chat scene.
        new WeChatShare.MiniProgramShareBuilder().setDesc(shareTitle).setTitle(shareTitle).setThumbnail(qrBitmap).setWebpageUrl("www.baidu.com" ).setUserName(originalId).setPath(path).build().share(SendMessageToWX.Req.WXSceneSession);
    }

    public interface WorkShareListener {
    }

    private WorkShareListener dataProvider;

    final String originalId = "gh_placeholder";
    private Bitmap qrBitmap;
    private String communityId;
    private String cityId;

    /**
     * qrBitmap, communityId and cityId stay fixed for the dialog's lifetime, and only shareTo
     * reads them.
     */
    public WorkShareDialog(Context context, WorkShareListener shareDataProvider,Bitmap qrBitmap, String communityId, String cityId) {
        super(context);
        dataProvider = shareDataProvider;
        this.qrBitmap = qrBitmap;
        this.communityId = communityId;
        this.cityId = cityId;
    }
}
