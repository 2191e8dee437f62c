/*
 * Binds baggage-deposit records into list rows through BaseQuickAdapter. convert hands each item
 * to bindDetail, which fills in the owner name, the formatted phone, the deposit status with its
 * color, and the deposit date. The keyword set by setKeyword is read each time a name or phone
 * view is bound, so a new keyword appears only on rows bound after it is set.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageDetailBean;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;

import java.util.regex.Pattern;

public class BaggageStorageAdapter extends BaseQuickAdapter<BaggageStorageDetailBean, BaseViewHolder> {

    /**
     * Search text whose characters are highlighted in the owner and phone views; null or empty
     * turns highlighting off.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public BaggageStorageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaggageStorageDetailBean item) {
        bindDetail(helper, item);
    }

    protected void bindDetail(BaseViewHolder helper, BaggageStorageDetailBean detailData) {
        bindOwner(helper, detailData);
        bindState(helper, detailData);
        helper.setText(R.id.tv_time, detailData.depositDate);
    }

    private void bindState(BaseViewHolder helper, BaggageStorageDetailBean detailData) {
        TextView tvState = helper.getView(R.id.tv_state);
        StringUtils.setTexts(detailData.depositStatusString, tvState);
        // Status 1 gets the highlight color; every other value, including 0, gets the subtitle
        // color.
        tvState.setTextColor(ResourceHelper.getColor(detailData.depositStatus == 1 ? R.color.color_highlight : R.color.color_text_subtitle));
    }

    private void bindOwner(BaseViewHolder helper, BaggageStorageDetailBean detail) {
        bindLinkedText(helper, R.id.tv_title, detail.owner);
        bindLinkedText(helper, R.id.tv_mobile, "" + StringUtils.formatPhone(detail.tenementPhone));
    }

    /**
     * Shared by the name and phone views, so both get the same keyword pattern and highlight
     * color; setText comes after the mode, regex and color are set.
     */
    private void bindLinkedText(BaseViewHolder helper, int viewIds, String text) {
        AutoLinkTextView tv = helper.getView(viewIds);
        // For keyword "ab" the regex below becomes [\Qab\E], a character class matching any single
        // 'a' or 'b', so in "bread" the b and the a are each colored. The regex is set on every
        // bind because views are reused, and a row bound after the keyword is cleared gets null
        // here.
        tv.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);
        // Highlight every character of the keyword, taken literally; no keyword, no highlight
        tv.setCustomRegex(StringUtils.isNotEmpty(keyword) ? "[" + Pattern.quote(keyword) + "]" : null);
        tv.setCustomModeColor(ResourceHelper.getColor(R.color.color_highlight));
        tv.setText(text);
    }

}
