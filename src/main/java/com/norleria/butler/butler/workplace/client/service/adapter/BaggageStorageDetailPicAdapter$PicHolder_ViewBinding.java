/*
 * Connects a PicHolder to its row layout. The constructor finds the ImageView with id iv_pic in
 * the source view and stores it in the holder's ivPic field, and unbind later drops that
 * reference.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class BaggageStorageDetailPicAdapter$PicHolder_ViewBinding implements Unbinder {
  private BaggageStorageDetailPicAdapter.PicHolder target;

  public BaggageStorageDetailPicAdapter$PicHolder_ViewBinding(BaggageStorageDetailPicAdapter.PicHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no iv_pic view or that view is not an
    // ImageView, so a layout mismatch fails at bind time instead of leaving ivPic null.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaggageStorageDetailPicAdapter.PicHolder target = this.target;
    // A second unbind finds target already nulled and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
