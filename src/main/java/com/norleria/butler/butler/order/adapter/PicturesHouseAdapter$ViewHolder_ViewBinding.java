/*
 * Connects the cell layout, photo image and delete icon of a house photo cell to the fields of
 * PicturesHouseAdapter.ViewHolder, and sets them back to null on unbind.
 */
package com.norleria.butler.butler.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class PicturesHouseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicturesHouseAdapter.ViewHolder target;

  public PicturesHouseAdapter$ViewHolder_ViewBinding(PicturesHouseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from item_layout_house_add_picture or the view is not
    // of the requested type.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", ImageView.class);
    target.imageDel = Utils.findRequiredViewAsType(source, R.id.image_del, "field 'imageDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    PicturesHouseAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.imageAdd = null;
    target.imageDel = null;
  }
}
