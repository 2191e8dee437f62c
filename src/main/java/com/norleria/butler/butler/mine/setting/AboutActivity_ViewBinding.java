/*
 * Binds three text fields of an AboutActivity and wires clicks on the back arrow, service line and
 * logo to its handler methods through DebouncingOnClickListener. It keeps each clicked view so
 * unbind can clear the listener on it, and unbind, allowed once, also nulls the target's fields.
 */
package com.norleria.butler.butler.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * Held only so unbind can remove the click listener from the same view.
     */
    private View logoView;
    private View serviceLineView;
    private View backArrowView;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // The single-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
        target.tvPackageTime = Utils.findRequiredViewAsType(source, R.id.tv_package_time, "field 'tvPackageTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackArrowClick'");
        backArrowView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables on the
        // main thread, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackArrowClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.service_line, "method 'onCallServiceLineClick'");
        serviceLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallServiceLineClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_logo, "method 'onLogoClick'");
        logoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLogoClick();
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBarName = null;
        target.tvVersionCode = null;
        target.tvPackageTime = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the released activity.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        serviceLineView.setOnClickListener(null);
        serviceLineView = null;
        logoView.setOnClickListener(null);
        logoView = null;
    }
}
