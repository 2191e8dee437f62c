/*
 * Binds inspection point tasks to rows showing code, name, start date, a state button, an icon and
 * an error label. Rows are recycled, so the first bind of each holder stores the layout's default
 * button text, text colors, background and icon drawable in the button's tag. Every later bind
 * restores those defaults before applying the status-specific look. This stops a recycled row from
 * keeping the previous item's styling. The error label is shown or hidden on each bind for the
 * same reason.
 */
package com.norleria.butler.butler.workplace.equipment.manager.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StringUtils;

public class InspectionItemAdapter extends BaseQuickAdapter<EquipmentInspectionBean.ResultBean.PointTaskListBean, BaseViewHolder> {
    public InspectionItemAdapter(Context context, int layoutResId) {
        super(layoutResId);
        // convert builds its strings through mContext, so the context must be set here before any
        // row is bound.
        this.mContext = context;
    }

    @Override
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        super.setEmptyView(layoutResId, viewGroup);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EquipmentInspectionBean.ResultBean.PointTaskListBean o) {
        //编号
        baseViewHolder.setText(R.id.tv_number, mContext.getString(R.string.equipment_inspection_item_number, StringUtils.isEmpty(o.code) ? "" : o.code));
        //标题
        baseViewHolder.setText(R.id.tv_title, o.name);
        //日期
        String previewDate = DateUtils.formatDateMillis("yyyy-MM-dd", ParseUtils.parseLong(o.startTime));
        // startTime is a millisecond string; it is parsed to a long and shown as yyyy-MM-dd inside
        // the date template string.
        baseViewHolder.setText(R.id.tv_time, mContext.getString(R.string.equipment_inspection_item_date, previewDate));

        TextView errorTv = baseViewHolder.getView(R.id.tv_error);
        Button stateBtn = baseViewHolder.getView(R.id.btn_state);
        ImageView iconIv = baseViewHolder.getView(R.id.iv_icon);
        // The tag is null only on a holder's first bind, so the captured values are the untouched
        // layout defaults rather than some earlier row's styling.
        if (stateBtn.getTag() == null) {
            stateBtn.setTag(new Object[]{stateBtn.getText(), stateBtn.getTextColors(), stateBtn.getBackground(), iconIv.getDrawable()});
        }
        // Restoring must happen before the status checks below, because the branches only override
        // fields and leave the rest as they are.
        Object[] defaults = (Object[]) stateBtn.getTag();
        stateBtn.setText((CharSequence) defaults[0]);
        stateBtn.setTextColor((ColorStateList) defaults[1]);
        stateBtn.setBackground((Drawable) defaults[2]);
        // The icon is reset as well, because status 5 may have changed it on a previous item shown
        // in this holder.
        iconIv.setImageDrawable((Drawable) defaults[3]);
        // Statuses other than 5, 6 and 7, and status 5 with a flag other than 1 or 2, keep the
        // layout's default button. Only status 5 changes iv_icon from its layout default.
        if (o.status == 5) {
            // 计划中
            if (o.flag == 1) {
                //已完成(部分未巡检)
                stateBtn.setText(mContext.getString(R.string.equipment_inspection_not_wait));
                stateBtn.setTextColor(mContext.getResources().getColor(R.color.equipment_inspection_leak_text));
                stateBtn.setBackgroundResource(R.drawable.bg_grey_20r);

                // Grey icon for a status-5 task that finished with points left uninspected.
                baseViewHolder.setImageResource(R.id.iv_icon, R.drawable.equipment_inspection_icon_gray);
            } else if (o.flag == 2) {
                //待开始
                stateBtn.setText(mContext.getString(R.string.equipment_inspection_wait));
                stateBtn.setTextColor(mContext.getResources().getColor(R.color.color_text_red));
                stateBtn.setBackgroundResource(R.drawable.bg_red_round_12r);

                // Green icon for a status-5 task that has not started yet.
                baseViewHolder.setImageResource(R.id.iv_icon, R.drawable.equipment_inspection_icon_green);
            }
        } else if (o.status == 6) {
            //已完成(完成任务)
            stateBtn.setText(mContext.getString(R.string.equipment_inspection_already));
            // Status 6 gets the same grey look as the partly-finished case but keeps the default
            // icon.
            stateBtn.setTextColor(mContext.getResources().getColor(R.color.equipment_inspection_leak_text));
            stateBtn.setBackgroundResource(R.drawable.bg_grey_20r);
        } else if (o.status == 7) {
            // 补登
            if (o.repaired == 0) {
                // 补登未完成
                stateBtn.setText(mContext.getString(R.string.equipment_inspection_supplementary_no));
                // Status 7 with repaired 0 is still awaiting its late entry and uses the red
                // style; any other repaired value counts as done.
                stateBtn.setTextColor(mContext.getResources().getColor(R.color.color_text_red));
                stateBtn.setBackgroundResource(R.drawable.bg_red_round_12r);
            } else {
                // 已补登
                stateBtn.setText(mContext.getString(R.string.equipment_inspection_supplementary_ok));
                stateBtn.setTextColor(mContext.getResources().getColor(R.color.equipment_inspection_leak_text));
                stateBtn.setBackgroundResource(R.drawable.bg_grey_20r);
            }
        }

        //异常
        if (!StringUtils.isEmpty(o.outsidePlatformNumber) && !o.outsidePlatformNumber.equals("0")) {
            // Any value other than empty or "0", for example "2", shows the label. The else branch
            // is needed so a recycled row hides a label an earlier item turned on.
            errorTv.setVisibility(View.VISIBLE);
        } else {
            errorTv.setVisibility(View.GONE);
        }

    }
}
