/*
 * Butter Knife binding for the community row holder. The constructor looks up the title and
 * address TextViews and the divider view by id and stores them in the holder; unbind sets the
 * three fields back to null.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ExpressSelectCommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExpressSelectCommunityAdapter.ViewHolder target;

    public ExpressSelectCommunityAdapter$ViewHolder_ViewBinding(ExpressSelectCommunityAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The divider is kept as a plain View because only its visibility is changed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        ExpressSelectCommunityAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAddress = null;
        target.viewLine = null;
    }
}
