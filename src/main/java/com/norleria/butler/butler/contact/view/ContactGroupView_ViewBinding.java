/*
 * Connects ContactGroupView's rvContainer field to the view with id rv_container and releases that
 * reference again on unbind.
 */
package com.norleria.butler.butler.contact.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureRecyclerView;

public class ContactGroupView_ViewBinding implements Unbinder {
  private ContactGroupView target;

  public ContactGroupView_ViewBinding(ContactGroupView target) {
    // The view searches its own children for the bound id.
    this(target, target);
  }

  public ContactGroupView_ViewBinding(ContactGroupView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view found is not a MeasureRecyclerView.
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", MeasureRecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactGroupView target = this.target;
    // Unbinding may happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;
  }
}
