/*
 * Looks up the six views of one select-contact row by id and assigns them to the matching
 * SelectContactAdapter.ViewHolder fields, and unbind() nulls them again. The constructor must run
 * before unbind, and unbind can run only once.
 */
package com.norleria.butler.butler.contact.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SelectContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectContactAdapter.ViewHolder target;

  public SelectContactAdapter$ViewHolder_ViewBinding(SelectContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the layout lacks the id, so a
    // renamed id fails at bind time rather than showing up later as a null field.
    target.tvSortLetter = Utils.findRequiredViewAsType(source, R.id.tv_sort_letter, "field 'tvSortLetter'", TextView.class);
    target.cbItemSelect = Utils.findRequiredViewAsType(source, R.id.cb_item_select, "field 'cbItemSelect'", CheckBox.class);
    target.itemContactAvatar = Utils.findRequiredViewAsType(source, R.id.item_contact_avatar, "field 'itemContactAvatar'", ImageView.class);
    target.imgButlerFlag = Utils.findRequiredViewAsType(source, R.id.img_butler_flag, "field 'imgButlerFlag'", ImageView.class);
    target.itemContactName = Utils.findRequiredViewAsType(source, R.id.item_contact_name, "field 'itemContactName'", TextView.class);
    target.llContactView = Utils.findRequiredViewAsType(source, R.id.ll_contact_view, "field 'llContactView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectContactAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortLetter = null;
    target.cbItemSelect = null;
    target.itemContactAvatar = null;
    target.imgButlerFlag = null;
    target.itemContactName = null;
    target.llContactView = null;
  }
}
