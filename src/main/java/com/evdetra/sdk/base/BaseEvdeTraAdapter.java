package com.evdetra.sdk.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类
 */
public abstract class BaseEvdeTraAdapter<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected List<T> items = new ArrayList<>();

    public BaseEvdeTraAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /** 替换全部数据 */
    public void add(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
