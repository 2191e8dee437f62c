/*
 * Connects NewBaggageStorageActivity's annotated fields to the views in its layout and routes
 * clicks on its five clickable views to the activity's onClick. The constructor looks each view up
 * by id, stores it in the activity's field and, for clickable views, keeps it here and attaches a
 * listener. unbind reverses this: it clears the activity's fields, removes the listeners and can
 * be called only once.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;

public class NewBaggageStorageActivity_ViewBinding implements Unbinder {
  private NewBaggageStorageActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners later.
   */
  private View rlSelectCommunityView;

  private View rlSelectRoomView;

  private View rlSelectApartmentView;

  private View titleBarBackArrowView;

  private View btnConfirmView;

  public NewBaggageStorageActivity_ViewBinding(NewBaggageStorageActivity target) {
    // With no root view given, the window's decor view is used, so views are searched for across
    // the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public NewBaggageStorageActivity_ViewBinding(final NewBaggageStorageActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is not found, so a layout missing any of
    // these views fails at binding time rather than later at use.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'onClick'");
    target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
    titleBarBackArrowView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive before the previous one is
    // handled, so a fast double tap on a view like confirm is not processed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept in this
    // class.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.tvSelectedCommunity = Utils.findRequiredViewAsType(source, R.id.tv_selected_community, "field 'tvSelectedCommunity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_community, "field 'rlSelectCommunity' and method 'onClick'");
    target.rlSelectCommunity = Utils.castView(view, R.id.rl_select_community, "field 'rlSelectCommunity'", RelativeLayout.class);
    rlSelectCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectedApartment = Utils.findRequiredViewAsType(source, R.id.tv_selected_apartment, "field 'tvSelectedApartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_apartment, "field 'rlSelectApartment' and method 'onClick'");
    target.rlSelectApartment = Utils.castView(view, R.id.rl_select_apartment, "field 'rlSelectApartment'", RelativeLayout.class);
    rlSelectApartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectedRoom = Utils.findRequiredViewAsType(source, R.id.tv_selected_room, "field 'tvSelectedRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_room, "field 'rlSelectRoom' and method 'onClick'");
    target.rlSelectRoom = Utils.castView(view, R.id.rl_select_room, "field 'rlSelectRoom'", RelativeLayout.class);
    rlSelectRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cetPickerName = Utils.findRequiredViewAsType(source, R.id.cet_picker_name, "field 'cetPickerName'", CleanEditText.class);
    target.rlPickerName = Utils.findRequiredViewAsType(source, R.id.rl_picker_name, "field 'rlPickerName'", LinearLayout.class);
    target.cetPickerPn = Utils.findRequiredViewAsType(source, R.id.cet_picker_pn, "field 'cetPickerPn'", CleanEditText.class);
    target.rlPickerPn = Utils.findRequiredViewAsType(source, R.id.rl_picker_pn, "field 'rlPickerPn'", LinearLayout.class);
    target.cetStation = Utils.findRequiredViewAsType(source, R.id.cet_station, "field 'cetStation'", CleanEditText.class);
    target.rlBaggageStorageStation = Utils.findRequiredViewAsType(source, R.id.rl_baggage_storage_station, "field 'rlBaggageStorageStation'", LinearLayout.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.pic_gridView, "field 'picGridView'", GridView.class);
    target.tvEdtNum = Utils.findRequiredViewAsType(source, R.id.tv_edt_num, "field 'tvEdtNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewBaggageStorageActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.tvSelectedCommunity = null;
    target.rlSelectCommunity = null;
    target.tvSelectedApartment = null;
    target.rlSelectApartment = null;
    target.tvSelectedRoom = null;
    target.rlSelectRoom = null;
    target.cetPickerName = null;
    target.rlPickerName = null;
    target.cetPickerPn = null;
    target.rlPickerPn = null;
    target.cetStation = null;
    target.rlBaggageStorageStation = null;
    target.edtRemark = null;
    target.picGridView = null;
    target.tvEdtNum = null;
    target.btnConfirm = null;

    // Removing listeners drops the listener objects that hold the activity, so the views no longer
    // reach it after unbinding.
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
    rlSelectCommunityView.setOnClickListener(null);
    rlSelectCommunityView = null;
    rlSelectApartmentView.setOnClickListener(null);
    rlSelectApartmentView = null;
    rlSelectRoomView.setOnClickListener(null);
    rlSelectRoomView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
