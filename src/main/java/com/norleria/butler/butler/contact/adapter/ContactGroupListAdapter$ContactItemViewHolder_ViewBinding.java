/*
 * Binds the eight view fields of a contact row holder to views found by id in the inflated row,
 * and clears them again on unbind. The constructor looks up each id in the source view and casts
 * it to the field's type. A missing id or a wrong type makes the lookup throw, so the row layout
 * must contain all eight ids. Each binding can be unbound once.
 */
package com.norleria.butler.butler.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ContactGroupListAdapter$ContactItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private ContactGroupListAdapter.ContactItemViewHolder target;

  public ContactGroupListAdapter$ContactItemViewHolder_ViewBinding(
      ContactGroupListAdapter.ContactItemViewHolder target, View source) {
    this.target = target;

    target.itemContactAvatar = Utils.findRequiredViewAsType(source, R.id.item_contact_avatar, "field 'itemContactAvatar'", ImageView.class);
    target.imgButlerFlag = Utils.findRequiredViewAsType(source, R.id.img_butler_flag, "field 'imgButlerFlag'", ImageView.class);
    target.itemContactName = Utils.findRequiredViewAsType(source, R.id.item_contact_name, "field 'itemContactName'", TextView.class);
    target.contact_view = Utils.findRequiredViewAsType(source, R.id.ll_contact_view, "field 'contact_view'", LinearLayout.class);
    // The divider is bound as a plain View, so no type cast is applied to it.
    target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDividerLine'");
    target.imgUserLevel = Utils.findRequiredViewAsType(source, R.id.img_user_level, "field 'imgUserLevel'", ImageView.class);
    target.imgUserLevelLow = Utils.findRequiredViewAsType(source, R.id.img_user_level_low, "field 'imgUserLevelLow'", ImageView.class);
    target.levelLowLinearLayout = Utils.findRequiredViewAsType(source, R.id.img_user_ll, "field 'levelLowLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactGroupListAdapter.ContactItemViewHolder target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContactAvatar = null;
    target.imgButlerFlag = null;
    target.itemContactName = null;
    target.contact_view = null;
    target.viewDividerLine = null;
    target.imgUserLevel = null;
    target.imgUserLevelLow = null;
    target.levelLowLinearLayout = null;
  }
}
