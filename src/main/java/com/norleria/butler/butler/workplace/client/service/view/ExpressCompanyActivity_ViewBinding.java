/*
 * Binds the company screen's views to ExpressCompanyActivity: each required view is found by id,
 * type-checked and written into the activity's fields. Only the back arrow gets a listener, which
 * calls onBack(). unbind() nulls those fields and removes that listener.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.indexbar.IndexBar.widget.IndexBar;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class ExpressCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind() and checked there so a second unbind() fails.
   */
  private ExpressCompanyActivity target;

  private View backArrowView;

  public ExpressCompanyActivity_ViewBinding(ExpressCompanyActivity target) {
    // The decor view is the search root, so ids are resolved across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressCompanyActivity_ViewBinding(final ExpressCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CleanEditText.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.rbShow = Utils.findRequiredViewAsType(source, R.id.rb_show, "field 'rbShow'", RoundButton.class);
    target.multipleStateFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateFrameLayout'", MultipleStateFrameLayout.class);
    // The back arrow is not stored on the activity; it is kept here only so unbind() can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBack'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ExpressCompanyActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.edtSearch = null;
    target.indexBar = null;
    target.rbShow = null;
    target.multipleStateFrameLayout = null;

    // Clearing the listener stops the arrow from holding a reference to the activity after
    // unbinding.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
