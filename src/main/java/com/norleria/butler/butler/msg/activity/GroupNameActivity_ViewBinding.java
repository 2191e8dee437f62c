/*
 * Butter Knife view binding for GroupNameActivity. The constructor looks up the title, done text
 * and name field in the source view and writes them into the activity's fields. It also routes the
 * done and back taps to saveClick and backClick. unbind undoes all of this.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class GroupNameActivity_ViewBinding implements Unbinder {
    private GroupNameActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View view2131297647;
    private View view2131297643;

    public GroupNameActivity_ViewBinding(GroupNameActivity target) {
        // The default source is the window's decor view, so binding has to happen after the layout
        // is set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public GroupNameActivity_ViewBinding(final GroupNameActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        // One lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt' and method 'saveClick'");
        target.titleBarRightTxt = Utils.castView(view, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        view2131297647 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveClick();
            }
        });
        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", EditText.class);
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
        GroupNameActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.groupName = null;

        view2131297647.setOnClickListener(null);
        view2131297647 = null;
        view2131297643.setOnClickListener(null);
        view2131297643 = null;
    }
}
