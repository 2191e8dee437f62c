/*
 * Binds one city row's holder. It finds the letter-header and name TextViews by id and sends
 * clicks on the row container to onCitySelectClick through a debouncing listener. unbind clears
 * both fields and the listener, and throws if it is called twice.
 */
package com.norleria.butler.butler.mine.userinfo.ui.cityselect.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SelectCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCityAdapter.ViewHolder target;

  /**
   * Held so that unbind can detach the listener from the row container.
   */
  private View cityView;

  public SelectCityAdapter$ViewHolder_ViewBinding(final SelectCityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvSortLetter = Utils.findRequiredViewAsType(source, R.id.tv_sort_letter, "field 'tvSortLetter'", TextView.class);
    target.itemCityName = Utils.findRequiredViewAsType(source, R.id.item_city_name, "field 'itemCityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city_view, "method 'onCitySelectClick'");
    cityView = view;
    // The debouncing listener keeps a quick double tap from calling onCitySelectClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCitySelectClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortLetter = null;
    target.itemCityName = null;

    cityView.setOnClickListener(null);
    cityView = null;
  }
}
