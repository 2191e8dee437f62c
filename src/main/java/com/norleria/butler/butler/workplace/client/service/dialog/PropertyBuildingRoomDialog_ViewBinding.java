/*
 * Connects a PropertyBuildingRoomDialog to its inflated layout. It fills the dialog's four view
 * fields, forwards text changes in the search box to onTextChanged, and sends clicks on iv_cancel
 * to onClick. Each lookup throws if its view is missing, and the search box also throws if it is
 * not a CleanEditText. unbind undoes each step and may run only once.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class PropertyBuildingRoomDialog_ViewBinding implements Unbinder {
  private PropertyBuildingRoomDialog target;

  private View cancelView;

  private View searchInputView;

  /**
   * Kept so that unbind removes exactly this watcher from the search box.
   */
  private TextWatcher searchInputTextWatcher;

  public PropertyBuildingRoomDialog_ViewBinding(final PropertyBuildingRoomDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_dialog_search_input, "field 'etDialogSearchInput' and method 'onTextChanged'");
    target.etDialogSearchInput = Utils.castView(view, R.id.et_dialog_search_input, "field 'etDialogSearchInput'", CleanEditText.class);
    searchInputView = view;
    // Only onTextChanged is forwarded and the other two callbacks are empty, so every edit,
    // deletions included, starts a new filter pass.
    searchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchInputTextWatcher);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener drops clicks that come in too quickly after another, so quick
    // repeated taps on cancel call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyBuildingRoomDialog target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are cleared and the listeners detached, neither clicks nor edits reach the
    // dialog through this binding.
    target.tvDialogTitle = null;
    target.etDialogSearchInput = null;
    target.rvList = null;
    target.multipleStateLayout = null;

    ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
    searchInputTextWatcher = null;
    searchInputView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
