/*
 * Wires PublishTradeActivity's annotated fields and click handlers to its layout, and later undoes
 * that wiring. The constructor finds each view id under the source view (by default the window's
 * decor view) and assigns it to the activity's package-private fields. It also attaches debounced
 * listeners that call the activity's six click methods. Every view that carries a listener is kept
 * in a field here so unbind can detach it. unbind may run only once: it nulls the activity fields,
 * removes the listeners and drops its own references.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;

public class PublishTradeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding has already been released.
   */
  private PublishTradeActivity target;

  /**
   * Views whose listeners unbind must remove. rl_live, rl_floor and the back arrow have no field
   * on the activity and are reachable only through these.
   */
  private View splitRentView;

  private View allRentView;

  private View nextView;

  private View liveView;

  private View floorView;

  private View backView;

  public PublishTradeActivity_ViewBinding(PublishTradeActivity target) {
    // Uses the whole window as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PublishTradeActivity_ViewBinding(final PublishTradeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or has the wrong type; the quoted string names
    // the field in that error.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSelectedCommunity = Utils.findRequiredViewAsType(source, R.id.tv_selected_community, "field 'tvSelectedCommunity'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    // An id that backs both a field and a click method is looked up once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_split_rent, "field 'btnSplitRent' and method 'splitRentClick'");
    target.btnSplitRent = Utils.castView(view, R.id.btn_split_rent, "field 'btnSplitRent'", RoundButton.class);
    splitRentView = view;
    // Debounced listeners ignore rapid repeat clicks, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.splitRentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_rent, "field 'btnAllRent' and method 'allRentClick'");
    target.btnAllRent = Utils.castView(view, R.id.btn_all_rent, "field 'btnAllRent'", RoundButton.class);
    allRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allRentClick();
      }
    });
    target.rlRentWay = Utils.findRequiredViewAsType(source, R.id.rl_rent_way, "field 'rlRentWay'", RelativeLayout.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RoundButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClick();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceDw = Utils.findRequiredViewAsType(source, R.id.tv_price_dw, "field 'tvPriceDw'", TextView.class);
    // rl_live and rl_floor only need click handlers, so they are neither cast nor stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_live, "method 'liveClick'");
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.liveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_floor, "method 'floorClick'");
    floorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.floorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    PublishTradeActivity target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.view = null;
    target.tvSelectedCommunity = null;
    target.tvHouse = null;
    target.btnSplitRent = null;
    target.btnAllRent = null;
    target.rlRentWay = null;
    target.edtPrice = null;
    target.btnNext = null;
    target.tvPrice = null;
    target.tvPriceDw = null;

    // Removing the listeners stops the views from holding references back to the activity.
    splitRentView.setOnClickListener(null);
    splitRentView = null;
    allRentView.setOnClickListener(null);
    allRentView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    floorView.setOnClickListener(null);
    floorView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
