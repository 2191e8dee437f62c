/*
 * View binding for AddContactToGroupsActivity in the Butter Knife style. The constructor finds
 * each required view under a root view, stores it in the activity's fields, and attaches debounced
 * click listeners that call onConfirmClick and onBackClick. unbind clears those fields, removes
 * both listeners and may run only once, because a second call finds target null and throws.
 */
package com.norleria.butler.butler.mine.userinfo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class AddContactToGroupsActivity_ViewBinding implements Unbinder {
    private AddContactToGroupsActivity target;

    /**
     * Views held here only so unbind can remove their click listeners; the back arrow has no field
     * of its own in the activity.
     */
    private View viewTitleBarBackArrow;
    private View viewTitleBarRightTxt;

    public AddContactToGroupsActivity_ViewBinding(AddContactToGroupsActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddContactToGroupsActivity_ViewBinding(final AddContactToGroupsActivity target,
                                                  View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        // The confirm text is both a field and a click target, so it is found once, cast to
        // TextView, then given the listener.
        view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt' and method 'onConfirmClick'");
        target.titleBarRightTxt = Utils.castView(view, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        viewTitleBarRightTxt = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap sends only one
        // confirm request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srflayout = Utils.findRequiredViewAsType(source, R.id.srflayout, "field 'srflayout'", SwipeRefreshLayout.class);
        // The back arrow is looked up only to attach its click handler; the description names the
        // method in the error a missing view raises.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackClick'");
        viewTitleBarBackArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddContactToGroupsActivity target = this.target;
        // Clearing target first makes any later unbind call fail here instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.recyclerView = null;
        target.srflayout = null;

        // Removes the listeners so the views no longer hold the anonymous classes that point back
        // to the activity.
        viewTitleBarRightTxt.setOnClickListener(null);
        viewTitleBarRightTxt = null;
        viewTitleBarBackArrow.setOnClickListener(null);
        viewTitleBarBackArrow = null;
    }
}
