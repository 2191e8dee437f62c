/*
 * A full-width drop-down pop-up that lists service centers and their communities and reports the
 * row the user taps. The constructor finds the preselected row by its key (itemType followed by
 * id), then inflates and binds the layout, configures the window and attaches the list, in that
 * order. Selection is held both in selectedIndex and in each item's selected flag. The tap handler
 * updates these together, and the adapter reads the flag to highlight a row and show its check
 * mark.
 */
package com.norleria.butler.butler.workplace.common.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norleria.butler.R;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ViewUtils;

import java.util.List;

/**
 * 筛选项弹窗
 */

public class ServiceCenterAndCommunityListPW extends PopupWindow {

    private Context context;
    private View contentView = null;
    private List<ServiceCenterFilterItem> items;
    private int selectedIndex;//选中的index
    private OnItemSelectedListener itemSelectedListener;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;

    public ServiceCenterAndCommunityListPW(Context context, String selectedId, List<ServiceCenterFilterItem> items) {
        this.context = context;
        // Falls back to 0 when the list is empty or no key matches, so the first row counts as
        // current even if it is not flagged.
        this.selectedIndex = findSelectedIndex(selectedId, items);
        this.items = items;
        initViews();
    }

    private int findSelectedIndex(String selectedId, List<ServiceCenterFilterItem> items) {
        if (items == null || items.size() <= 0) {
            return 0;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if ((items.get(i).itemType + items.get(i).id).equals(selectedId)) {
                return i;
            }
        }
        return 0;
    }

    private void initViews() {
        // Inflating and binding come first, because setupWindow needs contentView and setupList
        // needs the bound rvContainer.
        inflateContent();
        setupWindow();
        setupList();
    }

    private void setupList() {
        final FilterItemAdapter adapter = new FilterItemAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener, or when the current row is tapped again, the flags stay as
                // they are and the window only closes.
                if (itemSelectedListener != null && selectedIndex != position) {
                    // The listener receives the item before its flags change, so item.selected is
                    // still false at that moment.
                    itemSelectedListener.onItemSelected(view, items.get(position));
                    items.get(position).selected = true;
                    if (selectedIndex >= 0 && selectedIndex < items.size()) {
                        items.get(selectedIndex).selected = false;
                    }
                    // A full refresh redraws both the newly flagged row and the row just cleared.
                    adapter.notifyDataSetChanged();
                    selectedIndex = position;
                }
                dismiss();
            }
        });
        rvContainer.setLayoutManager(new LinearLayoutManager(context));
        rvContainer.setAdapter(adapter);
    }

    private void inflateContent() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_service_center_and_community_list, null);
        ButterKnife.bind(this, contentView);
    }


    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        // Focusable plus outside-touchable with a non-null background lets taps outside the window
        // dismiss it. A transparent ColorDrawable keeps that background invisible.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    @OnClick(R.id.ll_root)
    public void onDismiss() {
        dismiss();
    }

    @Override
    public void showAsDropDown(View parent) {
        // On API 24 and above, the height is cut to the space below the anchor. For example, a
        // 1920px screen with the anchor's visible bottom at 300px gives 1620px. On older versions,
        // the MATCH_PARENT height from setupWindow stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = DisplayUtils.getScreenHeight() - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent);
    }

    private class FilterItemAdapter extends BaseMultiItemQuickAdapter<ServiceCenterFilterItem, BaseViewHolder> {
        private ColorStateList normalColors;

        public FilterItemAdapter(List<ServiceCenterFilterItem> data) {
            super(data);
            // These type keys match itemType from FilterItemBuilder: 1 for community rows and 0
            // for service-center rows.
            addItemType(1, R.layout.item_community);
            addItemType(0, R.layout.item_service_center);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceCenterFilterItem item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ServiceCenterFilterItem item) {
            helper.setText(R.id.tv_filter_content, item.name);
            TextView tvContent = helper.getView(R.id.tv_filter_content);
            // The text colours of the first bound row are cached before any highlight is applied,
            // so later unselected rows are reset to those colours.
            if (normalColors == null) {
                normalColors = tvContent.getTextColors();
            }

            if (item.selected) {
                helper.setTextColor(R.id.tv_filter_content, ResourceHelper.getColor(R.color.color_highlight));
            } else {
                tvContent.setTextColor(normalColors);
            }

            // The check mark is visible only on selected rows.
            ViewUtils.setViewsHidden(!item.selected, helper.getView(R.id.img_checked));
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, ServiceCenterFilterItem item);
    }

    /**
     * getItemType returns itemType, which the adapter uses to choose the row layout.
     */
    public static class ServiceCenterFilterItem implements MultiItemEntity {
        public int itemType;
        public boolean selected;
        public String name;//名称
        public String id;//id
        public String parentId;//父ID

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
