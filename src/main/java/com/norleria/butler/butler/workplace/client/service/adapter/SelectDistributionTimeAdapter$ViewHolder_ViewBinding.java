/*
 * Butter Knife binding for the time row holder. The constructor looks up the text view and the
 * divider by id and assigns them to the holder, throwing if either is missing; unbind nulls both
 * and allows only one call.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SelectDistributionTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectDistributionTimeAdapter.ViewHolder target;

    public SelectDistributionTimeAdapter$ViewHolder_ViewBinding(SelectDistributionTimeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        SelectDistributionTimeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvData = null;
        target.viewLine = null;
    }
}
