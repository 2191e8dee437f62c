/*
 * Butter Knife binding for BusinessPointerFragment. The constructor looks up the two required
 * views in source and stores them in the fragment's fields, throwing if either is absent. unbind
 * clears those fields and the target, so a second unbind throws.
 */
package com.norleria.butler.butler.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class BusinessPointerFragment_ViewBinding implements Unbinder {
  private BusinessPointerFragment target;

  public BusinessPointerFragment_ViewBinding(BusinessPointerFragment target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
  }

  @Override
  public void unbind() {
    BusinessPointerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.statusBarView = null;
  }
}
