/*
 * A full-size popup that lists filter options, with at most one marked as selected, shown below an
 * anchor view. The constructor turns the strings into FilterItem rows flagged by selectedIndex. It
 * then inflates and binds the layout through ButterKnife, configures the window and fills the
 * RecyclerView, in that order. When a listener is set, a click on a different row reports that
 * row's text, moves the selected flag and redraws the list. Every row click, and a tap on the
 * placeholder view, dismisses the popup.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.callback.RecommendItemClickCallback;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.MeasureRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down popup for filtering the good list.
 */

public class PopupWindowForFilterGood extends PopupWindow {

    /**
     * GENERAL FIELD
     */
    private static final String TAG = "PopupWindowForFilterGood";

    /**
     * VIEW RELATIVE
     */
    private View contentView = null;
    /**
     * Filled by the generated binding when inflateContent binds this popup, and null before that.
     */
    @BindView(R.id.rv_container)
    MeasureRecyclerView rvContainer;

    /**
     * DATA RELATIVE
     */
    private RecommendItemClickCallback listener;
    private Context context;
    private List<FilterItem> filterItems;
    /**
     * Index of the selected row. A value outside the data range, such as -1, leaves no row
     * selected.
     */
    private int selectedIndex;

    /**
     * INIT
     */
    public PopupWindowForFilterGood(Context context, int selectedIndex, List<String> data) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        initFilterItems(selectedIndex, data);
        setup();
    }

    /**
     * MAIN TOOLS
     */
    private void initFilterItems(int selectedIndex, List<String> data) {
        filterItems = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            FilterItem temp = new FilterItem();
            temp.text = data.get(i);
            // Only the row whose index equals selectedIndex is flagged. With an index out of
            // range, no row is flagged.
            temp.selected = (i == selectedIndex);

            filterItems.add(temp);
        }
    }

    private void setup() {
        // inflate content view
        inflateContent();

        // configure PopupWindow;
        configureWindow();

        // set recyclerView and adapter
        setupRecycler();
    }

    private void setupRecycler() {
        FilterAdapter adapter = new FilterAdapter(R.layout.item_good_sort_filter, filterItems);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // callback;
                if (listener != null && selectedIndex != position) {
                    listener.onItemClick(view, filterItems.get(position).text);

                    // notify data set changed
                    filterItems.get(position).selected = true;
                    // The range check covers a starting selectedIndex such as -1, which has no row
                    // to clear.
                    if (selectedIndex >= 0 && selectedIndex < filterItems.size()) {
                        filterItems.get(selectedIndex).selected = false;
                    }
                    // A full redraw makes both the old row and the new row rebind through
                    // bindItem.
                    adapter.notifyDataSetChanged();

                    selectedIndex = position;
                }

                // dismiss self;
                dismiss();
            }
        });

        // set RecyclerView for filter items;
        rvContainer.setLayoutManager(new LinearLayoutManager(context));
        rvContainer.setAdapter(adapter);
    }

    /**
     * Wired to the placeholder view by the generated binding, so tapping the area outside the list
     * closes the popup.
     */
    @OnClick({R.id.view_place_holder})
    public void onDismiss() {
        dismiss();
    }

    private void inflateContent() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_for_good_filter, null);
        // Must run before configureWindow and setupRecycler, because both of them use contentView
        // and rvContainer.
        ButterKnife.bind(this, contentView);
    }

    private void configureWindow() {
        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // Being focusable and outside-touchable, with a background drawable set, lets a touch
        // outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        // 0x0000 is a fully transparent colour.
        setBackgroundDrawable(new ColorDrawable(0x0000));
    }

    /**
     * EVENT TOOLS
     */
    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the space between the anchor's visible bottom
        // and the bottom of the screen. For example, a screen height of 1920 and an anchor bottom
        // of 400 give a height of 1520. Older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = DisplayUtils.getScreenHeight() - visibleFrame.bottom;
            setHeight(height);
        }

        super.showAsDropDown(anchor);
    }

    /**
     * CALLBACK TOOLS
     */
    public void setItemClickListener(RecommendItemClickCallback listener) {
        this.listener = listener;
    }

    /**
     * INNER CLASS
     */
    private class FilterItem {
        public String text;
        public boolean selected;
    }

    private class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
        /**
         * Captured from the first row bound, before any highlight is applied to it, so it holds
         * the layout's original text colours.
         */
        private ColorStateList normalColors;

        public FilterAdapter(int layoutResId, List<FilterItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterItem item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder viewHolder, FilterItem item) {
            viewHolder.setText(R.id.tv_filter_content, item.text);
            TextView tvContent = viewHolder.getView(R.id.tv_filter_content);
            if (normalColors == null) {
                normalColors = tvContent.getTextColors();
            }
            // Only selected rows get the highlight colour; the others get the normal colour back.
            // The check mark and line are hidden for unselected rows.
            if (item.selected) {
                viewHolder.setTextColor(R.id.tv_filter_content, ResourceHelper.getColor(R.color.color_highlight));
            } else {
                tvContent.setTextColor(normalColors);
            }

            ViewUtils.setViewsHidden(!item.selected, viewHolder.getView(R.id.img_checked), viewHolder.getView(R.id.view_line));
        }

    }

}
