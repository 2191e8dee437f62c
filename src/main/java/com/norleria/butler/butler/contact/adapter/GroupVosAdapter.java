/*
 * Binds each GroupVosBean row to one text view that shows the group's name and member count
 * through a format string resource.
 */
package com.norleria.butler.butler.contact.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.contact.bean.GroupVosBean;
import com.norleria.butler.common.utils.StringUtils;

import java.util.Locale;

public class GroupVosAdapter extends BaseQuickAdapter<GroupVosBean, BaseViewHolder> {

    public GroupVosAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupVosBean item) {
        convertGroup(helper,item);
    }

    protected void convertGroup(BaseViewHolder helper, GroupVosBean item) {
        // Locale.CHINA fixes number formatting so the text does not change with the device locale;
        // the format must take the name first and the count second.
        StringUtils.setTexts(String.format(Locale.CHINA, StringUtils.getAppString(R.string.format_group_num), item.name, item.num), (TextView) helper.getView(R.id.tv_group_name));
    }
}
