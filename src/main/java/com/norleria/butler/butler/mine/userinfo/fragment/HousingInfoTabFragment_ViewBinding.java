/*
 * Binds the five views of HousingInfoTabFragment by id in the constructor and sets them back to
 * null in unbind. A second unbind throws, because the first one clears target.
 */
package com.norleria.butler.butler.mine.userinfo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class HousingInfoTabFragment_ViewBinding implements Unbinder {
    private HousingInfoTabFragment target;

    public HousingInfoTabFragment_ViewBinding(HousingInfoTabFragment target, View source) {
        this.target = target;

        // Lookups are required, so a missing or wrongly typed view fails here with the field name
        // in the message.
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rvContainer, "field 'rvContainer'", RecyclerView.class);
        target.housing_edit = Utils.findRequiredViewAsType(source, R.id.housing_edit, "field 'housing_edit'", LinearLayout.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
        target.yes_data = Utils.findRequiredViewAsType(source, R.id.yes_data, "field 'yes_data'", LinearLayout.class);
        target.add_button = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'add_button'", Button.class);
    }

    @Override
    public void unbind() {
        HousingInfoTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound above is nulled, leaving the fragment with no view references.
        target.rvContainer = null;
        target.housing_edit = null;
        target.no_data = null;
        target.yes_data = null;
        target.add_button = null;
    }
}
