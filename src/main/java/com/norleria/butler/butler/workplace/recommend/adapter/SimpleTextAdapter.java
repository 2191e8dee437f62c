/*
 * Abstract list adapter that shows each item as one FilterCheckedTextView row, with subclasses
 * supplying the text through provideText. getView inflates a row only when no recycled view is
 * given. It then pads the row, runs initCheckedTextView once and stores a ViewHolder in the tag.
 * Later binds reuse that holder and only reset the text.
 */
package com.norleria.butler.butler.workplace.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.workplace.recommend.widget.FilterCheckedTextView;
import com.norleria.butler.common.utils.DensityUtils;

import java.util.List;

public abstract class SimpleTextAdapter<T> extends BasicAdapter<T> {
    private final LayoutInflater inflater;

    public SimpleTextAdapter(List<T> list, Context context) {
        super(context, list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The layout's root must be a FilterCheckedTextView, or the cast below throws
        // ClassCastException.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_item_filter, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.view = (FilterCheckedTextView) convertView;
            viewHolder.view.setPadding(DensityUtils.dp2px(mContext, 30), DensityUtils.dp2px(mContext, 15),
                    0, DensityUtils.dp2px(mContext, 15));
            // Runs only for newly inflated rows, so anything set here must not depend on a
            // particular item.
            initCheckedTextView(viewHolder.view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // mList and mContext come from BasicAdapter; position must lie within mList.
        T item = mList.get(position);
        viewHolder.view.setText(provideText(item));
        return convertView;
    }

    protected void initCheckedTextView(FilterCheckedTextView view) {

    }

    public abstract String provideText(T item);

    public static class ViewHolder {
         FilterCheckedTextView view;
    }
}
