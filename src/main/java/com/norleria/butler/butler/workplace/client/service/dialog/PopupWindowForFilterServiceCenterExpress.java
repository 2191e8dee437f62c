/*
 * Full-screen drop-down popup that lists filter options for service-center express items. The
 * constructor records the current value and finds its index in the filter list, then inflates and
 * binds the layout, sets the window flags and attaches a list adapter. Tapping a different row
 * tells the listener, moves the selected flag between FilterItems and refreshes the list. Any row
 * tap, or a tap on the placeholder view, closes the popup. A row's highlight colour follows its
 * selected flag, while the check mark and line follow the value passed to the constructor.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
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

import java.util.List;

/**
 * 服务中心快递筛选的弹出窗口
 */
public class PopupWindowForFilterServiceCenterExpress extends PopupWindow {

    private static final String TAG = "PopupWindowForFilterServiceCenterExpress";

    @BindView(R.id.rv_container)
    MeasureRecyclerView rvContainer;

    private Context context;
    private List<FilterItem> filters;
    private View contentView = null;
    /**
     * Set only in the constructor. The row binder compares each item's value against it.
     */
    private String selectedValue;
    /**
     * Index of the row whose flag is set. It starts at the constructor's match and moves with each
     * new pick.
     */
    private int selectedPosition;
    private OnFilterSelectedListener filterListener;


    public PopupWindowForFilterServiceCenterExpress(Context context,
                                                    String selectedValue,
                                                    List<FilterItem> filters) {
        this.context = context;
        this.selectedValue = selectedValue;
        // Computed from the argument before filters is assigned. A value that is not in the list,
        // or a null or empty list, gives index 0.
        this.selectedPosition = findSelectedIndex(this.selectedValue, filters);
        this.filters = filters;
        init();
    }

    private int findSelectedIndex(String selectedValue, List<FilterItem> filters) {
        // Null or empty input maps to index 0, and row 0 then counts as already selected when
        // clicks are compared.
        if (filters == null || filters.size() <= 0) return 0;
        int size = filters.size();
        for (int i = 0; i < size; i++) {
            // Each item's value must be non-null, or equals throws. A null selectedValue matches
            // nothing, and with duplicate values the first match wins.
            if (filters.get(i).value.equals(selectedValue)) {
                return i;
            }
        }
        return 0;
    }

    private void init() {
        // Order matters: inflateView binds rvContainer and builds contentView, which setupWindow
        // and setupList both need.
        inflateView();
        setupWindow();
        setupList();
    }

    private void setupList() {
        FilterAdapter adapter = new FilterAdapter(R.layout.item_good_sort_filter, filters);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row already at selectedPosition, or tapping with no listener set,
                // skips every state change and only dismisses. Example: with selectedPosition 0, a
                // tap on row 2 calls the listener with item 2, sets its flag, clears item 0's flag
                // and stores 2.
                if (filterListener != null && selectedPosition != position) {
                    filterListener.onFilterSelected(view, filters.get(position));
                    filters.get(position).selected = true;
                    // The old flag is cleared only if the stored index still falls inside the
                    // list.
                    if (selectedPosition >= 0 && selectedPosition < filters.size()) {
                        filters.get(selectedPosition).selected = false;
                    }
                    // notifyDataSetChanged rebinds every row, so the highlight colours follow the
                    // new flags.
                    adapter.notifyDataSetChanged();
                    selectedPosition = position;
                }
                dismiss();
            }
        });
        rvContainer.setLayoutManager(new LinearLayoutManager(context));
        rvContainer.setAdapter(adapter);
    }

    private void inflateView() {
        // Inflated with no parent, then bound, so rvContainer and the placeholder click are ready
        // before setupWindow uses contentView.
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_for_good_filter, null);
        ButterKnife.bind(this, contentView);
    }

    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is set so that, together with focusable and outside-touchable, the back key
        // and outside taps close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height is set to the space below the anchor's visible bounds.
        // For example, a 1920 px screen with the anchor's bottom at 400 gives 1520. Earlier
        // versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // 设置弹出窗口的自身高度
            int h = DisplayUtils.getScreenHeight() - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @OnClick(R.id.view_place_holder)
    public void onDismiss() {
        // Tapping view_place_holder closes the popup without changing the selection.
        dismiss();
    }

    private class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

        public FilterAdapter(int layoutResId, List<FilterItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterItem item) {
            bindFilterItem(helper, item);
        }

        protected void bindFilterItem(BaseViewHolder viewHolder, FilterItem filterItem) {
            // 1. set text
            viewHolder.setText(R.id.tv_filter_content, filterItem.name);
            // 2. set color
            TextView tvContent = viewHolder.getView(R.id.tv_filter_content);
            // Each view's original text colours are saved in a tag once, so a recycled row that is
            // no longer selected gets them back instead of keeping the highlight colour.
            if (tvContent.getTag(R.id.tv_filter_content) == null) {
                tvContent.setTag(R.id.tv_filter_content, tvContent.getTextColors());
            }
            if (filterItem.selected) {
                viewHolder.setTextColor(R.id.tv_filter_content, ResourceHelper.getColor(R.color.color_highlight));
            } else {
                tvContent.setTextColor((ColorStateList) tvContent.getTag(R.id.tv_filter_content));
            }
            // 3. set visible for selected
            boolean notSelected = true;
            // The comparison uses the constructor's selectedValue, not the selected flag. After a
            // new pick, the check mark and line stay on that original row while the highlight
            // moves.
            if (filterItem.value.equals(selectedValue)) {
                notSelected = false;
            }
            ViewUtils.setViewsHidden(notSelected, viewHolder.getView(R.id.img_checked), viewHolder.getView(R.id.view_line));
        }
    }

    /**
     * Plain holder: name is the row text, value is matched against the selected value, and
     * selected drives the highlight colour.
     */
    public static class FilterItem {
        public String name;
        public String value;
        public boolean selected;
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(View view, FilterItem filterItem);
    }
}
