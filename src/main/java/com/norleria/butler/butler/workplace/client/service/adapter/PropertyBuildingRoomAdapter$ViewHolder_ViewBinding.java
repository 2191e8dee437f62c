/*
 * Butter Knife binding for the room row holder. The constructor finds the single view by id,
 * requires it to be a RoundButton, and stores it in the holder; unbind clears it and rejects a
 * repeat call.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;

public class PropertyBuildingRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PropertyBuildingRoomAdapter.ViewHolder target;

    public PropertyBuildingRoomAdapter$ViewHolder_ViewBinding(PropertyBuildingRoomAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvPropertyRoomMenu = Utils.findRequiredViewAsType(source, R.id.tv_property_room_menu, "field 'tvPropertyRoomMenu'", RoundButton.class);
    }

    @Override
    public void unbind() {
        PropertyBuildingRoomAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPropertyRoomMenu = null;
    }
}
