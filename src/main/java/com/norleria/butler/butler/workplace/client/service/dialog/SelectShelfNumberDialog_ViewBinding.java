/*
 * Attaches a SelectShelfNumberDialog to its layout by finding the title, submit, list, bottom line
 * and bottom bar views by id and storing them in the dialog's fields. Taps on the submit and
 * cancel views go to the dialog's onClick. The cancel view is kept only in this binding, so unbind
 * can still remove its listener. unbind clears the fields and both listeners, and a second call
 * throws.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SelectShelfNumberDialog_ViewBinding implements Unbinder {
  private SelectShelfNumberDialog target;

  private View tvSubmitView;

  private View tvCancelView;

  public SelectShelfNumberDialog_ViewBinding(final SelectShelfNumberDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    // The description names only the method because the dialog has no field for tv_cancel.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectShelfNumberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubmit = null;
    target.rvList = null;
    target.viewLineBottom = null;
    target.llBottom = null;

    // Listeners are removed through this binding's own references, because the dialog's tvSubmit
    // field has already been nulled above.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
