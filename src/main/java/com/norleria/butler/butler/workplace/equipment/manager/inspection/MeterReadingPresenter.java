/*
 * Runs a meter-reading form. The user picks a service-center group, a building with unit, a room
 * and a month, queries the fee items for that room, types new readings into a list and saves them.
 * Each selection method updates its field, clears the choices below it and calls
 * updateInquireButton. That method discards loaded readings and enables inquiry only when the
 * selection is complete. The readings list is shared with the adapter, so it is filled and cleared
 * in place, and every edit re-runs updateActionState to switch between save, next and disabled.
 */
package com.norleria.butler.butler.workplace.equipment.manager.inspection;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.client.service.bean.BuildingRoomBean;
import com.norleria.butler.butler.workplace.client.service.bean.CommunityBuildingBean;
import com.norleria.butler.butler.workplace.client.service.contract.BaggageStorageInfoContract;
import com.norleria.butler.butler.workplace.client.service.impl.WorkplaceRemoteModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.equipment.manager.adapter.MeterReadingAdapter;
import com.norleria.butler.butler.workplace.equipment.manager.bean.QueryMeterReadingBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.SaveMetterReadingBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.MeterReadingContract;
import com.norleria.butler.butler.workplace.equipment.manager.contract.ItemCallback;
import com.norleria.butler.butler.workplace.equipment.manager.remote.MeterReadingApi;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MeterReadingPresenter implements MeterReadingContract.Presenter {
    /**
     * Created lazily by initAdapter on the first query. It wraps the readings list object itself.
     */
    private MeterReadingAdapter adapter;
    private BaggageStorageInfoContract.Model buildingModel;
    private MeterReadingContract.Model meterModel;
    private ServiceCenterModel communityModel;

    private Context context;

    /**
     * The adapter holds this same list object, so it is only changed with addAll and clear.
     * Replacing it would leave the adapter showing a stale list.
     */
    private List<QueryMeterReadingBean.ResultBean.ListResponseVOsBean> readings = new ArrayList<>();

    private CommunityBuildingBean.CommunityBuildingDataBean selectedBuilding;

    private BuildingRoomBean.BuildingRoomDataBean selectedRoom;

    private CommunityBuildingBean.CommunityUnitDataBean selectedUnit;

    private ServiceCenterListBean.SCLGroupsBean selectedCommunity;

    /**
     * The mid of the district that owns the selected group. When it is non-empty it must parse as
     * an int in submitReadings.
     */
    private String serviceCenterId;

    /**
     * Always in the form year-month. It defaults to the current month as "yyyy-MM" and is then set
     * by selectMonth.
     */
    private String month;

    /**
     * Stays null until the service-center load succeeds, and also stays null after a failed load.
     * An empty result stores an empty list instead.
     */
    private List<ServiceCenterListBean.SCLDataBean> districts;

    /**
     * Starts true. It turns false only when selectDefaultCommunity picks the single available
     * group itself. While true, pickCommunity shows the picker.
     */
    private boolean districtsPending = true;

    private MeterReadingContract.View2 view;

    /**
     * Checked by pickMonth, pickCommunity, loadBuildings and loadRooms, which return early while
     * it is true. Only clearSelection and the initializer assign it in this class.
     */
    private boolean loading = false;

    /**
     * Set when every loaded fee item has status 2 or 3. In that case submitReadings resets the room
     * selection instead of submitting. resetReadings clears it.
     */
    private boolean allPaid = false;

    public MeterReadingPresenter(MeterReadingContract.View2 v) {
        this.view = v;
        // The view must also be a Context, since string and color lookups go through it.
        this.context = (Context) view;

        //model
        this.meterModel = new MeterReadingApi();
        this.communityModel = new ServiceCenterModelImpl();
        this.buildingModel = new WorkplaceRemoteModel();
    }


    @Override
    public void onPresenterStart() {
        // Shows the query form before anything is loaded. loadServiceCenters also sets the
        // default month.
        view.showQueryMode();

        loadServiceCenters();
    }

    @Override
    public void onPresenterStop() {
        // Drops the adapter and list references, then cancels every request this presenter may
        // have started. The 7 matches the argument given to getServiceCenterList.
        this.adapter = null;
        this.readings = null;
        this.communityModel.cancelRequest("TAG://getServiceCenterListByUid", 7);
        this.meterModel.cancelRequest("TAG://queryInfo");
        this.meterModel.cancelRequest("TAG://save");
        this.buildingModel.cancelRequest("TAG://getFindSpaceByBuildingIdAndUnit");
        this.buildingModel.cancelRequest("TAG://getFindSpaceByBuildingIdAndUnit");
    }

    /**
     * Queries the fee items and previous readings for the selected group, room and month. It
     * dereferences selectedCommunity and selectedRoom, so it is only valid once updateInquireButton
     * has enabled the inquire button.
     */
    @Override
    public void queryReadings() {
        // Creates the adapter before the request, so it exists when the success callback notifies
        // it.
        initAdapter();
        view.showLoading();
        meterModel.queryMeterReading(selectedCommunity.gid, selectedRoom.id, month, new DataCallback<QueryMeterReadingBean>() {
            @Override
            public void onSuccess(QueryMeterReadingBean item) {
                view.hideLoading();
                QueryMeterReadingBean.ResultBean result = item.result;
                if (result == null || result.listResponseVOs == null || result.listResponseVOs.size() == 0) {
                    view.showMsg(context.getString(R.string.meter_reading_inquire_data_null));
                } else {
                    // Appends to the shared list. Selection changes run updateInquireButton, which
                    // empties the list before the next query.
                    readings.addAll(item.result.listResponseVOs);
                    adapter.notifyDataSetChanged();
                    view.showResults(item.result.tenementName);
                    // Decides between enabling save, offering next (all items closed) and
                    // disabling save.
                    updateActionState();
                }
            }

            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                view.showMsg(message);
            }
        });
    }

    @Override
    public void submitReadings() {

        // When every item is closed, the button acts as next. It drops the room so another room
        // can be chosen, and nothing is sent.
        if (allPaid) {
            clearSelection();
            return;
        }
        view.showLoading();
        SaveMetterReadingBean bean = new SaveMetterReadingBean();
        // mid and gid are optional in the request but must be numeric when present.
        // Integer.parseInt throws on any other text, and the same holds for the user id below.
        if (!StringUtils.isEmpty(serviceCenterId)) {
            bean.mid = Integer.parseInt(serviceCenterId);
        }
        if (!StringUtils.isEmpty(selectedCommunity.gid)) {
            bean.groupId = Integer.parseInt(selectedCommunity.gid);
        }
        bean.month = month;
        bean.spaceId = selectedRoom.id;
        bean.userId = Integer.parseInt(AccountManager.getInstance().getButlerUserId());

        bean.listRequestVOs = new ArrayList<>();
        // Only open items (status 1) with a reading above zero are sent. For example, [status 1
        // "12.5", status 1 "0", status 3 "40"] sends only the first. A non-numeric reading makes
        // Double.parseDouble throw.
        for (QueryMeterReadingBean.ResultBean.ListResponseVOsBean item : readings) {
            if (item.status == 1) {
                //如果已填写度数，则上传
                if (!TextUtils.isEmpty(item.reading) && Double.parseDouble(item.reading) > 0) {
                    SaveMetterReadingBean.ListRequestVOsBean requestItem = new SaveMetterReadingBean.ListRequestVOsBean();
                    requestItem.feeId = item.feeId;
                    requestItem.thisReading = item.reading;
                    bean.listRequestVOs.add(requestItem);
                }
            }
        }
        meterModel.saveMeterReading(bean, new DataCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean item) {
                view.hideLoading();
                // Success or failure is reported to the view only. The loaded readings and
                // selection stay as they are.
                view.showSubmitSuccess();
            }

            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                view.showSubmitFailure();
            }
        });
    }

    @Override
    public void pickMonth() {
        if (loading) {
            return;
        }

        view.showMonthPicker();
    }

    @Override
    public void pickCommunity() {
        if (loading) {
            return;
        }
        // A null list means the load failed or has not finished. Once selectDefaultCommunity has
        // chosen the only group, districtsPending is false and the tap does nothing.
        if (districts == null) {
            view.showMsg(context.getString(R.string.meter_reading_the_district_data_failure));
        } else {
            if (districtsPending) {
                view.showServiceCenters(districts);
            }
        }
    }

    @Override
    public void loadBuildings() {
        if (loading) {
            return;
        }
        // Buildings depend on the group, so the group must be chosen first.
        if (selectedCommunity == null) {
            view.showMsg(context.getString(R.string.meter_reading_the_district_null));
        } else {
            view.showLoading();
            // The gid is sent as text via string concatenation.
            buildingModel.requestBuildings(selectedCommunity.gid + "", new DataCallback<CommunityBuildingBean>() {
                @Override
                public void onSuccess(CommunityBuildingBean item) {
                    view.hideLoading();
                    CommunityBuildingBean.CommunityBuildingResultBean result = item.result;
                    if (result == null || result.data == null || result.data.size() == 0) {
                        view.showMsg(context.getString(R.string.meter_reading_the_floor_data_null));
                    } else {
                        // The whole result is handed over, so the view reads both buildings and
                        // their units from it.
                        view.showBuildings(result);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    view.hideLoading();
                    view.showMsg(context.getString(R.string.meter_reading_the_floor_data_failure));
                }
            });

        }
    }

    @Override
    public void loadRooms() {
        if (loading) {
            return;
        }
        // Rooms need a group, a building and a unit. Each missing level gets its own message,
        // checked from the top down.
        if (selectedCommunity == null) {
            view.showMsg(context.getString(R.string.meter_reading_the_district_null));
        } else if (selectedBuilding == null || selectedUnit == null) {
            view.showMsg(context.getString(R.string.meter_reading_the_floor_null));
        } else {
            view.showLoading();
            buildingModel.requestRooms(selectedBuilding.building_id, selectedUnit.unit, new DataCallback<BuildingRoomBean>() {
                @Override
                public void onSuccess(BuildingRoomBean item) {
                    view.hideLoading();
                    BuildingRoomBean.BuildingRoomResultBean result = item.result;
                    if (result == null || result.data == null || result.data.size() == 0) {
                        view.showMsg(context.getString(R.string.meter_reading_a_room_data_null));
                    } else {
                        view.showRooms(item.result.data);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    view.hideLoading();
                    view.showMsg(context.getString(R.string.meter_reading_a_room_data_failure));
                }
            });
        }
    }

    @Override
    public void clearSelection() {
        // Only the room is dropped. Group, building, unit and month stay, so the user can pick
        // another room. Inquire is disabled because no room is set.
        this.loading = false;

        // loading is cleared above, so the pickers respond again.
        this.selectedRoom = null;

        view.showRoomName("");
        view.disableInquire();
        resetReadings();
    }

    @Override
    public void selectServiceCenterGroup(String mid, ServiceCenterListBean.SCLGroupsBean bean) {
        Logger2.debugWithTag("xx", "selectedCommunity() called with: mid = [" + mid + "], bean = [" + bean + "]");
        // Choosing the same district and group again is a no-op, so the building and room picked
        // below it are kept.
        if (this.serviceCenterId != null && this.selectedCommunity != null && this.serviceCenterId.equals(mid) && this.selectedCommunity.gid.equals(bean.gid)) {
            return;
        }
        // Both fields are written even when bean is null, so selectedCommunity can become null
        // here.
        this.serviceCenterId = mid;
        this.selectedCommunity = bean;

        // A null bean is passed by selectDefaultCommunity when the only district has no groups. It
        // leaves the group unset and the inquire button disabled.
        if (bean != null) {
            view.showCommunityName(bean.groupName);
        }
        // A new group invalidates building, unit and room. updateInquireButton also clears the
        // loaded readings.
        this.selectedBuilding = null;
        this.selectedUnit = null;
        this.selectedRoom = null;
        view.showBuildingName("");
        view.showRoomName("");
        updateInquireButton();
    }

    @Override
    public void selectBuilding(CommunityBuildingBean.CommunityBuildingDataBean item, CommunityBuildingBean.CommunityUnitDataBean unitDataBean) {
        // Decides whether the new unit equals the current one. Two non-empty units are equal only
        // when their strings match. Exactly one empty unit makes them differ, and two empty units
        // count as equal. With no current unit, the pick always goes through.
        boolean equallyUnit = selectedUnit != null;
        if (selectedUnit != null) {
            if (StringUtils.isNotEmpty(unitDataBean.unit) && StringUtils.isNotEmpty(selectedUnit.unit)) {
                if (!unitDataBean.unit.equals(selectedUnit.unit)) {
                    equallyUnit = false;
                }
            } else if (StringUtils.isEmpty(unitDataBean.unit) && StringUtils.isNotEmpty(selectedUnit.unit)) {
                equallyUnit = false;
            } else if (StringUtils.isEmpty(selectedUnit.unit) && StringUtils.isNotEmpty(unitDataBean.unit)) {
                equallyUnit = false;
            }
        }
        Logger2.info("mCheckedUnitBean:" + selectedUnit);

        // Re-picking the same building and unit keeps the selected room.
        if (this.selectedBuilding != null && this.selectedBuilding.building_id.equals(item.building_id) && equallyUnit) {
            Logger2.info("return");
            return;
        }

        this.selectedBuilding = item;
        this.selectedUnit = unitDataBean;
        // An empty unit is shown as just the building name. Otherwise it is appended, so "Block 3"
        // with unit "A" shows as "Block 3A".
        String unitStr = unitDataBean.unit;
        if (StringUtils.isEmpty(unitStr)) {
            unitStr = "";
        }
        view.showBuildingName(item.building_name + unitStr);
        this.selectedRoom = null;
        view.showRoomName("");
        updateInquireButton();
    }

    @Override
    public void selectMonth(String year, String month) {
        // Plain concatenation. It matches the "yyyy-MM" default only when the picker passes a
        // zero-padded month.
        String newMonth = year + '-' + month;
        // Only a changed month clears the loaded readings and re-checks the inquire button.
        if (!StringUtils.isNotEmpty(this.month) || !this.month.equals(newMonth)) {
            this.month = year + '-' + month;
            view.showMonth(this.month);
            updateInquireButton();
        }
    }

    @Override
    public void selectRoom(BuildingRoomBean.BuildingRoomDataBean building) {
        // Rooms are compared by id. Picking the current room again keeps the loaded readings.
        if (this.selectedRoom != null && this.selectedRoom.id == building.id) {
            return;
        }
        view.showRoomName(building.name + '室');
        this.selectedRoom = building;
        updateInquireButton();
    }

    private void selectDefaultCommunity() {
        // The candidate default is the first group of the first district, with that district's
        // mid.
        ServiceCenterListBean.SCLGroupsBean centerDistrictBean = null;
        String mid = "";
        if (districts != null && districts.size() > 0) {
            mid = districts.get(0).mid;
            if (districts.get(0).groups != null && districts.get(0).groups.size() > 0) {
                centerDistrictBean = districts.get(0).groups.get(0);
            }
        }
        if (districts != null && districts.size() > 0) {
            // A group is picked automatically only when there is exactly one district with at most
            // one group. For example, one district with one group selects it, one district with
            // two groups or two districts return and leave the picker in use. A lone district with
            // no groups passes a null group.
            if ((districts.size() == 1) && (districts.get(0).groups == null || districts.get(0).groups.size() <= 1)) {
            } else {
                return;
            }
        }
        // Disables the community picker for good, since there is nothing else to choose.
        districtsPending = false;
        view.hideCommunityArrow();
        this.selectServiceCenterGroup(mid, centerDistrictBean);
    }

    private void updateInquireButton() {
        // Any change that reaches here drops earlier results, so a query always starts from an
        // empty list.
        resetReadings();
        // The unit is not checked separately. selectBuilding always sets it together with the
        // building.
        if (TextUtils.isEmpty(month) || selectedRoom == null || selectedCommunity == null || selectedBuilding == null) {
            this.view.disableInquire();
        } else {
            this.view.enableInquire();
        }
    }

    /**
     * The scan stops at the first status-1 item with a reading above 0 and enables save.
     * Otherwise it counts items of status 2 or 3. If that count equals the list size, allPaid is
     * set; an empty list counts as all closed.
     */
    private void updateActionState() {
        boolean hasReading = false;
        int closedCount = 0;
        // For example, [status 3, status 2] counts 2 of 2 and offers next. [status 1 with empty
        // reading, status 3] counts 1 of 2 and disables save.
        for (QueryMeterReadingBean.ResultBean.ListResponseVOsBean item : readings) {
            if (!TextUtils.isEmpty(item.reading) && Double.parseDouble(item.reading) > 0 && item.status == 1) {
                hasReading = true;
                break;
            }
            if (item.status == 2 || item.status == 3) {
                closedCount++;
            }
        }

        if (hasReading) {
            view.enableSave();
        } else {
            if (closedCount == readings.size()) {
                // allPaid is not cleared on the other branches. Only resetReadings clears it.
                allPaid = true;
                view.enableNext();
            } else {
                view.disableSave();
            }
        }
    }

    private void initAdapter() {
        if (adapter == null) {
            adapter = new MeterReadingAdapter(R.layout.item_add_meter_reading, readings);
            adapter.setEnableLoadMore(false);
            adapter.setListener(new ItemCallback() {
                @Override
                public void onValueChanged(String degrees, int position) {
                    // Writes the typed text straight into the shared bean, which submitReadings
                    // later reads. The new state is then computed from all items.
                    readings.get(position).reading = degrees;
                    Logger2.error(position + "==" + degrees + "===" + readings.get(position).reading + "==" + readings.get(position).feeName);

                    updateActionState();
                }
            });

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the disabled-input view reacts. Status 3 gets its own alert, and every
                    // other status gets the generic disabled alert.
                    if (view.getId() == R.id.tv_disable) {
                        String alert = context.getResources().getString(R.string.meter_reading_input_disable_alert);
                        QueryMeterReadingBean.ResultBean.ListResponseVOsBean selectedItem = readings.get(position);
                        if (selectedItem.status == 3) {     //已缴费
                            alert = context.getResources().getString(R.string.meter_reading_input_has_paid_alert);
                        }
                        ToastUtils.createShortTextToast(alert);
                    }
                }
            });

            this.view.setListAdapter(adapter);
        }
    }

    private void loadServiceCenters() {
        // Sets the default month before the list request, so the month is valid even if that
        // request fails.
        month = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM");
        view.showMonth(month);
        view.showLoading();
        communityModel.getServiceCenterList(7, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean item) {
                view.hideLoading();
                ServiceCenterListBean.SCLResultBean result = item.result;
                if (result == null || result.data == null || result.data.size() <= 0) {
                    // An empty list, not null, so pickCommunity opens an empty picker instead of
                    // the failure message, and no default is chosen.
                    districts = new ArrayList<>();
                } else {
                    districts = result.data;
                    selectDefaultCommunity();
                }
            }

            @Override
            public void onError(int code, String message) {
                // districts stays null here, so pickCommunity later shows the load-failure
                // message.
                view.hideLoading();
            }
        });
    }

    private void resetReadings() {
        allPaid = false;
        // Cleared in place because the adapter wraps this list object.
        this.readings.clear();
        this.view.showQueryMode();
    }
}
