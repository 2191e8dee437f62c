/*
 * Edits a community's introduction text and its pictures grouped by picture type. The constructor
 * loads service centers with request type 7, picks the first group of the first center, and
 * fetches the picture-type dictionary before that group's info, because pictures are laid out per
 * dictionary entry. picsByType holds the real pictures of each type. The adapter listener, uploads
 * from activity results and delete events from the event bus all change it. showPreview packs it
 * with the text, the cover and the group into a CommunityPreviewParamBean and opens the preview,
 * loading info first if none is held. Event bus registration lasts from onPresenterStart to
 * onPresenterStop.
 */
package com.norleria.butler.butler.workplace.house.service.community.presenter;

import android.app.Activity;
import android.content.Intent;

import com.norleria.butler.R;
import com.norleria.butler.butler.order.bean.UploadFileBean;
import com.norleria.butler.butler.workplace.bean.clue.manager.DictionaryBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityInfoBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityPicBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityPreviewParamBean;
import com.norleria.butler.butler.workplace.bean.community.CommunitySortImageBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.EventBusBean;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.community.adapter.CommunityPictureAdapter;
import com.norleria.butler.butler.workplace.house.service.community.adapter.CommunityPictureTypeAdapter;
import com.norleria.butler.butler.workplace.house.service.community.contract.ServiceCenterContract;
import com.norleria.butler.butler.workplace.house.service.community.model.CommunityInfoApi;
import com.norleria.butler.butler.workplace.house.service.community.view.CommunityInfoPreviewActivity;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.EventBusUtils;
import com.norleria.butler.common.utils.FileUploader;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityInfoPresenter implements ServiceCenterContract.ServiceCenterPresenter {
    private ServiceCenterContract.ServiceCenterView view;
    private ServiceCenterContract.ServiceCenterModel model;
    private Activity activity;
    /**
     * Shown as the total in the text counter, e.g. 120 typed characters give "120/500".
     */
    private int maxPicCount = 500;
    /**
     * Set to false when there is at most one center with at most one group; openCommunityPicker
     * then shows nothing.
     */
    private boolean firstLoad = true;


    private ServiceCenterModel serviceCenterModel;
    /**
     * 社区信息
     */
    private CommunityInfoBean.ResultBean communityInfo;
    private ServiceCenterListBean.SCLGroupsBean selectedGroup;
    private String communityMid;
    private List<ServiceCenterListBean.SCLDataBean> serviceCenters;
    /**
     * Picture lists in dictionary order; setPictures keys them by the dictionary value and stores
     * copies without the empty add slot.
     */
    private Map<Integer, List<CommunityPicBean>> picsByType = new LinkedHashMap<>();
    private List<DictionaryBean.ResultBean> dictionaries;
    /**
     * Created once in onPresenterStart; its coverPic holds the path of the current cover picture.
     */
    private CommunityPictureTypeAdapter picAdapter;
    /**
     * Set by onPictureAdd so that an upload result knows which type row and which map entry to
     * update.
     */
    private CommunityPictureAdapter currentAdapter;
    private int currentSortPosition;
    private String coverPicture;
    private CommunityPreviewParamBean previewParam;

    public CommunityInfoPresenter(ServiceCenterContract.ServiceCenterView view) {
        this.view = view;
        model = new CommunityInfoApi();
        this.activity = (Activity) view;
        serviceCenterModel = new ServiceCenterModelImpl();
        // Loading starts here, before onPresenterStart registers for events or creates picAdapter.
        loadServiceCenterList();
    }

    @Override
    public void onPresenterStart() {
        EventBusUtils.registerEventBus(this);
        view.showContentCount("0/" + maxPicCount);
        clearContent();

        // Built only once, so a restart keeps the same adapter and listener.
        if (picAdapter == null) {
            picAdapter = new CommunityPictureTypeAdapter(R.layout.item_community_sort_image);
            picAdapter.listener = new CommunityPictureTypeAdapter.OnPictureOperateListener() {
                @Override
                public void onPictureAdd(int position, int selectedCount, int typePosition, CommunityPictureAdapter adapter) {
                    currentAdapter = adapter;
                    currentSortPosition = typePosition;
                }

                @Override
                public void onPictureDelete(int position, int index, int typePosition, CommunityPictureAdapter adapter) {
                    // If the deleted picture was the cover, the cover is cleared before the
                    // picture is removed from the map's list for typePosition.
                    if (StringUtils.contentEquals(picAdapter.coverPic, picsByType.get(typePosition).get(index).path)) {
                        picAdapter.coverPic = "";
                    }
                    picsByType.get(typePosition).remove(index);
                }
            };
            view.setAdapter(picAdapter);
        }
    }

    @Override
    public void onPresenterStop() {
        EventBusUtils.unregisterEventBus(this);
        serviceCenterModel.cancelRequest("TAG://getServiceCenterListByUid");
        model.cancelRequest("TAG://get_community_info");
        model.cancelRequest("TAG://get_communit_pictues_type");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code OK and request code 2 lead to an upload.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case 2:
                if (data == null)
                    return;
                // Only the first selected path is uploaded.
                ArrayList<String> result = data.getStringArrayListExtra("select_result");

                if (result == null || result.isEmpty())
                    return;
                final File imageFile = new File(result.get(0));
                if (!imageFile.exists()) {
                    ToastUtils.showText("文件不存在，请修改文件路径");
                    return;
                }
                view.showLoading();
                FileUploader.uploadFile(imageFile, new HttpCallback<UploadFileBean>() {
                    @Override
                    public void onSuccess(UploadFileBean data) {
                        view.hideLoading();
                        if (data != null) {
                            CommunityPicBean pic = new CommunityPicBean(data.picid, 0);
                            // A type row shows at most six items. With six already there, the
                            // sixth takes the new picture id. Otherwise the picture goes just
                            // before the last item, the add slot.
                            if (currentAdapter.getItemCount() >= 6) {
                                currentAdapter.getData().get(5).setPath(data.picid);
                            } else {
                                currentAdapter.addData(currentAdapter.getItemCount() - 1, pic);
                            }
                            currentAdapter.notifyDataSetChanged();
                            // The new picture is also appended to the map's list for
                            // currentSortPosition.
                            picsByType.get(currentSortPosition).add(pic);
                        } else {
                            ToastUtils.showText("");
                        }
                    }

                    @Override
                    public void onError(int errCode, int httpCode, String message) {
                        view.hideLoading();
                        ToastUtils.showText("");
                    }
                });

                break;
        }
    }

    @Override
    public void showPreview(String content) {
        previewParam = new CommunityPreviewParamBean();
        previewParam.pics = picsByType;
        previewParam.content = content;
        // selectedGroup must already be set, and its gid must be numeric or parseInt throws.
        previewParam.gid = Integer.parseInt(selectedGroup.gid);
        previewParam.title = selectedGroup.groupName;
        previewParam.address = selectedGroup.groupAddress;
        previewParam.coverPic = picAdapter.coverPic;
        // With no info loaded yet, showDetail false makes the info callback open the preview
        // instead of redrawing the page.
        if (communityInfo == null) {
            loadDictionaryThenInfo(selectedGroup.gid, false, true);
        } else {
            openPreview();
        }
    }

    @Override
    public void onContentChanged(int length) {
        // Counts the introduction's length against the same 500 total.
        view.showContentCount(length + "/" + maxPicCount);
    }

    @Override
    public void selectGroup(String mid, ServiceCenterListBean.SCLGroupsBean bean) {
        Logger2.debugWithTag("xx", "selectedCommunity() called with: mid = [" + mid + "], bean = [" + bean + "]");
        // Picking the same center and group again is ignored.
        if (communityMid != null && selectedGroup != null && communityMid.equals(mid) && selectedGroup.gid.equals(bean.gid)) {
            return;
        }
        communityMid = mid;
        selectedGroup = bean;
        view.setCommunityName(bean.groupName);
        // showDetail true clears the text and redraws it and the pictures once the info arrives.
        loadDictionaryThenInfo(bean.gid, true, true);
    }

    @Override
    public void openCommunityPicker() {
        if (serviceCenters == null) {
            view.showMsg(activity.getString(R.string.meter_reading_the_district_data_failure));
            return;
        }
        // Opens the picker only when firstLoad is still true, i.e. there is more than one center
        // or group to choose from.
        if (firstLoad) {
            view.showCommunityPicker(communityMid, selectedGroup == null ? null : selectedGroup.gid, serviceCenters);
        }
    }

    private void loadCommunityInfo(String selectedGroupId, final boolean showDetail, boolean showLoading) {
        if (showDetail) {
            clearContent();
        }
        if (showLoading)
            view.showLoading();
        // Stores the answer in communityInfo, which openPreview and setPictures read.
        model.requestCommunityInfo(selectedGroupId, new DataCallback<CommunityInfoBean.ResultBean>() {
            @Override
            public void onSuccess(CommunityInfoBean.ResultBean data) {
                communityInfo = data;
                view.hideLoading();
                // showDetail decides between redrawing the page and opening the preview.
                if (showDetail) {
                    showCommunityDetails();
                } else {
                    openPreview();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                view.hideLoading();
                // Errors are shown to the user only on the preview path; on the detail path they
                // are only logged.
                if (!showDetail) {
                    view.showMsg(message);
                }
                Logger2.error(message);
            }
        });
    }

    private void clearContent() {
        view.setContent("");
    }

    /**
     * 更新UI：小区介绍与图片
     */
    private void showCommunityDetails() {
        view.setContent(communityInfo.intra);
        setPictures(communityInfo.groupPictureList);
    }

    private void loadDictionaryThenInfo(String selectedGroupId, final boolean showDetail, boolean showLoading) {
        // The dictionary is fetched once; later calls go straight to the info request.
        if (dictionaries != null && dictionaries.size() != 0) {
            loadCommunityInfo(selectedGroupId, showDetail, showLoading);
            return;
        }

        // The loading indicator is shown here even when showLoading is false; showLoading affects
        // only the info request that follows.
        view.showLoading();
        model.requestDictionary(new DataCallback<DictionaryBean>() {
            @Override
            public void onSuccess(DictionaryBean data) {
                dictionaries = data.result;
                view.hideLoading();
                loadCommunityInfo(selectedGroupId, showDetail, showLoading);
            }

            @Override
            public void onError(int errorCode, String message) {
                view.hideLoading();
                if (!showDetail) {
                    view.showMsg(message);
                }
            }
        });
    }

    public void setPictures(List<CommunityInfoBean.ResultBean.GroupPictureListBean> pictures) {
        // Builds one row per dictionary entry. Each row takes, in the given order, at most six
        // pictures whose pictureType equals the entry's value, then sorts them with
        // CommunityPicBean's compareTo.
        coverPicture = communityInfo.coverPicture;
        // Without a dictionary, the cover is stored but the map and adapter are left unchanged.
        if (dictionaries == null)
            return;
        picsByType = new LinkedHashMap<>();
        List<CommunitySortImageBean> beans = new ArrayList<>();
        for (DictionaryBean.ResultBean infoBean : dictionaries) {
            CommunitySortImageBean sortImageBean = new CommunitySortImageBean();
            sortImageBean.sort = infoBean.sort;
            sortImageBean.typeName = infoBean.name;
            sortImageBean.pictureType = infoBean.value;

            beans.add(sortImageBean);
            sortImageBean.pics = new ArrayList<>();

            if (pictures != null && pictures.size() > 0) {
                for (CommunityInfoBean.ResultBean.GroupPictureListBean pic : pictures) {
                    if (sortImageBean.pics.size() >= 6) {
                        break;
                    }
                    if (sortImageBean.pictureType == pic.pictureType) {
                        CommunityPicBean bean = new CommunityPicBean(pic.picture, pic.sort);
                        sortImageBean.pics.add(bean);
                    }
                }
            }

            Collections.sort(sortImageBean.pics, new Comparator<CommunityPicBean>() {
                @Override
                public int compare(CommunityPicBean o1, CommunityPicBean o2) {
                    return o1.compareTo(o2);
                }
            });
            List<CommunityPicBean> tempPics = new ArrayList<>();
            tempPics.addAll(sortImageBean.pics);
            // The map gets a copy taken before the add slot is appended, so it holds only real
            // pictures.
            picsByType.put(sortImageBean.pictureType, tempPics);
            // Empty placeholder item used as the "add picture" slot
            if (sortImageBean.pics.size() < 6) {
                CommunityPicBean picture = new CommunityPicBean();
                sortImageBean.pics.add(picture);
            }
        }
        picAdapter.coverPic = coverPicture;
        picAdapter.setNewData(beans);
    }

    private void openPreview() {
        // The preview gets an empty price.
        previewParam.price = "";
        previewParam.communityType = communityInfo.villaType;

        // Zero or negative values count as unset and leave the matching preview fields empty.
        if (communityInfo.completionTime > 0L) {
            previewParam.completionTime = DateUtils.formatTimestamp(Long.valueOf(communityInfo.completionTime), "");
        }

        if (communityInfo.greeningRates > 0) {
            previewParam.greeningRate = communityInfo.greeningRates + "";
        }

        previewParam.propertyCosts = communityInfo.propertyFeeRate;

        if (communityInfo.planHouseholdCount > 0) {
            previewParam.totalHouses = communityInfo.planHouseholdCount + "";
        }

        if (communityInfo.parkingCount > 0) {
            previewParam.parkingSpace = communityInfo.parkingCount + "";
        }

        previewParam.developers = communityInfo.closedDeveloper;
        previewParam.propertyCompany = communityInfo.houseManager;

        // The geo address replaces the group address set in showPreview.
        if (communityInfo.geo != null) {
            previewParam.latitude = communityInfo.geo.latitude;
            previewParam.longitude = communityInfo.geo.longitude;
            previewParam.address = communityInfo.geo.address;
            if (communityInfo.geo.plate != null) {
                previewParam.districtName = communityInfo.geo.plate.districtName;
            }
        }
        CommunityInfoPreviewActivity.start(activity, previewParam);
    }

    public void loadServiceCenterList() {
        view.showLoading();
        serviceCenterModel.getServiceCenterList(7, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean data) {
                view.hideLoading();
                ServiceCenterListBean.SCLResultBean listBean = data.result;
                if (listBean != null && listBean.data != null && listBean.data.size() > 0) {
                    serviceCenters = listBean.data;
                    // Defaults to the first center and, if it has groups, its first group; that
                    // group's info loads without the loading indicator and preview is enabled.
                    if (serviceCenters != null && serviceCenters.size() > 0) {
                        communityMid = serviceCenters.get(0).mid;
                        if (serviceCenters.get(0).groups != null && serviceCenters.get(0).groups.size() > 0) {
                            selectedGroup = serviceCenters.get(0).groups.get(0);
                            view.setCommunityName(selectedGroup.groupName);
                            loadDictionaryThenInfo(selectedGroup.gid, true, false);
                            view.enablePreview();
                        }
                    }
                    // A single center with at most one group disables the picker and hides its
                    // arrow.
                    if (serviceCenters == null || serviceCenters.size() <= 0 || serviceCenters.size() == 1 && (serviceCenters.get(0).groups == null || serviceCenters.get(0).groups.size() <= 1)) {
                        firstLoad = false;
                        view.hideCommunityArrow();
                    }

                    if (selectedGroup != null) {
                        // Called with the values just set, so selectGroup's same-selection check
                        // returns at once; the load was already started above.
                        selectGroup(communityMid, selectedGroup);
                    }
                } else {
                    // An empty list, unlike null, keeps openCommunityPicker from reporting a load
                    // failure.
                    serviceCenters = new ArrayList<>();
                }

                view.showContentState();
            }

            @Override
            public void onError(int errorCode, String message) {
                view.hideLoading();
                // Code 610 shows the retry state with no message. Code -1 shows the error state
                // silently. Any other code shows the message and then the error state.
                if (errorCode == 610) {
                    view.showRetryState();
                } else {
                    if (errorCode != -1) {
                        view.showMsg(message);
                    }
                    view.showErrorState();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean eventBusBean) {
        // A delete event carries the type index as a string in position_id and the picture index
        // in position. It removes the picture from the adapter and the map and clears the cover if
        // that picture was the cover.
        if (StringUtils.contentEquals("operate://del", eventBusBean.flag)) {
            int typeIndex = Integer.parseInt(eventBusBean.position_id);
            picAdapter.removePicture(typeIndex, eventBusBean.position);
            if (StringUtils.contentEquals(picAdapter.coverPic, eventBusBean.picId)) {
                picAdapter.coverPic = "";
            }
            picsByType.get(typeIndex).remove(eventBusBean.position);

        } else if (StringUtils.contentEquals("operate://set_cover", eventBusBean.flag)) {
            // A cover event hands the picture id to the adapter to mark as cover.
            picAdapter.setCoverPic(eventBusBean.picId);
        }
    }
}
