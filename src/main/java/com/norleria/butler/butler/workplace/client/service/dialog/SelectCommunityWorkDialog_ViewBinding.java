/*
 * Attaches a SelectCommunityWorkDialog to its layout by finding the close image, the expandable
 * list and the confirm button by id and storing them in the dialog's fields. Taps on close and
 * confirm go to the dialog's onClick, which either dismisses the dialog or confirms the current
 * selection. unbind clears those fields and detaches both listeners, and it throws if it is called
 * again.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SelectCommunityWorkDialog_ViewBinding implements Unbinder {
  private SelectCommunityWorkDialog target;

  private View ivCloseView;

  private View btnConfirmView;

  public SelectCommunityWorkDialog_ViewBinding(SelectCommunityWorkDialog target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception that findRequiredView throws when
    // iv_close is missing from the inflated layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Wrapped in a debouncing listener so a second tap that arrives before the first has been
    // handled does not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.epdlvSelectCommnity = Utils.findRequiredViewAsType(source, R.id.epdlv_select_commnity, "field 'epdlvSelectCommnity'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCommunityWorkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.ivClose = null;
    target.epdlvSelectCommnity = null;
    target.btnConfirm = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
