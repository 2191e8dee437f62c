package com.norleria.butler.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 所有适配器的基类
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected List<T> data; // 数据
    /**
     * Holds only the most recently created holder.
     */
    private BaseRecyclerViewHolder<T> viewHolder;

    public interface RecyclerItemClickListener<T> { // item点击监听
        void onItemClick(View view, int type, T data, int position);
    }

    protected RecyclerItemClickListener itemClickListener = null; // item点击监听

    /**
     * 构造方法
     * @param data t
     */
    public BaseRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    /**
     * 根据不同的条目类型加载不同的布局
     * @return res
     * @param viewType l&r
     */
    public abstract int getLayoutRes(int viewType);
    /**
     * 上述方法返回的布局如果是一个viewholder ,需要返回一个viewholder对应的元素
     * @param view v
     * @return vh
     * @param viewType l&r
     */
    public abstract BaseRecyclerViewHolder<T> newViewHolder(View view, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // Unchecked cast: newViewHolder must return a BaseRecyclerViewHolder for every view type.
        bindViewHolder((BaseRecyclerViewHolder<T>) vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseRecyclerViewHolder<T> createItemViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutRes(viewType), parent, false);
        viewHolder = newViewHolder(view, viewType);
        final BaseRecyclerViewHolder<T> holder = viewHolder;
        // viewType is fixed when the holder is created. itemClickListener is read at click time,
        // so setting it later still takes effect.
        viewHolder.setOnItemClickListener(new BaseRecyclerViewHolder.ViewHolderClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The holder's current adapter position is used, and clicks without a valid
                // position inside the list are ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION
                        && adapterPosition < data.size()) {
                    itemClickListener.onItemClick(view, viewType, data.get(adapterPosition), adapterPosition);
                }
            }
        });
        return viewHolder;
    }

    public void bindViewHolder(BaseRecyclerViewHolder<T> holder, int position) {
        // Only reached when getItemCount() is above 0, so data is non-null here.
        holder.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    public T getItem(int position) {
        // Returns null for null data. An out-of-range position still throws.
        return data == null ? null : data.get(position);
    }

    /**
     * item点击监听
     * @param listener t
     */
    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        itemClickListener = listener;
    }

}
