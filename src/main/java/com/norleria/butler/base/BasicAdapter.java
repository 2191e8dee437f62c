package com.norleria.butler.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list of items; subclasses build the rows in getView.
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();
    protected LayoutInflater inflaterFactory;

    public BasicAdapter() {
    }

    public BasicAdapter(Context context) {
        this.mContext = context;
        this.inflaterFactory = LayoutInflater.from(context);
    }

    public BasicAdapter(Context context, List<T> list) {
        this(context);
        if (list != null) {
            this.mList = list;
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * Shows list in place of the rows; null shows none.
     */
    public void setList(List<T> list) {
        this.mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void add(T item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * The last row's item; null when there are none.
     */
    public T getLastItem() {
        return mList.isEmpty() ? null : mList.get(mList.size() - 1);
    }
}
