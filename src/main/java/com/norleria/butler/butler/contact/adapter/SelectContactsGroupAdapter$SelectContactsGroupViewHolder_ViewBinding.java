/*
 * Binds the checkbox, group name, divider and row container of a SelectContactsGroupAdapter row to
 * its holder, and sends taps on the container to the holder's onCbClick; unbind() releases them.
 */
package com.norleria.butler.butler.contact.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SelectContactsGroupAdapter$SelectContactsGroupViewHolder_ViewBinding implements Unbinder {
  private SelectContactsGroupAdapter.SelectContactsGroupViewHolder target;

  private View viewLlContactItem;

  public SelectContactsGroupAdapter$SelectContactsGroupViewHolder_ViewBinding(final SelectContactsGroupAdapter.SelectContactsGroupViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.cbItemSelect = Utils.findRequiredViewAsType(source, R.id.cb_item_select, "field 'cbItemSelect'", CheckBox.class);
    target.itemGroup = Utils.findRequiredViewAsType(source, R.id.item_group, "field 'itemGroup'", TextView.class);
    // The divider is kept as a plain View, so it is looked up without a type cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    view = Utils.findRequiredView(source, R.id.ll_contact_item, "field 'llContactItem' and method 'onCbClick'");
    target.llContactItem = Utils.castView(view, R.id.ll_contact_item, "field 'llContactItem'", LinearLayout.class);
    viewLlContactItem = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
    // been released, so a burst of taps does not call onCbClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCbClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectContactsGroupAdapter.SelectContactsGroupViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbItemSelect = null;
    target.itemGroup = null;
    target.viewDivider = null;
    target.llContactItem = null;

    // Removes the listener so the container no longer refers to the holder.
    viewLlContactItem.setOnClickListener(null);
    viewLlContactItem = null;
  }
}
