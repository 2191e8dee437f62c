/*
 * Renders service centers, each row showing a caption with the center's shortened name and a
 * nested list of that center's customers. bindItem sets the caption and a child click target, then
 * bindSubList fills the nested RecyclerView through a CustomerAnalyzeAdapter kept on the view.
 * Tapping a customer opens MyCustomerDetailActivity for that customer.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean.ManagersServiceCenterAndCustomerBean;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.view.MyCustomerDetailActivity;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory;

public class ServiceCenterAdapter extends BaseQuickAdapter<ManagersServiceCenterAndCustomerBean.ManagersServiceCenterAndCustomerResultBean.ManagersServiceCenterAndCustomerDataBean, BaseViewHolder> {
    /**
     * Used to build the nested layout manager and to start the detail screen from customer clicks.
     */
    private Context context;

    public ServiceCenterAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ManagersServiceCenterAndCustomerBean.ManagersServiceCenterAndCustomerResultBean.ManagersServiceCenterAndCustomerDataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder helper, final ManagersServiceCenterAndCustomerBean.ManagersServiceCenterAndCustomerResultBean.ManagersServiceCenterAndCustomerDataBean item) {
        // The child click on the analyze block reaches whatever OnItemChildClickListener is set on
        // this adapter.
        helper.setText(R.id.tv_service_center_name,
                String.format(ResourceHelper.getString(R.string.format_service_center_customer_analyze), formatName(item.merchantName)))
                .addOnClickListener(R.id.ll_service_center_customer_analyze);

        bindSubList(helper, item);
    }

    /**
     * Same rule as in CustomerAnalyzeAdapter: an empty name gets a fixed placeholder, and a name
     * longer than 10 characters is cut to 10 plus "...".
     */
    private String formatName(String name) {
        if (StringUtils.isEmpty(name)) {
            name = "示例服务中心";
        } else {
            if (name.length() > 10) {
                name = name.substring(0, 10) + "...";
            }
        }
        return name;
    }


    private void bindSubList(final BaseViewHolder helper, final ManagersServiceCenterAndCustomerBean.ManagersServiceCenterAndCustomerResultBean.ManagersServiceCenterAndCustomerDataBean item) {
        final MeasureRecyclerView rvSubContainer = helper.getView(R.id.rv_sub_container);

        // The nested list is set up only once per view
        CustomerAnalyzeAdapter customerAnalyzeAdapter;
        if (rvSubContainer.getAdapter() != null) {
            customerAnalyzeAdapter = (CustomerAnalyzeAdapter) rvSubContainer.getAdapter();
        } else {
            rvSubContainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Added only when the adapter is first created, so recycled rows do not stack extra
            // dividers; the divider is 1 high, indented 33, with none after the last item.
            rvSubContainer.addItemDecoration(new DividerDecorationFactory.Builder().setMarginLeft(33).setHeight(1).setOrientation(LinearLayoutManager.VERTICAL).setIncludeLast(false).build());
            customerAnalyzeAdapter = new CustomerAnalyzeAdapter(R.layout.item_butler_analyze);
            rvSubContainer.setAdapter(customerAnalyzeAdapter);
        }
        // Runs on every bind, including reuse of a recycled view, so the nested list shows the
        // customers of the center now bound.
        customerAnalyzeAdapter.setNewData(item.hkUsers);
        // Replaced on each bind so the click reads the hkUsers of the item now bound, not of a row
        // this view showed earlier.
        customerAnalyzeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCustomerDetailActivity.start(context, item.hkUsers.get(position).userId, item.hkUsers.get(position).fullName, false);
            }
        });
    }
}
