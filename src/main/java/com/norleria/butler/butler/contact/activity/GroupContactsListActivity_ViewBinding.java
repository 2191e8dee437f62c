/*
 * Binds GroupContactsListActivity's title and list views and its back button from the layout, and
 * clears them on unbind.
 */
package com.norleria.butler.butler.contact.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class GroupContactsListActivity_ViewBinding implements Unbinder {
  private GroupContactsListActivity target;

  private View backArrowView;

  public GroupContactsListActivity_ViewBinding(GroupContactsListActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GroupContactsListActivity_ViewBinding(final GroupContactsListActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the layout lacks the id or the view has another
    // type.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    backArrowView = view;
    // A debounced listener prevents a quick double tap from calling backClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local, so the fields can be cleared after the guard has set this.target
    // to null.
    GroupContactsListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.listView = null;

    // Removing the listener drops its reference to the activity.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
