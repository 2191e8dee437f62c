/*
 * Attaches the progress bar and message view of an inflated LoadingDialog layout to its fields.
 * unbind nulls both fields once and throws on any later call.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // The id and field spelling must match the layout and the dialog exactly, since the lookup is
    // required.
    target.pbarDailog = Utils.findRequiredViewAsType(source, R.id.pbar_dailog, "field 'pbarDailog'", ProgressBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbarDailog = null;
    target.tvContent = null;
  }
}
