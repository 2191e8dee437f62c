/*
 * Connects HouseInfoUploadImgActivity to its layout: it fills the title text and list fields and
 * sends clicks on the back arrow and on the OK button to onViewClicked. Neither button has a field
 * on the activity, so their views are kept here to let unbind detach the listeners.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public final class HouseInfoUploadImgActivity_ViewBinding implements Unbinder {
  private HouseInfoUploadImgActivity target;

  private View titleBarBackArrowView;

  private View btnOkView;

  public HouseInfoUploadImgActivity_ViewBinding(HouseInfoUploadImgActivity target) {
    // Without an explicit root, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public HouseInfoUploadImgActivity_ViewBinding(final HouseInfoUploadImgActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onViewClicked'");
    titleBarBackArrowView = view;
    // The debouncing listener drops rapid repeat clicks; both buttons share onViewClicked, so the
    // activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HouseInfoUploadImgActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.rvContainer = null;

    // Listeners are removed so the buttons stop calling into the released activity.
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
