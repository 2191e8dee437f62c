/*
 * Binds the address screen's views to ExpressAddressActivity and clears them again. The
 * constructor looks up each required view by id, casts it and writes it into the activity's
 * fields. It routes clicks on the title and the back arrow to target.onClick, and search text
 * changes to target.onTextChanged. The listened-to views and the watcher are kept in fields so
 * that unbind() can detach them and null the activity's references.
 */
package com.norleria.butler.butler.workplace.client.service.view;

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

public class ExpressAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private ExpressAddressActivity target;

  private View titleBarNameView;

  private TextWatcher searchInputTextWatcher;

  private View searchInputView;

  private View backArrowView;

  public ExpressAddressActivity_ViewBinding(ExpressAddressActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressAddressActivity_ViewBinding(final ExpressAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_bar_name, "field 'titleBarName' and method 'onClick'");
    target.titleBarName = Utils.castView(view, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    titleBarNameView = view;
    // The Butter Knife debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_search_input, "field 'etSearchInput' and method 'onTextChanged'");
    target.etSearchInput = Utils.castView(view, R.id.et_search_input, "field 'etSearchInput'", CleanEditText.class);
    searchInputView = view;
    // Only onTextChanged is forwarded. The before and after callbacks are left empty.
    searchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchInputTextWatcher);
    target.llSearch = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.topPaneView = Utils.findRequiredView(source, R.id.view_top, "field 'topPaneView'");
    // The back arrow has no field on the activity; it is found only so that it can get a click
    // listener.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressAddressActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.multipleStateLayout = null;
    target.rvList = null;
    target.etSearchInput = null;
    target.llSearch = null;
    target.topPaneView = null;

    // The listeners are detached so the views stop calling back into the activity after unbinding.
    titleBarNameView.setOnClickListener(null);
    titleBarNameView = null;
    ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
    searchInputTextWatcher = null;
    searchInputView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
