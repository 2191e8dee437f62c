/*
 * Binds the search result activity's four annotated fields to views found under a root view. It
 * routes taps on the cancel text to cancelOnClick through a debouncing listener. unbind nulls the
 * fields and removes that listener, and throws if it is called a second time.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Kept only so unbind can detach the click listener from the cancel view.
   */
  private View cancelView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The default root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.searchResultEdit = Utils.findRequiredViewAsType(source, R.id.edt_search_result, "field 'searchResultEdit'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'cancelOnClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelOnClick();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.activityBonusOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_bonus_order_detail, "field 'activityBonusOrderDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A null target means unbind has already run, so the call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultEdit = null;
    target.cancelTv = null;
    target.line = null;
    target.activityBonusOrderDetail = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
