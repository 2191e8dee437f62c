/*
 * Connects the activity's pager and counter fields, and its back-button click, to views found
 * under a root view, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that root.
 */
package com.norleria.butler.common.widget.browpictrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class BrowsePicturesActivity_ViewBinding implements Unbinder {
    private BrowsePicturesActivity target;

    private View backView;

    public BrowsePicturesActivity_ViewBinding(BrowsePicturesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrowsePicturesActivity_ViewBinding(final BrowsePicturesActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field if the layout lacks this id or the view has another
        // type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
        backView = view;
        // The debouncing listener drops rapid repeat taps before they reach backClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        BrowsePicturesActivity target = this.target;
        // A second unbind throws instead of clearing twice, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;

        // Removing the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
