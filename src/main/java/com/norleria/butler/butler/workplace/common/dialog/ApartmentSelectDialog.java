/*
 * Shows a bottom dialog with a three-column grid of fixed apartment layout choices, and reports
 * the chosen one when the confirm button is pressed. The constructor gets the option beans from
 * FilterItemBuilder.buildApartmentTypes and finds the preselected entry. The grid and its click
 * handling are set up when the dialog is shown. The click handler keeps each bean's isSelected
 * flag in step with selectedIndex, selectedType and selectedPosition, and the adapter reads that
 * flag to colour each cell.
 */
package com.norleria.butler.butler.workplace.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.workplace.common.model.bean.ApartmentTypeSelectBean;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceHelper;

import java.util.List;

/**
 * 户型选择Dialog
 */
public class ApartmentSelectDialog extends BaseDialog {

    private Context context;
    private OnApartmentSelectedListener listener;
    /**
     * Starts as the caller's value and is replaced by the name of each newly clicked cell; confirm
     * passes the current value to the listener.
     */
    private String selectedType;
    private int selectedPosition;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private ApartmentTypeAdapter adapter;
    /**
     * Index of the highlighted cell, or -1 when no entry matched the initial type; the click
     * handler uses it to find the cell to clear.
     */
    private int selectedIndex;
    private List<ApartmentTypeSelectBean> apartmentTypes;

    public ApartmentSelectDialog(Context context, String selectedType, OnApartmentSelectedListener listener) {
        super(context);
        this.context = context;
        this.selectedType = selectedType;
        this.listener = listener;
        // Each bean arrives already flagged when its name equals selectedType, so the initial
        // highlight comes from the builder.
        this.apartmentTypes = FilterItemBuilder.buildApartmentTypes(selectedType);
        this.selectedIndex = findSelectedIndex();
        // Clamped so the listener never receives -1: with no match, selectedIndex stays -1 but the
        // reported position is 0.
        this.selectedPosition = Math.max(selectedIndex, 0);
    }

    private int findSelectedIndex() {
        for (int i = 0; i < apartmentTypes.size(); i++) {
            // typeName always holds one of the builder's fixed names, so it is non-null; a null
            // selectedType matches nothing and the method returns -1.
            if (apartmentTypes.get(i).typeName.equals(selectedType)) {
                return i;
            }
        }
        return -1;
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing dismisses without calling the listener.
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                dismiss();
                if (listener != null) {
                    listener.onApartmentSelected(selectedType, selectedPosition);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogShown() {
        super.onDialogShown();

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Three columns, so the six fixed types fill two rows of three.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvContainer.setLayoutManager(gridLayoutManager);
        adapter = new ApartmentTypeAdapter(R.layout.item_apartment_type_select);
        rvContainer.setAdapter(adapter);
        //添加 Item 间距
        rvContainer.addItemDecoration(new GridSpacingDecoration());

        adapter.setNewData(apartmentTypes);
        // Child clicks fire only for tv_name, because bindItem registers that view through
        // addOnClickListener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the cell that is already selected changes nothing and issues no notify.
                if (position != selectedIndex) {
                    //取消原有选中项
                    if (selectedIndex >= 0) {
                        apartmentTypes.get(selectedIndex).isSelected = false;
                        // Only the two changed cells are rebound. For example, moving from index 1
                        // to 4 refreshes positions 1 and 4, and bindItem recolours them from
                        // isSelected.
                        ApartmentSelectDialog.this.adapter.notifyItemChanged(selectedIndex);
                    }
                    //刷新新选中项
                    apartmentTypes.get(position).isSelected = true;
                    ApartmentSelectDialog.this.adapter.notifyItemChanged(position);
                    selectedIndex = position;
                    selectedType = apartmentTypes.get(position).typeName;
                    selectedPosition = position;
                }
            }
        });
    }

    @Override
    public void toggle() {
        super.toggle();

        // The cast requires the dialog to have been created with an Activity context.
        KeyboardUtils.hideKeyboard((Activity) context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_apartment;
    }

    @Override
    public int getStyleRes() {
        return R.style.style_common_dialog_bottom_in;
    }

    /**
     * RecyclerView GridLayoutManager Item 间距：首行以外顶部 12dp，中间列左右 9dp
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = 0;
            outRect.top = DisplayUtils.dpToPx(12f);
            // Layout positions 0 to 2 form the first row of the three-column grid, so they get no
            // top gap; position 4 gets 12dp on top.
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1 || parent.getChildLayoutPosition(view) == 2) {
                outRect.top = 0;
            }
            // position % 3 == 1 is the middle column: position 4 gives 1 and gets 9dp on both
            // sides, while positions 3 and 5 keep 0 and stay flush with the edges.
            if (parent.getChildLayoutPosition(view) % 3 == 1) {
                outRect.left = DisplayUtils.dpToPx(9f);
                outRect.right = DisplayUtils.dpToPx(9f);
            } else {
                outRect.left = DisplayUtils.dpToPx(0f);
                outRect.right = DisplayUtils.dpToPx(0f);
            }
        }
    }

    public class ApartmentTypeAdapter extends BaseQuickAdapter<ApartmentTypeSelectBean, BaseViewHolder> {

        public ApartmentTypeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApartmentTypeSelectBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ApartmentTypeSelectBean item) {
            // Colour and background both follow isSelected, so a selection change only needs the
            // flag toggled and the position notified.
            helper.setText(R.id.tv_name, item.typeName)
                    .setTextColor(R.id.tv_name, ResourceHelper.getColor(item.isSelected ? R.color.norleria_red : R.color.color_text_title))
                    .setBackgroundRes(R.id.tv_name, item.isSelected ? R.drawable.bg_stroke_red_r5 : R.drawable.bg_stroke_gray_r5)
                    .addOnClickListener(R.id.tv_name);
        }
    }

    public interface OnApartmentSelectedListener {
        public void onApartmentSelected(String selectedType, int selectedindex);
    }
}
