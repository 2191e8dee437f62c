/*
 * Binds and releases the view fields of BasicUserInfoTabFragment. The constructor looks up each
 * view by id in the given root and stores it in the matching fragment field, and unbind sets those
 * same fields back to null. A binding can be released only once; after that, the fragment's view
 * fields stay null until a new binding is made.
 */
package com.norleria.butler.butler.mine.userinfo.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class BasicUserInfoTabFragment_ViewBinding implements Unbinder {
    private BasicUserInfoTabFragment target;

    public BasicUserInfoTabFragment_ViewBinding(BasicUserInfoTabFragment target, View source) {
        // target is kept so that unbind later clears the same fragment's fields.
        this.target = target;

        // Each lookup is required: an absent id or a view of another class fails with an error
        // that names the field in the given string.
        target.edit_lin = Utils.findRequiredViewAsType(source, R.id.edit_lin, "field 'edit_lin'", LinearLayout.class);
        target.birth_data_tv = Utils.findRequiredViewAsType(source, R.id.birth_data_tv, "field 'birth_data_tv'", TextView.class);
        target.constellation_tv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellation_tv'", TextView.class);
        target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
        target.marriage_tv = Utils.findRequiredViewAsType(source, R.id.marriage_tv, "field 'marriage_tv'", TextView.class);
        target.driver_data_tv = Utils.findRequiredViewAsType(source, R.id.driver_data_tv, "field 'driver_data_tv'", TextView.class);
        target.driver_year = Utils.findRequiredViewAsType(source, R.id.driver_year, "field 'driver_year'", TextView.class);
        target.occupation_tv = Utils.findRequiredViewAsType(source, R.id.occupation_tv, "field 'occupation_tv'", TextView.class);
        target.education_tv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'education_tv'", TextView.class);
        target.income_tv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'income_tv'", TextView.class);
        target.work_address_tv = Utils.findRequiredViewAsType(source, R.id.work_address_tv, "field 'work_address_tv'", TextView.class);
        target.permanent_address_tv = Utils.findRequiredViewAsType(source, R.id.permanent_address_tv, "field 'permanent_address_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        BasicUserInfoTabFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment holds no views after
        // unbind.
        target.edit_lin = null;
        target.birth_data_tv = null;
        target.constellation_tv = null;
        target.age_tv = null;
        target.marriage_tv = null;
        target.driver_data_tv = null;
        target.driver_year = null;
        target.occupation_tv = null;
        target.education_tv = null;
        target.income_tv = null;
        target.work_address_tv = null;
        target.permanent_address_tv = null;
    }
}
