/*
 * Binds llContainer of BusinessPointerH5Activity to the ll_container view found under a source
 * view, which defaults to the activity's decor view, and clears that field again on unbind.
 */
package com.norleria.butler.butler.workplace.operation.manager.business.pointer.h5;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class BusinessPointerH5Activity_ViewBinding implements Unbinder {
    private BusinessPointerH5Activity activity;


    public BusinessPointerH5Activity_ViewBinding(BusinessPointerH5Activity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public BusinessPointerH5Activity_ViewBinding(BusinessPointerH5Activity activity, View source) {
        this.activity = activity;
        activity.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BusinessPointerH5Activity target = activity;
        // A second unbind finds activity already null and throws instead of clearing the field
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity = null;
        target.llContainer = null;
    }
}
