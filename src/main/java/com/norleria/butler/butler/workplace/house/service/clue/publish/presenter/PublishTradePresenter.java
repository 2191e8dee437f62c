/*
 * Drives the first step of publishing a house clue. On start it resets the selection and loads the
 * user's service centers, and if no group is chosen yet it picks the first center's first group
 * and loads that group's buildings and units. The user then picks a building and unit, which loads
 * rooms, and then a room. When there are no buildings, the user enters the address on the manual
 * apartment page, whose result comes back through onActivityResultHandled. checkHouseExist asks
 * the server whether the chosen address is already listed and, if not, fills submitBean and opens
 * the second page. The selected names, ids and the houseInfoLoaded, buildingsEmpty and
 * waitingForSelection flags are state shared across these calls.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.bean.clue.publish.CheckHouseIsExistBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.HouseInfoBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.RoomsInfoBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.SubmitHouseBean;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.HousePublishContract;
import com.norleria.butler.butler.workplace.house.service.clue.publish.model.HousePublishModelImpl;
import com.norleria.butler.butler.workplace.house.service.clue.publish.ui.PublishTradeActivity;
import com.norleria.butler.butler.workplace.house.service.clue.publish.ui.PublishTradePartTwoActivity;
import com.norleria.butler.butler.workplace.house.service.clue.publish.ui.PublishTradeSelectApartmentActivity;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.util.ArrayList;
import java.util.List;

public class PublishTradePresenter implements HousePublishContract.HousePublishPresenter {

    private String logTag = "PublishTradePresenterImpl";
    /**
     * These three hold display names, not ids, and only showSelectedAddress writes them; they are
     * what checkHouseExist sends to the server.
     */
    private String selectedBuilding;
    private String selectedUnit;
    private String selectedRoom;
    private Context context;
    private String serviceCenterId;
    private String groupId;
    private HousePublishModelImpl houseModel;
    private ServiceCenterModelImpl serviceCenterModel;
    private HouseInfoBean houseInfo;
    private RoomsInfoBean roomsInfo;
    /**
     * Becomes true only in loadHouseInfo's success callback and is cleared by reset and
     * selectServiceGroup; submit uses it to choose between the cached houseInfo and a reload.
     */
    private boolean houseInfoLoaded;
    private boolean buildingsEmpty;//是否有楼栋数据
    private HousePublishContract.HousePublishView view;
    /**
     * Set by loadHouse and submit, cleared by reset; when true, an empty building list from
     * loadHouseInfo opens the manual apartment input.
     */
    private boolean waitingForSelection = false;
    /**
     * Null until reset runs, so onPresenterStart must come before checkHouseExist, which fills
     * this instance in fillSubmitBean.
     */
    private SubmitHouseBean submitBean;
    private String buildingNumber;//楼栋名
    private String unitNumber;//单元名
    private String roomId;//房间id
    private String buildingId;//楼栋id
    private String unitId;//单元id
    /**
     * Holds the last successful service-center list and is replaced on each successful load.
     */
    private List<ServiceCenterListBean.SCLDataBean> serviceCenterList;

    public PublishTradePresenter(HousePublishContract.HousePublishView view) {
        this.view = view;
        // The view must itself be a Context; later code also casts it to Activity and, in
        // fillSubmitBean, to PublishTradeActivity, so passing another view type throws
        // ClassCastException.
        context = (Context) this.view;
        houseModel = new HousePublishModelImpl();
        serviceCenterModel = new ServiceCenterModelImpl();
    }

    @Override
    public void onPresenterStart() {
        // reset leaves groupId and serviceCenterId untouched, so on a later start the
        // auto-selection in loadServiceCenterList is skipped and the list is shown with the
        // earlier choice.
        reset();//重置
        loadServiceCenterList();
    }

    @Override
    public void onPresenterStop() {
        serviceCenterModel.cancelRequest("TAG://getServiceCenterListByUid");
        houseModel.cancelRequest("PublishTradeModelImpl");
    }

    //    加载绑定数据列表
    @Override
    public void loadHouse() {
        // The flag is set before loading so that, if an auto-selected group turns out to have no
        // buildings, loadHouseInfo opens the manual apartment input.
        waitingForSelection = true;
        loadServiceCenterList();
    }

    @Override
    public void submit() {
        waitingForSelection = true;
        // Without a service center there is no group to load buildings for, so submit stops here
        // with a message.
        if (StringUtils.isEmpty(serviceCenterId)) {
            view.showMsg(context.getString(R.string.meter_reading_the_district_null));
            return;
        }
        // Three outcomes: loaded with no buildings opens the manual apartment page; loaded with
        // buildings shows the cached list again; not yet loaded reloads, and the callback then
        // decides the same way through waitingForSelection.
        if (houseInfoLoaded) {
            if (buildingsEmpty) {
                PublishTradeSelectApartmentActivity.start((Activity) context);
            } else {
                view.showHouseInfo(houseInfo.result);
            }
        } else {
            // 重新加载房源数据
            loadHouseInfo(groupId);
        }

    }
    //    获取服务中心地区数据.
    private void loadServiceCenterList() {
        serviceCenterModel.getServiceCenterList(2, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean serviceCenterListBean) {
                view.hideLoading();
                // If result or result.data is null or empty, only a debug line is logged; the view
                // gets nothing beyond hiding the loading indicator.
                if ((serviceCenterListBean.result != null) && (serviceCenterListBean.result.data != null) && (serviceCenterListBean.result.data.size() > 0)) {
                    List<ServiceCenterListBean.SCLDataBean> scldataBeanList = serviceCenterListBean.result.data;
                    if ((scldataBeanList != null) && scldataBeanList.size() > 0) {
                        serviceCenterList = scldataBeanList;
                        // Auto-selection needs no current group and a first center with groups: a
                        // first center with mid "A" and groups [g1, g2] sets groupId to g1,
                        // serviceCenterId to "A", shows g1's name and loads its buildings, then
                        // returns without showing the center list.
                        if ((serviceCenterList.get(0).groups != null) && (serviceCenterList.get(0).groups.size() > 0) && (groupId == null)) {
                            view.showCommunityName(serviceCenterList.get(0).groups.get(0).groupName);
                            groupId = serviceCenterList.get(0).groups.get(0).gid;
                            serviceCenterId = serviceCenterList.get(0).mid;
                            loadHouseInfo(groupId);
                            return;
                        }
                    } else {
                        serviceCenterList = new ArrayList<ServiceCenterListBean.SCLDataBean>();
                    }
                    if (serviceCenterList == null) {
                        view.showMsg(context.getString(R.string.meter_reading_the_district_data_failure));
                    } else {
                        // The full list goes to the view with the current ids so it can mark the
                        // existing choice.
                        view.showServiceCenters(serviceCenterId, groupId, serviceCenterList);
                    }
                } else {
                    Logger2.debugWithTag(logTag, "getServiceCenterListData  error！");
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                view.hideLoading();
                Logger2.debugWithTag(logTag, "onFailure() called with: responseCode = [" + statusCode + "], message = [" + message + "]");
            }
        });
    }

    @Override
    public void checkHouseExist(final String communityName, final String price) {
        // The check uses source "20" when the view's trade type is 16 and "10" otherwise. The
        // submit bean always gets "30" in fillSubmitBean.
        String source = view.getTradeType() == 16 ? "20" : "10";
        view.showLoading();
        // Building, unit and room are sent as display names; the matching ids travel separately to
        // the second page.
        houseModel.checkHouseExist(source, groupId, selectedBuilding, selectedUnit,
                selectedRoom, new HttpCallback<CheckHouseIsExistBean>() {
                    @Override
                    public void onSuccess(CheckHouseIsExistBean checkHouseIsExistBean) {
                        view.hideLoading();
                        // Only an address not yet on record proceeds. The same submitBean is
                        // filled and passed, with the trade type and the ids, to
                        // PublishTradePartTwoActivity.
                        if (!checkHouseIsExistBean.result.exists) {
                            submitBean = fillSubmitBean(submitBean, communityName, groupId, selectedBuilding, selectedUnit, selectedRoom, price);
                            PublishTradePartTwoActivity.start((Activity) view, submitBean, view.getTradeType(), buildingId, unitId, roomId);
                        } else {
                            Dialogs.showTextDialog(true, "您提交的房源信息已经存在");
                        }
                    }

                    @Override
                    public void onError(int statusCode, int errorCode, String message) {
                        view.hideLoading();
                        Logger2.debugWithTag(logTag, "checkHouseExist onError() called with: statusCode = [" + statusCode + "], errorCode = [" + errorCode + "], message = [" + message + "]");
                        ToastUtils.showShortText(message);
                    }
                });

    }

    @Override
    public void selectServiceGroup(String serviceId, ServiceCenterListBean.SCLGroupsBean groupBean) {
//        服务中心ID变化时重置
        if ((this.serviceCenterId != null) && !this.serviceCenterId.equals(serviceId)) {
            reset();
        }
        this.serviceCenterId = serviceId;
        groupId = groupBean.gid;
        view.showCommunityName(groupBean.groupName);
//        重置所有地址信息
        clearSelectedHouse();
//        加载板楼信息.
        houseInfoLoaded = false;
        // Both flags are cleared before the load, so a submit made while it is pending reloads
        // instead of reusing the previous group's buildings.
        buildingsEmpty = false;
        loadHouseInfo(groupId);
    }

    @Override
    public void selectBuildingUnit(HouseInfoBean.ResultBean.BuildingsBean buildingBean, HouseInfoBean.ResultBean.BuildingsBean.UnitsBean unitBean) {
        // The names are kept for the address text and the ids for the room query and the second
        // page; the address itself updates only once a room is chosen.
        buildingNumber = buildingBean.building_number;
        unitNumber = unitBean.unit_number;
        buildingId = buildingBean.building_id;
        unitId = unitBean.unit_id;
        loadRooms(buildingBean.building_id, unitBean.unit_id);//加载房间号
    }

    @Override
    public void selectRoom(RoomsInfoBean.ResultBean.RoomsBean roomsBean) {
        roomId = roomsBean.room_id;
        // Besides updating the text, this overwrites selectedBuilding, selectedUnit and
        // selectedRoom, which checkHouseExist sends next.
        showSelectedAddress(buildingNumber, unitNumber, roomsBean.room_number);
    }

    @Override
    public void onActivityResultHandled(int requestCode, int resultCode, Intent data) {
        // -100 is the result code SelectApartmentPresenter.selectOption finishes with. The manual
        // entry replaces the shown address and the selected names, but buildingId, unitId and
        // roomId keep their earlier values.
        if (resultCode == -100) {
            String _room = data.getStringExtra("intent://result_param_room");
            String _unit = data.getStringExtra("intent://result_param_unit");
            String _block = data.getStringExtra("intent://result_param_floor");
            showSelectedAddress(_block, _unit, _room);
        }
    }

    //    重置所有
    @Override
    public void reset() {
        clearSelectedHouse();
        view.setPrice("");
        houseInfoLoaded = false;
        buildingsEmpty = false;
        // A fresh empty bean on each reset; fillSubmitBean then overwrites this same instance on
        // every successful existence check.
        submitBean = new SubmitHouseBean();
        waitingForSelection = false;
    }

    //    清空选择的房源信息
    private void clearSelectedHouse() {
        // Empty strings rather than null, so the ids passed to the second page are non-null after
        // a clear; this call also refreshes the address and the next button.
        showSelectedAddress("", "", "");
        buildingId = "";
        unitId = "";
        roomId = "";
    }

    //    加载房源信息(楼栋单元)
    private void loadHouseInfo(String groupId) {
        view.showLoading();
        houseModel.getHouseInfo(groupId, new HttpCallback<HouseInfoBean>() {
            @Override
            public void onSuccess(HouseInfoBean houseInfoBean) {
                // Marked loaded before the data is inspected, so an empty or null result still
                // counts as loaded, and submit then goes to the manual apartment page.
                houseInfoLoaded = true;
                view.hideLoading();
                houseInfo = houseInfoBean;
                if ((houseInfo != null) && (houseInfo.result != null) && (houseInfo.result.buildings != null) && (houseInfo.result.buildings.size() != 0)) {
                    buildingsEmpty = false;
                    view.showHouseInfo(houseInfo.result);
                } else {
                    buildingsEmpty = true;
                    // Manual input opens automatically only after loadHouse or submit; a load
                    // started by group selection just records buildingsEmpty.
                    if (waitingForSelection) {
                        view.openApartmentInput();
                    }
                }
            }

            @Override
            public void onError(int statusCode, int errorCode, String message) {
                // An error leaves houseInfoLoaded as it was, false after a reset or group change,
                // so the next submit retries the load.
                if (view != null) {
                    view.hideLoading();
                    ToastUtils.showShortText(message);
                }
            }
        });
    }

    //    查询房间号
    private void loadRooms(String buildingId, String unitId) {
        view.showLoading();
        houseModel.getRoomsInfo(buildingId, unitId, new HttpCallback<RoomsInfoBean>() {
            @Override
            public void onSuccess(RoomsInfoBean roomsInfoBean) {
                view.hideLoading();
                roomsInfo = roomsInfoBean;
                // A missing or empty room list produces a message instead of an empty picker.
                if ((roomsInfo != null) && (roomsInfo.result != null) && (roomsInfo.result.rooms != null) && (roomsInfo.result.rooms.size() != 0)) {
                    view.showRooms(roomsInfo.result.rooms);
                } else {
                    view.showMsg(context.getString(R.string.publish_trade_select_apartment_select_room_data_null));
                }
            }

            @Override
            public void onError(int statusCode, int errorCode, String message) {
                view.hideLoading();
                ToastUtils.showShortText(message);
            }
        });
    }

    //    房源信息地址填充
    private void showSelectedAddress(String building, String unit, String room) {
        selectedBuilding = building;
        selectedUnit = unit;
        selectedRoom = room;
        String address = "";
        // Each suffix is added only when it is missing: building "3", unit "2单元" and room "501"
        // give "3栋 2单元 501室", while all three empty give an empty address.
        if (StringUtils.isNotEmpty(selectedBuilding)) {//楼栋
            address += selectedBuilding;
            if (!selectedBuilding.contains("栋")) {
                address += "栋";
            }
        }
        if (StringUtils.isNotEmpty(selectedUnit)) {//单元
            address += (" " + selectedUnit);
            if (!selectedUnit.contains("单元")) {
                address += "单元";
            }
        }
        if (StringUtils.isNotEmpty(selectedRoom)) {//房号
            address += (" " + selectedRoom);
            if (!selectedRoom.contains("室")) {
                address += "室";
            }
        }
        view.showAddress(address);
        // Every selection change passes through here, so the next button is refreshed after each
        // one.
        view.refreshNextButton();
    }

    //    填充submit数据(申请信息Bean)
    private SubmitHouseBean fillSubmitBean(SubmitHouseBean submitBean, String community_name, String community_id, String building_no, String unit_no, String room_no, String price) {
        submitBean.setSource("30");
        submitBean.setUserid(AccountManager.getInstance().getButlerUserInfo().bgUid);
        submitBean.setCommunity_id(community_id);
        submitBean.setCommunity_name(community_name);
        submitBean.setBuilding_no(building_no);
        submitBean.setUnit_no(unit_no);
        submitBean.setRoom_no(room_no);
        submitBean.setPrice(price);
        submitBean.setClue_name(AccountManager.getInstance().getDisplayName());
        submitBean.setClue_mobile(AccountManager.getInstance().getButlerUserInfo().mobile);
        // The service center comes from the presenter's field, not from a parameter like the other
        // address parts.
        submitBean.setServiceCenterId(serviceCenterId);
        // Rent type is read from PublishTradeActivity's own submitHouse, so the view must be that
        // activity.
        submitBean.setRent_type(((PublishTradeActivity) view).submitHouse.getRent_type());
        return submitBean;
    }
}
