/*
 * Butter Knife binding for the building row holder. The constructor finds the address TextView and
 * the divider by id and assigns them to the holder, failing on a missing view. unbind clears both
 * fields, and a second unbind throws because the target is already null.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class PropertyBuildingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PropertyBuildingAdapter.ViewHolder target;

    public PropertyBuildingAdapter$ViewHolder_ViewBinding(PropertyBuildingAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvBuildingInfo = Utils.findRequiredViewAsType(source, R.id.tv_building_info, "field 'tvBuildingInfo'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        PropertyBuildingAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBuildingInfo = null;
        target.viewLine = null;
    }
}
