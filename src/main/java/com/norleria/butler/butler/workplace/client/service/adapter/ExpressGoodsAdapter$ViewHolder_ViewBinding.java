/*
 * Butter Knife binding for the goods row holder. The constructor finds the name and count
 * TextViews by id and assigns them to the holder, throwing if either is missing. unbind nulls both
 * fields once and rejects any later call.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ExpressGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExpressGoodsAdapter.ViewHolder target;

    public ExpressGoodsAdapter$ViewHolder_ViewBinding(ExpressGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpressGoodsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks this binding as used.
        this.target = null;

        target.tvName = null;
        target.tvCount = null;
    }
}
