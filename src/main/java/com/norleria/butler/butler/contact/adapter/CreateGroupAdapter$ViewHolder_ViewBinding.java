/*
 * Binds the three view fields of a CreateGroupAdapter row holder to views looked up by id in the
 * row, and nulls them on unbind. Each id must exist in the row with the matching type, or the
 * constructor throws. unbind works only once.
 */
package com.norleria.butler.butler.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class CreateGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateGroupAdapter.ViewHolder target;

  public CreateGroupAdapter$ViewHolder_ViewBinding(CreateGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemCharName = Utils.findRequiredViewAsType(source, R.id.item_char_name, "field 'itemCharName'", TextView.class);
    target.itemAvert = Utils.findRequiredViewAsType(source, R.id.item_avert, "field 'itemAvert'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateGroupAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCharName = null;
    target.itemAvert = null;
    target.itemName = null;
  }
}
