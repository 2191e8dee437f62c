/*
 * Assigns SelectContactsGroupView's listView from the view with id contact_group_listView and sets
 * it back to null on unbind.
 */
package com.norleria.butler.butler.contact.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureListView;

public class SelectContactsGroupView_ViewBinding implements Unbinder {
  private SelectContactsGroupView target;

  public SelectContactsGroupView_ViewBinding(SelectContactsGroupView target) {
    // The view searches its own children.
    this(target, target);
  }

  public SelectContactsGroupView_ViewBinding(SelectContactsGroupView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a MeasureListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.contact_group_listView, "field 'listView'", MeasureListView.class);
  }

  @Override
  public void unbind() {
    SelectContactsGroupView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
