/*
 * Binds the three views of a PopupAdapter row holder by id, checking each view's type, so that a
 * missing or mismatched view fails at bind time rather than later. popMsg is looked up as an
 * ImageView, like popImage. unbind clears the holder's fields once.
 */
package com.norleria.butler.common.widget.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class PopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopupAdapter.ViewHolder target;

  public PopupAdapter$ViewHolder_ViewBinding(PopupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.popImage = Utils.findRequiredViewAsType(source, R.id.pop_image, "field 'popImage'", ImageView.class);
    target.popName = Utils.findRequiredViewAsType(source, R.id.pop_name, "field 'popName'", TextView.class);
    target.popMsg = Utils.findRequiredViewAsType(source, R.id.pop_msg, "field 'popMsg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PopupAdapter.ViewHolder target = this.target;
    // The cleared target marks the binding as used, so a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popImage = null;
    target.popName = null;
    target.popMsg = null;
  }
}
