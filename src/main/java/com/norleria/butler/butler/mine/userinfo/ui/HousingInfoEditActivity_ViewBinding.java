/*
 * Connects HousingInfoEditActivity to its layout: each annotated field is looked up by id in the
 * source view and cast to its declared type, and the back arrow gets a debounced click listener
 * that calls backClick. The single-argument constructor uses the activity window's decor view as
 * the source. unbind reverses this once: it clears the target, nulls every bound field and removes
 * the back-arrow listener, so a second call throws.
 */
package com.norleria.butler.butler.mine.userinfo.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class HousingInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared in unbind; a null target marks the binding as already
     * released.
     */
    private HousingInfoEditActivity target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View viewTitleBarBackArrow;

    public HousingInfoEditActivity_ViewBinding(HousingInfoEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HousingInfoEditActivity_ViewBinding(final HousingInfoEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is absent or
        // the view has the wrong type, so layout and field declarations must agree.
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.title_bar_right_txt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'title_bar_right_txt'", TextView.class);
        target.quarters_rl = Utils.findRequiredViewAsType(source, R.id.quarters_rl, "field 'quarters_rl'", RelativeLayout.class);
        target.quarters_name_tv = Utils.findRequiredViewAsType(source, R.id.quarters_name_tv, "field 'quarters_name_tv'", TextView.class);
        target.quarters_add_rl = Utils.findRequiredViewAsType(source, R.id.quarters_add_rl, "field 'quarters_add_rl'", RelativeLayout.class);
        target.quarters_add_tv = Utils.findRequiredViewAsType(source, R.id.quarters_add_tv, "field 'quarters_add_tv'", TextView.class);
        target.decoration_time_rl = Utils.findRequiredViewAsType(source, R.id.decoration_time_rl, "field 'decoration_time_rl'", RelativeLayout.class);
        target.decoration_time_tv = Utils.findRequiredViewAsType(source, R.id.decoration_time_tv, "field 'decoration_time_tv'", TextView.class);
        target.loan_rl = Utils.findRequiredViewAsType(source, R.id.loan_rl, "field 'loan_rl'", RelativeLayout.class);
        target.loan_spinner = Utils.findRequiredViewAsType(source, R.id.loan_spinner, "field 'loan_spinner'", Spinner.class);
        target.residence_time_rl = Utils.findRequiredViewAsType(source, R.id.residence_time_rl, "field 'residence_time_rl'", RelativeLayout.class);
        target.residence_time_spinner = Utils.findRequiredViewAsType(source, R.id.residence_time_spinner, "field 'residence_time_spinner'", Spinner.class);
        target.living_condition_rl = Utils.findRequiredViewAsType(source, R.id.living_condition_rl, "field 'living_condition_rl'", RelativeLayout.class);
        target.living_condition_spinner = Utils.findRequiredViewAsType(source, R.id.living_condition_spinner, "field 'living_condition_spinner'", Spinner.class);
        target.house_ownership_rl = Utils.findRequiredViewAsType(source, R.id.house_ownership_rl, "field 'house_ownership_rl'", RelativeLayout.class);
        target.house_ownership_spinner = Utils.findRequiredViewAsType(source, R.id.house_ownership_spinner, "field 'house_ownership_spinner'", Spinner.class);
        // Only the back arrow is wired here; the activity's other click handlers are set in code
        // by setupContent.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
        viewTitleBarBackArrow = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do
        // not finish the activity repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        HousingInfoEditActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.title_bar_right_txt = null;
        target.quarters_rl = null;
        target.quarters_name_tv = null;
        target.quarters_add_rl = null;
        target.quarters_add_tv = null;
        target.decoration_time_rl = null;
        target.decoration_time_tv = null;
        target.loan_rl = null;
        target.loan_spinner = null;
        target.residence_time_rl = null;
        target.residence_time_spinner = null;
        target.living_condition_rl = null;
        target.living_condition_spinner = null;
        target.house_ownership_rl = null;
        target.house_ownership_spinner = null;

        // Removing the listener drops the reference from the view to this binding and its target.
        viewTitleBarBackArrow.setOnClickListener(null);
        viewTitleBarBackArrow = null;

    }
}
