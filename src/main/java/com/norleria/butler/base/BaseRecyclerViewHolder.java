/*
 * Base view holder that binds ButterKnife fields from its item view, handles clicks on the whole
 * row and forwards them, with the holder's position, to a listener the adapter sets.
 */
package com.norleria.butler.base;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    public abstract void bindData(T item, int position);
    protected final String TAG = this.getClass().getSimpleName();

    public interface ViewHolderClickListener {
        void onItemClick(View view, int position);
    }

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        // The whole row is the click target. Without a listener set, clicks are dropped in
        // onClick.
        itemView.setOnClickListener(this);
        bind(this, itemView);
    }

    protected ViewHolderClickListener listener = null;
    @Override
    public void onClick(View view) { // 所有item的点击事件处理集合在这里
        if (listener != null) {
            // getPosition() supplies the position passed on; the adapter in this package ignores
            // it and reads getAdapterPosition() itself.
            listener.onItemClick(view, getPosition());
        }
    }

    public void setOnItemClickListener(ViewHolderClickListener listener) {
        this.listener = listener;
    }

    // 按来源类型用ButterKnife绑定
    public static Unbinder bind(Object target, Object source) {
        if (source instanceof Activity) {
            return ButterKnife.bind(target, (Activity) source);
        } else if (source instanceof View) {
            return ButterKnife.bind(target, (View) source);
        } else if (source instanceof Dialog) {
            return ButterKnife.bind(target, (Dialog) source);
        }
        // Any source that is not an Activity, View or Dialog binds nothing and returns the empty
        // Unbinder.
        return Unbinder.EMPTY;
    }

}
