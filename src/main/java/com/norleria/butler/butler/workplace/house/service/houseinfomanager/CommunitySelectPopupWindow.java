/*
 * Full-screen popup listing communities (the groups inside service-center data) with at most one
 * highlighted. It passes that choice to a listener when one of the two add-house buttons is
 * tapped. updateCommunities flattens each center's groups into the shared communities list shown
 * by the adapter. Item clicks move the selected flag and selectedIndex between rows, and the
 * button handler reads selectedCommunity.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.base.BasePopupWindow;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory;

import java.util.ArrayList;
import java.util.List;

public class CommunitySelectPopupWindow extends BasePopupWindow {
    @BindView(R.id.rv_container)
    MeasureRecyclerView rvContainer;

    private Context context;
    private View contentView;

    /**
     * Backing list passed to the adapter; selectedIndex and the click handler index into this same
     * list.
     */
    private List<CommunityItem> communities = new ArrayList<>(); //小区列表
    private CommunityAdapter adapter;
    private CommunityItem selectedCommunity; //选中的小区
    /**
     * Position of the highlighted row in communities, or -1 while none is chosen; the click
     * handler uses it to unmark the previous row.
     */
    private int selectedIndex = -1; //选中的小区序号

    private CommunitySelectListener listener; //选择小区状态监听

    public CommunitySelectPopupWindow(Context context) {
        super(context);

        this.context = context;
        // Order matters: initView binds rvContainer through ButterKnife, and initAdapter then
        // configures it.
        initView();
        initAdapter();
    }

    public void setOnCommunitySelectListener(CommunitySelectListener listener) {
        this.listener = listener;
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_community_select, null);
        ButterKnife.bind(this, contentView);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(50000000));
    }

    private void initAdapter() {
        adapter = new CommunityAdapter(R.layout.item_popupwindow_community_select);
        rvContainer.setLayoutManager(new LinearLayoutManager(context));
        rvContainer.addItemDecoration(new DividerDecorationFactory.Builder().build());
        rvContainer.setAdapter(adapter);
        adapter.setNewData(communities);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityItem item = ((CommunityAdapter) adapter).getData().get(position);
                // Tapping the row that is already selected changes nothing, so a choice cannot be
                // cleared by tapping it again.
                if (position != selectedIndex) {
                    selectedCommunity = item;
                    // The range check skips unmarking when nothing was selected yet (-1) or when
                    // the stored index lies outside the list.
                    if (selectedIndex >= 0 && selectedIndex < communities.size()) {
                        communities.get(selectedIndex).selected = false;
                        CommunitySelectPopupWindow.this.adapter.notifyItemChanged(selectedIndex);
                    }

                    item.selected = true;
                    // Only the old and new rows are notified, so just those two rebind and
                    // restyle.
                    CommunitySelectPopupWindow.this.adapter.notifyItemChanged(position);
                    selectedIndex = position;
                }
            }
        });
    }

    @OnClick({R.id.tv_btn_add_new_house_trade, R.id.tv_btn_add_new_house_rent})
    public void onViewClicked(View view) {
        // The choice is checked before the button id, so either button shows the same prompt when
        // nothing is selected.
        if (selectedCommunity == null) {
            ToastUtils.showText("请先选择小区");
            return;
        }

        switch (view.getId()) {
            case R.id.tv_btn_add_new_house_trade: //新增二手房
                // With no listener set, the tap is ignored and the popup stays open; dismiss only
                // follows a delivered selection.
                if (listener != null) {
                    listener.onTradeSelected(selectedCommunity);
                    dismiss();
                }
                break;
            case R.id.tv_btn_add_new_house_rent: //新增租房
                if (listener != null) {
                    listener.onRentSelected(selectedCommunity);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public class CommunityAdapter extends BaseQuickAdapter<CommunityItem, BaseViewHolder> {

        public CommunityAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityItem item) {
            bindItem(helper, item);
        }

        /**
         * The check image and highlight color appear only when item.selected is true, so a row's
         * look follows the flag set by the click handler or by updateCommunities.
         */
        protected void bindItem(BaseViewHolder holder, CommunityItem item) {
            holder.setText(R.id.tv_community_name, item.name);
            ViewUtils.setViewsHidden(!item.selected, holder.getView(R.id.img_selected));
            ((TextView)holder.getView(R.id.tv_community_name)).setTextColor(ResourceHelper.getColor(
                    item.selected ? R.color.color_highlight : R.color.color_text_title));
        }
    }

    public void updateCommunities(List<ServiceCenterListBean.SCLDataBean> scl) {
        // Null or empty input leaves the list, the selection and the adapter untouched.
        if (scl == null || scl.size() <= 0) {
            return;
        }

        // Entries from each call are appended after those already present, because communities is
        // never cleared here.
        int index = communities.size();
        for (int i = 0; i < scl.size(); i++) {
            ServiceCenterListBean.SCLDataBean bean = scl.get(i);

            List<ServiceCenterListBean.SCLGroupsBean> group = scl.get(i).groups;
            if (group != null && group.size() > 0) {
                for (int j = 0; j < group.size(); j++) {
                    // index counts groups added to communities, so index - 1 is the flat position.
                    // Example: center A has 2 groups and B has 3, so B's second group gets index 4
                    // and position 3.
                    ServiceCenterListBean.SCLGroupsBean groupd = group.get(j);
                    if (null != groupd) {
                        index++;
                    }
                    boolean selected = false;
                    // Matching is by name against the community from setSelectedCommunity or an
                    // earlier click. Every group with that name is flagged, and selectedIndex ends
                    // on the last one. A null group is neither counted nor added.
                    if (selectedCommunity != null) {
                        selected = groupd != null && selectedCommunity.name.equals(groupd.groupName);
                    }

                    if (selected) {
                        selectedIndex = index - 1;
                    }

                    if (null != groupd) {
                        communities.add(new CommunityItem(groupd.groupName, bean.departmentName, bean.mid, groupd.gid, selected));
                    }
                }
            }
        }

        // The full list is passed to the adapter again so the appended rows appear.
        adapter.setNewData(communities);
    }

    public class CommunityItem {
        public String name; //小区名
        public String departmentName;//公司名
        public String departmentId; //公司数据id
        public String groupId; //小区数据id
        public boolean selected; //是否选中

        public CommunityItem(String name, String departmentName, String departmentId, String groupId, boolean selected) {
            this.name = name;
            this.departmentName = departmentName;
            this.departmentId = departmentId;
            this.groupId = groupId;
            this.selected = selected;
        }
    }

    /**
     * 选择小区状态监听
     */
    public interface CommunitySelectListener {
        void onRentSelected(CommunityItem item); //选择新增租房
        void onTradeSelected(CommunityItem item); //选择新增二手房
    }

    /**
     * Sets the choice the buttons read and the name later matched in updateCommunities; no row's
     * selected flag or selectedIndex changes here.
     */
    public void setSelectedCommunity(CommunityItem selectedCommunity) {
        this.selectedCommunity = selectedCommunity;
    }
}
