/*
 * Butter Knife view binding for ManageMassActivity. It assigns the title and swipe list fields
 * from the source view and routes back-arrow taps to backClick. unbind clears the fields and
 * detaches that listener.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.yju.swipemenu.SwipeMenuListView;

public class ManageMassActivity_ViewBinding implements Unbinder {
    private ManageMassActivity target;

    /**
     * Keeps the back arrow so unbind can remove its click listener.
     */
    private View view2131297643;

    public ManageMassActivity_ViewBinding(ManageMassActivity target) {
        // Binding to the decor view needs the layout to be set already, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    public ManageMassActivity_ViewBinding(final ManageMassActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
        view2131297643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        ManageMassActivity target = this.target;
        // Unbinding twice throws rather than silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.listView = null;

        view2131297643.setOnClickListener(null);
        view2131297643 = null;
    }
}
