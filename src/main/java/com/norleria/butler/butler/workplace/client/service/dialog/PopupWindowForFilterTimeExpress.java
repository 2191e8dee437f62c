/*
 * Shows a full-screen drop-down list of text options, marks one of them as chosen, and reports a
 * newly tapped option to a listener. The constructor turns the strings into FilterItem rows, with
 * only the entry at selectedIndex checked. It then inflates the layout, binds rvContainer through
 * ButterKnife, configures the window and attaches FilterAdapter. A tap on a different row calls
 * the listener, moves the checked flag and selectedIndex to that row, and dismisses the window. A
 * tap on the current row, or any tap while no listener is set, only dismisses.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.MeasureRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选对话框
 */
public class PopupWindowForFilterTimeExpress extends PopupWindow {
    private static final String TAG = "PopupWindowForFilterTimeExpress";
    @BindView(R.id.rv_container)
    MeasureRecyclerView rvContainer;

    private View contentView = null;
    private Context context;
    private OnItemSelectedListener itemSelectedListener;
    private List<FilterItem> filterItems;
    /**
     * Position of the checked row, or a value outside 0..size-1 when no row is checked; the click
     * handler keeps it matching the single item whose checked flag is true.
     */
    private int selectedIndex;

    public PopupWindowForFilterTimeExpress(Context context, int selectedIndex, List<String> items) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        initItems(selectedIndex, items);
        init();
    }

    /**
     * 初始化item条目
     *
     * @param selectedIndex 选中条目
     * @param items         条目列表
     */
    private void initItems(int selectedIndex, List<String> items) {
        filterItems = new ArrayList<>();
        // Each string becomes a row whose index is its list position. With selectedIndex 0 and two
        // strings, only the first row starts checked; an empty list gives an empty popup.
        for (int i = 0; i < items.size(); i++) {
            FilterItem item = new FilterItem();
            item.index = i;
            item.text = items.get(i);
            item.checked = i == selectedIndex;
            filterItems.add(item);
        }
    }

    /**
     * 初始化操作
     */
    private void init() {
        // The order matters: rvContainer stays null until ButterKnife.bind runs in inflateContent,
        // and configureWindow needs contentView to exist before it can set it.
        inflateContent();
        configureWindow();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        FilterAdapter adapter = new FilterAdapter(R.layout.item_good_sort_filter, filterItems);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener gets the row before its checked flag is set, so item.checked is
                // still false inside the callback. Example: with selectedIndex 1, tapping row 3
                // makes row 3 checked and row 1 unchecked, and selectedIndex becomes 3.
                if (itemSelectedListener != null && selectedIndex != position) {
                    itemSelectedListener.onItemSelected(view, filterItems.get(position));
                    filterItems.get(position).checked = true;
                    // Covers a starting selectedIndex that named no row, such as -1, where there
                    // is nothing to uncheck.
                    if (selectedIndex >= 0 && selectedIndex < filterItems.size()) {
                        filterItems.get(selectedIndex).checked = false;
                    }
                    adapter.notifyDataSetChanged();
                    selectedIndex = position;
                }
                dismiss();
            }
        });
        rvContainer.setLayoutManager(new LinearLayoutManager(context));
        rvContainer.setAdapter(adapter);
    }

    /**
     * 加载布局文件
     */
    private void inflateContent() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_for_good_filter, null);
        ButterKnife.bind(this, contentView);
    }

    /**
     * 配置窗体
     */
    private void configureWindow() {
        setContentView(contentView);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT makes the window fill the screen by default; on Android N and later
        // showAsDropDown replaces this height.
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Together with the transparent background drawable, this lets a touch outside the window
        // close it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }


    /**
     * @param listener item条目点击监听器
     */
    public void setItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and later, the height is limited to the space below the anchor. For example, a
        // screen height of 2000 and an anchor bottom of 400 give 1600 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            setHeight(DisplayUtils.getScreenHeight() - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Tapping view_place_holder closes the window and leaves the selection unchanged.
     */
    @OnClick(R.id.view_place_holder)
    public void onDismiss() {
        this.dismiss();
    }

    /**
     * 筛选条目选中监听器
     */
    public interface OnItemSelectedListener {
        public void onItemSelected(View view, FilterItem item);
    }

    /**
     * An inner class, so each item holds a reference to its popup; index equals the row position
     * assigned in initItems.
     */
    public class FilterItem {
        public int index;
        public String text;
        public boolean checked;
    }

    private class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
        /**
         * Text colors of the first row bound, read before any recoloring, and used to restore
         * unchecked rows.
         */
        private ColorStateList defaultTextColors;

        public FilterAdapter(int layoutResId, List<FilterItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterItem item) {
            TextView tvContent = helper.getView(R.id.tv_filter_content);
            if (defaultTextColors == null) {
                defaultTextColors = tvContent.getTextColors();
            }
            helper.setText(R.id.tv_filter_content, item.text);
            // Both branches are needed because rows are recycled: a view that last showed the
            // checked item must get its default colors back.
            if (item.checked) {
                helper.setTextColor(R.id.tv_filter_content, ResourceHelper.getColor(R.color.color_highlight));
            } else {
                tvContent.setTextColor(defaultTextColors);
            }
            // The check mark and the line show only on the checked row.
            ViewUtils.setViewsHidden(!item.checked, helper.getView(R.id.img_checked), helper.getView(R.id.view_line));
        }
    }
}
