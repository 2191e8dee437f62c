/*
 * Drives a paged order list that shows renovation, sale or rent orders, chosen by listType. reload
 * or loadPage asks ListModelImpl for page pageIndex with the selected status id. The reply comes
 * back through a ListResponseCallback that remembers which page it asked for, drops stale replies,
 * advances pageIndex and hands the page to applyResult. renderList builds the adapter for the type
 * on the first page and sends it, with the status-tab adapter, to the view; later pages are
 * appended. Tapping a status tab records its id and reloads from page 1, and tapping a row opens
 * the matching detail screen.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageRenovationListBean;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageRentListBean;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageSaleListBean;
import com.norleria.butler.butler.workplace.bean.housemanager.TypelistBean;
import com.norleria.butler.butler.workplace.house.service.housemanager.adapter.RenovationListAdapter;
import com.norleria.butler.butler.workplace.house.service.housemanager.adapter.RentListAdapter;
import com.norleria.butler.butler.workplace.house.service.housemanager.adapter.SaleListAdapter;
import com.norleria.butler.butler.workplace.house.service.housemanager.adapter.TypeListAdapter;
import com.norleria.butler.butler.workplace.house.service.housemanager.callback.ListCallback;
import com.norleria.butler.butler.workplace.house.service.housemanager.contract.ListContract;
import com.norleria.butler.butler.workplace.house.service.housemanager.model.ListModelImpl;
import com.norleria.butler.butler.workplace.house.service.housemanager.ui.HouseManageRenavationDetailActivity;
import com.norleria.butler.butler.workplace.house.service.housemanager.ui.HouseManageRentSaleDetailActivity;
import com.norleria.butler.butler.workplace.house.service.housemanager.ui.fragment.HouseManageOrderFragment;
import com.norleria.butler.butler.workplace.recommend.widget.GridRecyclerView;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.ArrayList;

public class ListPresenterImpl implements ListContract.ListPresenter {
    private final ListContract.OrderListView view;
    private final ListModelImpl model;
    /**
     * Optional, and every use is null-checked; loadPage starts its spinner, and a current-page
     * reply or any error stops it.
     */
    private SwipeRefreshLayout refreshLayout;
    // 151: renovation list, 152: sale list, 153: rent list
    private int listType;
    /**
     * Index of the selected tab in the status list, counting the tab the sale and rent callbacks
     * insert at position 0; it starts at 0, which is that inserted tab.
     */
    private int selectedStatus;
    /**
     * Next page to request, starting at 1; a page that returns rows raises it by one, and reload
     * puts it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per page, also used to decide whether a page is the last one.
     */
    private int pageSize = 20;
    /**
     * Only the adapter matching listType is used, as picked by currentAdapter; reload clears all
     * three so the next page builds a fresh one.
     */
    private RenovationListAdapter renovationAdapter;
    private SaleListAdapter saleAdapter;
    private RentListAdapter rentAdapter;
    private GridRecyclerView recyclerView;
    private ItemClickHandler itemClickHandler;
    private Context context;
    /**
     * Status tabs for sale and rent lists, created on the first render and kept across reloads;
     * only its data and click listener are replaced.
     */
    private TypeListAdapter statusAdapter;
    /**
     * Status id of the selected tab, sent as the status argument of list requests.
     */
    private String orderStatusId="";
    /**
     * Most recent page applied.
     */
    private BaseHttpResultBean result;

    public ListPresenterImpl(Context context, ListContract.OrderListView view) {
        this.view = view;
        this.context = context;
        model = new ListModelImpl();
        itemClickHandler = new ItemClickHandler();
    }

    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterStop() {

    }

    /**
     * Shows the refresh spinner and requests the page at pageIndex; it serves both the first page
     * and each load-more.
     */
    public void loadPage() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        loadOrders(orderStatusId);
    }

    /**
     * The callback is built with the pageIndex at send time, which it later compares with the
     * current pageIndex to ignore replies from a superseded request. Any listType other than 152
     * or 153, including the default 0, loads renovation orders.
     */
    private void loadOrders(String statusId) {
        if (listType == 153) {
            model.loadRentList(statusId, pageIndex, pageSize, new ListResponseCallback<HouseManageRentListBean>(pageIndex));
        } else if (listType == 152) {
            model.loadSaleList(statusId, pageIndex, pageSize, new ListResponseCallback<HouseManageSaleListBean>(pageIndex));
        } else {
            model.loadRenovationList(statusId, pageIndex, pageSize, new ListResponseCallback<HouseManageRenovationListBean>(pageIndex));
        }
    }

    /**
     * The load-more trigger: it requests the next page without resetting anything.
     */
    public void loadMore() {
        loadPage();
    }


    @Override
    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public void setRecyclerView(GridRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Removing before adding keeps the handler registered once, even if this is called again
        // with the same recycler view.
        this.recyclerView.removeOnItemTouchListener(itemClickHandler);
        this.recyclerView.addOnItemTouchListener(itemClickHandler);
    }

    @Override
    public void reload() {
        // Clearing the adapters makes renderList take its first-page branch, which builds a new
        // adapter and calls view.showAdapters again instead of appending to the old rows.
        pageIndex = 1;
        renovationAdapter =null;
        saleAdapter=null;
        rentAdapter=null;
        loadPage();
    }


    /**
     * Opens the detail screen for the tapped row. The cast of getItem relies on listType matching
     * the adapter in use. Renovation rows pass their id, while sale and rent rows pass order_id
     * together with listType.
     */
    class ItemClickHandler extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (listType == 151) {
                HouseManageRenovationListBean.ResultBean.DataBean item = (HouseManageRenovationListBean.ResultBean.DataBean) adapter.getItem(position);
                HouseManageRenavationDetailActivity.start(context, item.id);
            } else if(listType == 152){
                HouseManageSaleListBean.ResultBean.ListBean item = (HouseManageSaleListBean.ResultBean.ListBean) adapter.getItem(position);
                HouseManageRentSaleDetailActivity.start(context,item.order_id,listType);
            }else {
                HouseManageRentListBean.ResultBean.ListBean item = (HouseManageRentListBean.ResultBean.ListBean) adapter.getItem(position);
                HouseManageRentSaleDetailActivity.start(context,item.order_id,listType);
            }
        }
    }

    /**
     * Per-request handler that ListModelImpl calls through its typed methods instead of onSuccess;
     * requestPage is the page this request was for.
     */
    public class ListResponseCallback<H extends BaseHttpBean> implements ListCallback {
        int requestPage;

        public ListResponseCallback(int pageIndex) {
            this.requestPage = pageIndex;
        }

        /**
         * Never reached from ListModelImpl, which reports results through the three loaded methods
         * below.
         */
        @Override
        public void onSuccess(BaseHttpBean bean) {

        }

        @Override
        public void onError(int requestCode, int responseCode, String msg) {
            // Stops the spinner first. Response code 610 then shows the error state. Any other
            // code shows the content state, after showing msg unless the code is -1.
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (responseCode == 610) {
                view.showErrorState();
            } else {
                if (responseCode!= -1) {
                    view.showMsg(msg);
                }
                view.showContentState();
            }
        }

        public void onRenovationLoaded(HouseManageRenovationListBean.ResultBean bean) {
            // A reply for a page other than the current pageIndex is ignored; for example, a page
            // 2 reply arriving after a status-tab reload has reset pageIndex to 1.
            if (requestPage != pageIndex) {
                return;
            }
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if(bean!=null && bean.data != null && bean.data.size() > 0) {
                view.showContentState();
                // The page counts as not the last only when total differs from pageIndex times
                // pageSize and the page is full. With pageSize 20 and total 45, pages 1 and 2
                // carry 20 rows and continue, and page 3 carries 5 and ends. With total 40, page 2
                // ends because 40 equals 2 times 20.
                if(bean.total != (pageIndex * pageSize) && bean.data.size()>=pageSize) {
                    applyResult(bean, false);
                } else {
                    applyResult(bean, true);
                }
                pageIndex++;
            } else {
                // An empty or missing page shows the empty state only on the first page; an empty
                // later page changes nothing, and pageIndex stays put.
                if(pageIndex == 1) {
                    view.showEmptyState();
                }
            }
        }

        public void onSaleLoaded(HouseManageSaleListBean.ResultBean bean) {
            if (requestPage != pageIndex) {
                return;
            }
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }

            // A leading tab with number 0 and an empty id is put before the server's statuses, so
            // tab positions shift by one. selectedStatus, kept from the last tab tap, marks the
            // selected tab again on every page reply.
            if(bean.status_list!=null && bean.status_list.size()>0){
                TypelistBean allTab = new TypelistBean();
                allTab.number=0;
                allTab.name="全部";
                allTab.id="";
                bean.status_list.add(0,allTab);
                bean.status_list.get(selectedStatus).isClick=true;
            }

            if(bean!=null && bean.result != null && bean.result.size() > 0) {
                view.showContentState();
                if(bean.total != (pageIndex * pageSize) && bean.result.size()>=pageSize) {
                    applyResult(bean, false);
                } else {
                    applyResult(bean, true);
                }
                pageIndex++;
            } else {
                if(pageIndex == 1) {
                    // With no orders on the first page, the tabs are still rendered through
                    // applyResult with isEnd true so the user can switch status; then the empty
                    // state is shown.
                    if(bean!=null  && bean.status_list!=null && bean.status_list.size()>0 ){
                        applyResult(bean, true);
                    }
                    view.showEmptyState();
                }
            }
        }


        /**
         * Same handling as onSaleLoaded, applied to the rent page: the inserted leading tab, the
         * last-page test and tab rendering on an empty first page.
         */
        public void onRentLoaded(HouseManageRentListBean.ResultBean bean) {
            if (requestPage != pageIndex) {
                return;
            }
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }

            if(bean.status_list!=null && bean.status_list.size()>0){
                TypelistBean allTab = new TypelistBean();
                allTab.number=0;
                allTab.name="全部";
                allTab.id="";
                bean.status_list.add(0,allTab);
                bean.status_list.get(selectedStatus).isClick=true;
            }


            if(bean!=null && bean.result != null && bean.result.size() > 0) {
                view.showContentState();
                if(bean.total != (pageIndex * pageSize) && bean.result.size()>=pageSize) {
                    applyResult(bean, false);
                } else {
                    applyResult(bean, true);
                }
                pageIndex++;
            } else {
                if(pageIndex == 1) {
                    if(bean!=null  && bean.status_list!=null && bean.status_list.size()>0 ){
                        applyResult(bean, true);
                    }
                    view.showEmptyState();
                }
            }
        }

    }

    /**
     * Keeps the page as result and renders it; isEnd true marks the list as finished.
     */
    public void applyResult(BaseHttpResultBean bean, boolean isEnd) {
        result=bean;
        renderList(result, isEnd);
    }

    /**
     * Tabs are rendered first so statusAdapter exists when a new list adapter is passed to
     * showAdapters. The first-page branch builds the type's adapter, then either ends loading with
     * a footer or installs the load-more listener that calls loadMore. Later pages are appended,
     * then either ended the same way or marked complete so another load-more can fire.
     */
    public void renderList(BaseHttpResultBean bean, boolean isEnd) {
        renderStatusTabs(bean);
        if(currentAdapter() == null) {
            if(listType == 151){
                HouseManageRenovationListBean.ResultBean renovationPage =(HouseManageRenovationListBean.ResultBean) bean;
                // The view must be a Fragment for this cast, and the footer code casts it to
                // HouseManageOrderFragment, so this presenter works only with that fragment as its
                // view.
                renovationAdapter = new RenovationListAdapter(((Fragment)view).getActivity(),
                        R.layout.house_manage_renavation_item);
                renovationAdapter.setRenovationList(renovationPage.data);
            }else if(listType == 152){
                HouseManageSaleListBean.ResultBean salePage =(HouseManageSaleListBean.ResultBean) bean;
                saleAdapter = new SaleListAdapter(context,
                        R.layout.house_manage_sale_rent_item);
                saleAdapter.setSaleList(salePage.result);
            }else {
                HouseManageRentListBean.ResultBean rentPage =(HouseManageRentListBean.ResultBean) bean;
                rentAdapter = new RentListAdapter(context,
                        R.layout.house_manage_sale_rent_item);
                rentAdapter.setRentList(rentPage.result);
            }
            currentAdapter().isFirstOnly(false);
            if(isEnd) {
                currentAdapter().loadMoreEnd(true);
                View footerView = LayoutInflater.from(((HouseManageOrderFragment)view).getActivity()).inflate(R.layout.activity_no_more_product, null);
                ((TextView) footerView.findViewById(R.id.tv_no_more_product)).setText("没有更多订单了");
                currentAdapter().setFooterView(footerView);
            } else {
                currentAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                });
            }
            view.showAdapters(currentAdapter(), statusAdapter);
        } else {
            if(listType == 151){
                HouseManageRenovationListBean.ResultBean renovationPage =(HouseManageRenovationListBean.ResultBean) bean;
                currentAdapter().addData(renovationPage.data);
            }else if(listType == 153){
                HouseManageRentListBean.ResultBean rentPage =(HouseManageRentListBean.ResultBean) bean;
                currentAdapter().addData(rentPage.result);
            }else {
                HouseManageSaleListBean.ResultBean salePage =(HouseManageSaleListBean.ResultBean) bean;
                currentAdapter().addData(salePage.result);
            }
            if(isEnd) {
                currentAdapter().loadMoreEnd(true);
                View footerView = LayoutInflater.from(((HouseManageOrderFragment)view).getActivity()).inflate(R.layout.activity_no_more_product, null);
                ((TextView) footerView.findViewById(R.id.tv_no_more_product)).setText("没有更多订单了");
                currentAdapter().setFooterView(footerView);
            } else {
                // Marking the load complete lets the adapter ask for the next page again through
                // the listener set on the first page.
                currentAdapter().loadMoreComplete();

            }
        }
    }

    public void renderStatusTabs(BaseHttpResultBean bean) {
        // Renovation lists have no status tabs, so nothing is built for type 151.
        if(listType==151){
            return;
        }
        if (statusAdapter == null) {
            statusAdapter = new TypeListAdapter(R.layout.house_manage_top_rc_item);
        }


        ArrayList<TypelistBean>  status_list;

        if (listType == 153){
            HouseManageRentListBean.ResultBean rentPage =(HouseManageRentListBean.ResultBean) bean;
            status_list =rentPage.status_list;
        }else {
            HouseManageSaleListBean.ResultBean salePage =(HouseManageSaleListBean.ResultBean) bean;
            status_list =salePage.status_list;
        }
        statusAdapter.setTypeList(status_list);
        // The listener closes over this page's list, the one just set on statusAdapter, so click
        // positions match the tabs shown.
        final ArrayList<TypelistBean> statuses =status_list;

        statusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped tab, unmarks the previous one, remembers the position and
                // refreshes the tabs, then reloads from page 1 with the tapped tab's id as the
                // status filter.
                statuses.get(position).isClick=true;
                statuses.get(selectedStatus).isClick=false;
                selectedStatus = position;
                statusAdapter.notifyDataSetChanged();
                orderStatusId=statuses.get(position).id;
                reload();
            }
        });
    }

    /**
     * Maps listType to its adapter: 153 is rent, 152 is sale and any other value is renovation.
     * The result is null until a first page for that type has been rendered, and again after
     * reload.
     */
    public BaseQuickAdapter currentAdapter() {

        if (listType == 153){
           return rentAdapter;
        }else if (listType == 152){
            return saleAdapter;
        }
        return renovationAdapter;
    }
}
