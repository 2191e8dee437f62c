/*
 * Fills a community preview screen from a serializable parameter bean in the activity's intent and
 * submits it through a model. On start, loadPreviewData turns the bean's picture map into a
 * display list with the cover picture first, plus a numbered submit list, and pushes text fields
 * to the view with default text where they are empty. submitPreview combines that submit list with
 * account ids, and on success shows a result dialog and finishes the view two seconds later.
 * onPresenterStop cancels the save request by its tag.
 */
package com.norleria.butler.butler.workplace.house.service.community.presenter;

import android.app.Activity;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.bean.community.CommunityPicBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityPreviewParamBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityPreviewSubmitBean;
import com.norleria.butler.butler.workplace.house.service.community.model.CommunityPreviewSubmitApi;
import com.norleria.butler.butler.workplace.house.service.community.contract.PreviewSubmitContract;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommunityPreviewPresenter implements PreviewSubmitContract.PreviewSubmitPresenter {

    private PreviewSubmitContract.PreviewSubmitModel model;
    private PreviewSubmitContract.PreviewSubmitView view;
    private Activity activity;
    private BaseDialog resultDialog;
    /**
     * Delay in milliseconds before the success dialog closes.
     */
    private int delayMillis = 2000;
    private CommunityPreviewParamBean previewParam;
    /**
     * Total number of pictures shown. It is the denominator of the "index/total" counter.
     */
    private int picCount = 0;

    /**
     * The view must also be an Activity, or the cast throws. The model is created here rather than
     * passed in.
     */
    public CommunityPreviewPresenter(PreviewSubmitContract.PreviewSubmitView view) {
        this.view = view;
        activity = (Activity) view;
        model = new CommunityPreviewSubmitApi();
    }

    @Override
    public void onPresenterStart() {
        // previewParam must be present under this key, since loadPreviewData reads it without a
        // null check.
        previewParam = (CommunityPreviewParamBean) activity.getIntent().getSerializableExtra("param_preview_data");
        loadPreviewData();
    }

    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://save_community_info");
    }

    @Override
    public void showPictureCounter(int currentIndex) {
        // currentIndex is zero-based and the counter shows it one-based. For example, index 2 of 5
        // pictures reads "3/5". picCount is not changed here.
        view.setPictureCounter((currentIndex + 1) + "/" + picCount);
    }

    @Override
    public void submitPreview() {
        view.showLoading();

        CommunityPreviewSubmitBean params = new CommunityPreviewSubmitBean();
        params.intra = previewParam.content;
        // Integer.parseInt throws NumberFormatException if any of these stored ids is null or not
        // a decimal number; that happens before the request is sent, with the loading view still
        // shown.
        params.bguid = Integer.parseInt(AccountManager.getInstance().getButlerUserInfo().bgUid);
        params.uid = Integer.parseInt(AccountManager.getInstance().getNorleriaUserId());
        params.gjuid = Integer.parseInt(AccountManager.getInstance().getButlerUserId());
        params.coverPicture = previewParam.coverPic;
        // groupPictures comes from loadPreviewData and is set only when the preview had pictures.
        params.groupPictureList = groupPictures;

        model.submitPreview("" + previewParam.gid, params, new DataCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean response) {
                view.hideLoading();
                showResultDialog(true, activity.getString(R.string.clue_submit_succeed));
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showMsg(msg);
            }
        });
    }

    /**
     * Here success is always true, since only onSuccess calls this method.
     */
    private void showResultDialog(final boolean success, String msg) {
        resultDialog = Dialogs.showImageTextDialog(!success, success ? R.drawable.icon_succeed : R.drawable.icon_failed, msg);
        // Not cancelable, so back cannot close it before the delayed step runs.
        resultDialog.dialog.setCancelable(false);
        // After delayMillis (2000 ms) the dialog is dismissed. The view finishes only on
        // success. Any exception in this step is swallowed.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (resultDialog != null) {
                        resultDialog.dismiss();
                    }
                    if (success && view != null) {
                        view.finishAfterSave();
                    }
                } catch (Exception e) {
                }
            }
        }, delayMillis);
    }

    /**
     * One entry per picture, in the order the map and its lists yield them; unlike the display
     * list, the cover is not moved to the front here.
     */
    private List<CommunityPreviewSubmitBean.GroupPictureListBean> groupPictures;

    private void loadPreviewData() {
        // Pictures are processed only when the map is non-empty. Otherwise the display list,
        // picCount, the counter and groupPictures are left untouched.
        if (previewParam.pics != null && previewParam.pics.size() > 0) {
            groupPictures = new ArrayList<>();
            List<CommunityPicBean> picList = new ArrayList<>();
            int position = 0;
            // sort numbers the pictures from 1 across all groups. For example, key 1 with two
            // pictures followed by key 3 with one picture gives sort 1, 2, 3 and pictureType 1, 1,
            // 3.
            int sort = 0;
            for (Map.Entry<Integer, List<CommunityPicBean>> item : previewParam.pics.entrySet()) {
                int key = item.getKey();
                List<CommunityPicBean> group = item.getValue();
                if (group != null && group.size() > 0) {
                    for (CommunityPicBean picture : group) {
                        sort++;

                        CommunityPreviewSubmitBean.GroupPictureListBean gpl = new CommunityPreviewSubmitBean.GroupPictureListBean();
                        gpl.picture = picture.path;
                        gpl.gid = previewParam.gid;
                        gpl.sort = sort;
                        gpl.pictureType = key;
                        groupPictures.add(gpl);

                        //add the cover picture to the position 0
                        if (StringUtils.isNotEmpty(previewParam.coverPic) && previewParam.coverPic.equals(picture.path)) {
                            // Each picture matching the cover path is inserted at index 0, so with
                            // duplicates the last match ends up first.
                            picList.add(0, picture);
                        } else {
                            picList.add(picture);
                        }
                    }
                }

            }

            view.showPictures(picList);
            // The counter starts at "1/n" when there are pictures. It reads "0/0" if every group
            // was null or empty.
            position = picList.size() > 0 ? 1 : 0;
            picCount = picList.size();
            view.setPictureCounter(position + "/" + picCount);
        }

        // Descriptive fields fall back to this default text; name, price and address fall back to
        // an empty string instead.
        String defaultText = activity.getString(R.string.housing_clue_detail_default_text);
        view.setIntroduction(StringUtils.isEmpty(previewParam.content) ? defaultText : previewParam.content);
        view.setCommunityName(StringUtils.isEmpty(previewParam.title) ? "" : previewParam.title);
        view.setPrice(StringUtils.isEmpty(previewParam.price) ? "" : previewParam.price);
        view.setAddress(StringUtils.isEmpty(previewParam.address) ? "" : previewParam.address);
        view.setCommunityType(StringUtils.isEmpty(previewParam.communityType) ? defaultText : previewParam.communityType);
        view.setCompletionTime(StringUtils.isEmpty(previewParam.completionTime) ? defaultText : previewParam.completionTime);
        // Units are added only to values that are present. For example, greeningRate 35 shows as
        // 35%, and propertyCosts 2.5 gets a per-square-metre-per-month price suffix.
        view.setGreeningRate(StringUtils.isEmpty(previewParam.greeningRate) ? defaultText : previewParam.greeningRate + "%");
        view.setPropertyCosts(StringUtils.isEmpty(previewParam.propertyCosts) ? defaultText : previewParam.propertyCosts + "元/平方米/月");
        view.setTotalHouses(StringUtils.isEmpty(previewParam.totalHouses) ? defaultText : previewParam.totalHouses);
        view.setParkingSpace(StringUtils.isEmpty(previewParam.parkingSpace) ? defaultText : previewParam.parkingSpace);
        view.setDevelopers(StringUtils.isEmpty(previewParam.developers) ? defaultText : previewParam.developers);
        view.setPropertyCompany(StringUtils.isEmpty(previewParam.propertyCompany) ? defaultText : previewParam.propertyCompany);
        // Coordinates and district name go to the view as they are, with no empty check.
        view.showLocation(previewParam.latitude, previewParam.longitude, previewParam.districtName);

    }
}
