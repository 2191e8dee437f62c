/*
 * Binds equipment rows and colors the parts of the name and code that match the current search
 * word. The name and the "设备编号:" code line go through AutoLinkTextView, using a custom pattern
 * built from the search word. Status is shown as a label and a color, and position goes into
 * tv_content. The search word is read each time a row is bound, so a new value from setSearchWord
 * only shows on rows bound after it is set.
 */
package com.norleria.butler.butler.workplace.equipment.manager.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentDetailBean;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;

import java.util.regex.Pattern;

/**
 * 设备列表
 */
public class EquipmentDetailAdapter extends BaseQuickAdapter<EquipmentDetailBean, BaseViewHolder> {
    /**
     * Read on every bind; when it is empty, no search color is used and the text keeps its normal
     * tone.
     */
    private String searchWord;

    public EquipmentDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EquipmentDetailBean o) {
        bindAutoLink(baseViewHolder, StringUtils.orDefault(o.name, "未知设备"), R.id.tv_title);
        bindAutoLink(baseViewHolder, "设备编号:" + o.code, R.id.tv_equipment_no);

        baseViewHolder.setText(R.id.tv_state, statusText(o.status))
                .setText(R.id.tv_content, o.position);
        TextView viewById = baseViewHolder.getView(R.id.tv_state);
        // Only status 1 (在用) gets the highlight color; 2, 3 and every other value use the title
        // color.
        viewById.setTextColor(ResourceHelper.getColor(o.status == 1 ? R.color.color_highlight : R.color.color_text_title));
    }

    private void bindAutoLink(BaseViewHolder helper, String text, int viewId) {
        AutoLinkTextView view = (AutoLinkTextView) helper.getView(viewId);
        view.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);
        Logger2.debugWithTag(TAG, (Object) ("onFillAutoLinkTextView() called with: this.mSearchWord = [" + searchWord + "]," +
                " this.mSearchWord = [" + searchWord + "], this.mSearchWord = [" + searchWord + "]"));
        // Pattern.quote escapes the search word, so characters like "." or "*" typed by the user
        // are matched literally rather than as regex syntax.
        view.setCustomRegex("[" + (StringUtils.isNotEmpty(searchWord) ? Pattern.quote(searchWord) : "") + "]");
        view.setCustomModeColor(ResourceHelper.getColor(R.color.color_highlight));
        // This call runs after the one above, so its color is the one that stays: the highlight
        // when a search word is set, otherwise subtitle color for tv_title and content color for
        // any other view.
        view.setCustomModeColor(ResourceHelper.getColor(StringUtils.isNotEmpty(searchWord) ?
                R.color.color_highlight
                : (viewId == R.id.tv_title ? R.color.color_text_subtitle : R.color.color_text_content)));
        view.setText(text);
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    /**
     * Maps 1 to 在用, 2 to 停用 and 3 to 已报废; any other code, including 0 or a negative value, falls
     * back to 异常.
     */
    private String statusText(int status){
        String str;
        switch (status) {
            case 1:
               str ="在用";
               break;
            case 2:
                str= "停用";
                break;
            case 3:
                str="已报废";
                break;
            default:
                str="异常";
                break;
        }
        return str;
    }
}
