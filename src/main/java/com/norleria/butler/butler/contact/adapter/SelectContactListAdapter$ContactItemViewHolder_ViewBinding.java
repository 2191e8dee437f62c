package com.norleria.butler.butler.contact.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

/**
 * Binds the six row views and routes a click anywhere on the row to onSelectClick. That forwards
 * to the checkbox, so the row and the box share one selection path.
 */
public class SelectContactListAdapter$ContactItemViewHolder_ViewBinding implements Unbinder {
  private SelectContactListAdapter.ContactItemViewHolder target;

  private View viewLlContactView;

  public SelectContactListAdapter$ContactItemViewHolder_ViewBinding(final SelectContactListAdapter.ContactItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvSortLetter = Utils.findRequiredViewAsType(source, R.id.tv_sort_letter, "field 'tvSortLetter'", TextView.class);
    target.cbItemSelect = Utils.findRequiredViewAsType(source, R.id.cb_item_select, "field 'cbItemSelect'", CheckBox.class);
    target.itemContactAvatar = Utils.findRequiredViewAsType(source, R.id.item_contact_avatar, "field 'itemContactAvatar'", ImageView.class);
    target.imgButlerFlag = Utils.findRequiredViewAsType(source, R.id.img_butler_flag, "field 'imgButlerFlag'", ImageView.class);
    target.itemContactName = Utils.findRequiredViewAsType(source, R.id.item_contact_name, "field 'itemContactName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact_view, "field 'llContactView' and method 'onSelectClick'");
    target.llContactView = Utils.castView(view, R.id.ll_contact_view, "field 'llContactView'", LinearLayout.class);
    // Keeps the row view so its click listener can be cleared on unbind, after the target's field
    // has been nulled.
    viewLlContactView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a quick double tap toggles the checkbox only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectContactListAdapter.ContactItemViewHolder target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortLetter = null;
    target.cbItemSelect = null;
    target.itemContactAvatar = null;
    target.imgButlerFlag = null;
    target.itemContactName = null;
    target.llContactView = null;

    // Removes the listener so the row view no longer holds the holder.
    viewLlContactView.setOnClickListener(null);
    viewLlContactView = null;
  }
}
