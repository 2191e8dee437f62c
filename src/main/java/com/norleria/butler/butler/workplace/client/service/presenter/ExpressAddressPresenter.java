/*
 * Lets the user pick a community, building unit and room for an express address, then posts the
 * choice as an ExpressSelectAddressBean through EventBusUtils and closes the view. At start it
 * reads two intent extras: a main id for loading communities and an optional community id to
 * preselect. Loading runs as a chain: the communities, then the buildings of the selected
 * community into a filtered list behind a PropertyBuildingAdapter, then on a building click the
 * rooms of that unit in a dialog, where picking a room ends the flow. Keyword filtering runs over
 * the loaded buildings through an Android Filter that matches on address. The view must also be
 * the Activity, because it is cast to both Context and Activity.
 */
package com.norleria.butler.butler.workplace.client.service.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.butler.workplace.client.service.adapter.PropertyBuildingAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressCommunityBean;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressSelectAddressBean;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingAddressBean;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingRoomBean;
import com.norleria.butler.butler.workplace.client.service.contract.PropertyBuildingContract;
import com.norleria.butler.butler.workplace.client.service.dialog.ExpressSelectCommunityDialog;
import com.norleria.butler.butler.workplace.client.service.dialog.PropertyBuildingRoomDialog;
import com.norleria.butler.butler.workplace.client.service.impl.PropertyBuildingImpl;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpressAddressPresenter implements PropertyBuildingContract.Presenter, Filterable {

    /**
     * Every community the model returned for mainId. It stays null until the first successful
     * load, and start uses that to choose between loading communities and reloading buildings.
     */
    private List<ExpressCommunityBean.ResultBean> communityList;
    /**
     * Full building list of the selected community and the source for filtering. null means no
     * building request since the last community change; an empty list means a request is pending
     * or returned nothing.
     */
    private List<PropertyBuildingAddressBean.ResultBean> buildingList;
    /**
     * The list instance the adapter displays. It is filled in place and never replaced, so the
     * adapter keeps seeing its changes.
     */
    private List<PropertyBuildingAddressBean.ResultBean> filteredBuildings;

    public ExpressCommunityBean.ResultBean selectedCommunity;
    public PropertyBuildingAddressBean.ResultBean selectedBuilding;

    /**
     * communityId starts as the intent's preselection and afterwards holds the selected
     * community's id as a string; it is the key for building requests.
     */
    private String mainId, communityId;

    private BaseRecyclerAdapter adapter;
    private Filter buildingFilter;
    /**
     * True until the first successful building load, which opens the keyboard once.
     */
    private boolean firstLoad = true;

    private PropertyBuildingContract.View2 view;
    private PropertyBuildingContract.Model model;
    private Context context;

    public ExpressAddressPresenter(PropertyBuildingContract.View2 view) {
        this.view = view;
        model = new PropertyBuildingImpl();
        context = (Context) view;
    }

    @Override
    public void onPresenterStart() {
        // Both extras are read again on every start.
        mainId = ((Activity) context).getIntent().getStringExtra("intent://param_mid");
        communityId = ((Activity) context).getIntent().getStringExtra("intent://param_gid");
        view.showTitle("楼栋室号");
        // The picker stays disabled until communities load and more than one is found.
        view.disableCommunityPicker();
        start();
    }

    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://getBuildingAddress");
        model.cancelRequest("TAG://getBuildingRoom");
        model.cancelRequest("TAG://getCommunitys");
    }

    @Override
    public void start() {
        if (communityList == null) {
            loadCommunities();
        } else {
            loadBuildings(true);
        }
    }

    @Override
    public void filterBuildings(String text) {
        // Filtering waits until the adapter exists and a building list has been requested. Every
        // edit filters on the same Filter, so only the latest one publishes.
        if (adapter != null && buildingList != null) {
            if (buildingFilter == null) {
                buildingFilter = getFilter();
            }
            buildingFilter.filter(text);
        }
    }

    @Override
    public void showCommunityPicker(View anchorView) {
        // The dropdown is filled after it is shown, with the current list and the current
        // selection marked; a pick reloads buildings with a loading indicator.
        ExpressSelectCommunityDialog dialog = new ExpressSelectCommunityDialog(context);
        dialog.setOnCommunitySelectedListener(new ExpressSelectCommunityDialog.OnCommunitySelectedListener() {
            @Override
            public void onCommunitySelected(ExpressCommunityBean.ResultBean community) {
                selectCommunity(community, true);
            }
        });
        dialog.showAsDropDown(anchorView);
        dialog.updateCommunities(communityList, selectedCommunity);
    }

    private void loadCommunities() {
        view.showLoading();
        model.requestCommunity(mainId, new DataCallback<List<ExpressCommunityBean.ResultBean>>() {
            @Override
            public void onSuccess(List<ExpressCommunityBean.ResultBean> result) {
                communityList = result;
                if (communityList != null && communityList.size() > 0) {
                    // Defaults to the first community. When a community id was passed in, an entry
                    // whose community equals it replaces that default, and if several match the
                    // last one wins.
                    ExpressCommunityBean.ResultBean community = communityList.get(0);
                    if (!TextUtils.isEmpty(communityId)) {                                                          // 根据上一步返回的 communityId 来确定小区
                        for (ExpressCommunityBean.ResultBean temp : communityList) {
                            if (communityId.equals(temp.community)) {
                                community = temp;
                            }
                        }
                    }
                    // Passing false keeps loadBuildings from showing the loading indicator a
                    // second time, since the community request already showed it.
                    selectCommunity(community, false);                                                              // 选中小区
                    view.setSearchVisible(true);
                    if (communityList.size() > 1) {
                        view.enableCommunityPicker();
                    }
                } else {
                    view.showEmptyState();
                }
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.setSearchVisible(false);
                // 610 shows the retry state. Otherwise -1 suppresses the message, any other code
                // shows it, and then the content state is shown.
                if (code == 610) {
                    view.showRetryState();
                } else {
                    if (code != -1) {
                        view.showMsg(msg);
                    }
                    view.showContentState();
                }
            }
        });
    }

    private void loadBuildings(boolean isRefresh) {
        // The adapter is created once, on the first building load, and it shares
        // filteredBuildings, so later updates only need notifyDataSetChanged.
        if (adapter == null) {
            filteredBuildings = new ArrayList<>();
            adapter = new PropertyBuildingAdapter(filteredBuildings);
            adapter.setOnItemClickListener((BaseRecyclerAdapter.RecyclerItemClickListener<PropertyBuildingAddressBean.ResultBean>)
                    (v, viewType, result, position) -> onBuildingSelected(v, viewType, result, position));
            view.setAdapter(adapter);
        }

        if (isRefresh) {
            view.showLoading();
        }

        // An empty list is set before the request, so filterBuildings may run while the request is
        // pending; it then matches nothing.
        buildingList = new ArrayList<>();
        model.requestAddress(communityId, new DataCallback<List<PropertyBuildingAddressBean.ResultBean>>() {
            @Override
            public void onSuccess(List<PropertyBuildingAddressBean.ResultBean> result) {
                view.hideLoading();
                // A null answer keeps the empty list, which leads to the empty state.
                if (result != null) {
                    buildingList = result;
                }
                updateBuildingList(buildingList);
                // showKeyboard is called only after the first successful building load.
                if (firstLoad) {
                    firstLoad = false;
                    view.showKeyboard();
                }
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showEmptyState();
                view.showMsg(msg);
            }
        });
    }

    private void onBuildingSelected(View v, int viewType, final PropertyBuildingAddressBean.ResultBean result, int position) {
        selectedBuilding = result;

        loadRooms();
    }

    private void loadRooms() {
        view.showLoading();
        // The building is captured here. If another building was picked meanwhile, this response
        // is ignored.
        final PropertyBuildingAddressBean.ResultBean building = selectedBuilding;
        // Rooms are requested by the selected building's id and unit.
        model.requestRoom(selectedBuilding.id, selectedBuilding.unit,
                new DataCallback<List<PropertyBuildingRoomBean.ResultBean>>() {
            @Override
            public void onSuccess(List<PropertyBuildingRoomBean.ResultBean> result) {
                if (building != selectedBuilding) {
                    return;
                }
                view.hideLoading();
                showRooms(result, building.address);
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.showMsg(msg);
            }
        });
    }

    /**
     * Each answer opens a new dialog listing the rooms under the building's address; picking a
     * room submits the address.
     */
    private void showRooms(List<PropertyBuildingRoomBean.ResultBean> rooms, String address) {
        PropertyBuildingRoomDialog dialog = new PropertyBuildingRoomDialog(context);
        dialog.setRoomSelectedListener(bean -> submitAddress(bean));
        dialog.showRooms(rooms, address);
        dialog.showDialog();
    }

    private void submitAddress(PropertyBuildingRoomBean.ResultBean result) {
        // Combines the current selectedCommunity and selectedBuilding with the picked room, so all
        // three must be set by the time a room is chosen.
        ExpressSelectAddressBean bean = new ExpressSelectAddressBean();
        bean.community_id = selectedCommunity.community + "";
        bean.community_name = selectedCommunity.com_name;

        bean.building_id = selectedBuilding.id;
        bean.building_name = selectedBuilding.buildingName;
        bean.unit_name = selectedBuilding.unit;

        bean.room_id = result.id;
        bean.room_name = result.name;
        EventBusUtils.postEvent(bean);

        view.close();
    }

    private void updateBuildingList(List<PropertyBuildingAddressBean.ResultBean> buildings) {
        // Copies into the adapter's list instead of replacing it. A filter with no match therefore
        // empties the rows and shows the empty state.
        filteredBuildings.clear();
        filteredBuildings.addAll(buildings);

        if (filteredBuildings.size() > 0) {
            view.showContentState();
        } else {
            view.showEmptyState();
        }
        adapter.notifyDataSetChanged();
    }

    private void selectCommunity(ExpressCommunityBean.ResultBean community, boolean haveLoad) {
        // A non-null buildingList means buildings were requested before, so the adapter and
        // filteredBuildings already exist; the old search text and rows are cleared before the new
        // community loads. On the first selection both are still null, and this is skipped.
        if (buildingList != null) {
            buildingList = null;
            view.clearSearch();
            filteredBuildings.clear();
            adapter.notifyDataSetChanged();
        }

        selectedCommunity = community;
        // String concatenation turns the community id into the form used for building requests.
        communityId = community.community + "";
        view.showTitle(selectedCommunity.com_name);
        loadBuildings(haveLoad);
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter, but filterBuildings creates one and keeps reusing it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter's worker thread and reads buildingList directly. An empty
                // keyword returns the full list itself; any other keeps the buildings whose
                // address contains it, case-sensitively, so keyword 3 keeps 3-101 and 13 East.
                String keyword = constraint.toString();
                List<PropertyBuildingAddressBean.ResultBean> filteredBuildings = null;
                if (buildingList != null) {
                    if (keyword.isEmpty()) {
                        filteredBuildings = buildingList;
                    } else {
                        List<PropertyBuildingAddressBean.ResultBean> temp = new ArrayList<>();
                        for (PropertyBuildingAddressBean.ResultBean bean : buildingList) {
                            if (bean.address.contains(keyword)) {
                                temp.add(bean);
                            }
                        }
                        filteredBuildings = temp;
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredBuildings;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A null value, which means buildingList was null while filtering, leaves the
                // displayed list as it was.
                if (results.values != null) {
                    updateBuildingList((ArrayList<PropertyBuildingAddressBean.ResultBean>) results.values);
                }
            }
        };
    }
}
