/*
 * Connects an AddMeterReadingActivity to the views of its layout. The constructor looks up each
 * view by id and stores it in a field of the activity. For the views that react to input, it also
 * attaches a listener that forwards to the activity's onClick or onContentTouchEvent. Those views
 * are kept in this binder's own fields as well, so that unbind can detach the listeners after
 * clearing the activity's fields. Construction must finish before the activity reads any bound
 * field, and unbind can succeed only once.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.annotation.SuppressLint;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

/**
 * One instance serves one activity. target stays set from construction until unbind clears it, and
 * that null is how a second unbind is detected.
 */
public class AddMeterReadingActivity_ViewBinding implements Unbinder {
  private AddMeterReadingActivity target;

  /**
   * Each of these holds a view this binder gave a listener. It is kept only so unbind can remove
   * that listener; the activity's own fields are cleared separately.
   */
  private View imgBackBtnView;
  private View barBackView;
  private View btnInquireView;
  private View btnSaveView;
  private View rlTheFloorView;
  private View rlTheDistrictView;
  private View rlARoomView;
  private View rlMonthView;

  /**
   * ll_content is never stored on the activity, so this field is the only reference used to remove
   * its touch listener.
   */
  private View llContentView;

  public AddMeterReadingActivity_ViewBinding(AddMeterReadingActivity target) {
    // The window's decor view is the search root, so the content layout must already be set or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint suppression covers the OnTouchListener attached to ll_content further down.
   */
  @SuppressLint("ClickableViewAccessibility")
  public AddMeterReadingActivity_ViewBinding(final AddMeterReadingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing from source, and the typed lookups and
    // casts throw when the view has another class. A layout change that drops or retypes one of
    // these views therefore fails here at bind time, not later as a null field.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.viewToolbarLine = Utils.findRequiredView(source, R.id.view_toolbar_line, "field 'viewToolbarLine'");
    // For a view with both a field and a handler, the view is found once and cast into the
    // activity's field. The same reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.img_back_btn, "field 'imgBackBtn' and method 'onClick'");
    target.imgBackBtn = Utils.castView(view, R.id.img_back_btn, "field 'imgBackBtn'", ImageView.class);
    imgBackBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. All eight click handlers share one onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'barBack' and method 'onClick'");
    target.barBack = view;
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTheDistrict = Utils.findRequiredViewAsType(source, R.id.tv_the_district, "field 'tvTheDistrict'", TextView.class);
    target.tvTheFloor = Utils.findRequiredViewAsType(source, R.id.tv_the_floor, "field 'tvTheFloor'", TextView.class);
    target.tvARoom = Utils.findRequiredViewAsType(source, R.id.tv_a_room, "field 'tvARoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_inquire, "field 'btnInquire' and method 'onClick'");
    target.btnInquire = Utils.castView(view, R.id.btn_inquire, "field 'btnInquire'", Button.class);
    btnInquireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // rl_user and tv_user_data are only stored; they get no listener and need no binder field.
    target.rlUser = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser'");
    target.tvUserData = Utils.findRequiredViewAsType(source, R.id.tv_user_data, "field 'tvUserData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_the_floor, "field 'rlTheFloor' and method 'onClick'");
    target.rlTheFloor = Utils.castView(view, R.id.rl_the_floor, "field 'rlTheFloor'", RelativeLayout.class);
    rlTheFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_the_district, "field 'rlTheDistrict' and method 'onClick'");
    target.rlTheDistrict = Utils.castView(view, R.id.rl_the_district, "field 'rlTheDistrict'", RelativeLayout.class);
    rlTheDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_a_room, "field 'rlARoom' and method 'onClick'");
    target.rlARoom = Utils.castView(view, R.id.rl_a_room, "field 'rlARoom'", RelativeLayout.class);
    rlARoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'onClick'");
    target.rlMonth = Utils.castView(view, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
    rlMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onContentTouchEvent'");
    llContentView = view;
    // The boolean from onContentTouchEvent goes back to the framework unchanged: true consumes the
    // event, false lets it pass on.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onContentTouchEvent(event);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the statements below can still reach the
    // activity.
    AddMeterReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's bound fields are null, so any use of them after
    // unbind meets null.
    target.appBar = null;
    target.titleBarName = null;
    target.viewToolbarLine = null;
    target.imgBackBtn = null;
    target.viewLine = null;
    target.barBack = null;
    target.tvMonth = null;
    target.tvTheDistrict = null;
    target.tvTheFloor = null;
    target.tvARoom = null;
    target.btnInquire = null;
    target.btnSave = null;
    target.rvList = null;
    target.rlUser = null;
    target.tvUserData = null;
    target.rlTheFloor = null;
    target.rlTheDistrict = null;
    target.rlARoom = null;
    target.rlMonth = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // holding the activity.
    imgBackBtnView.setOnClickListener(null);
    imgBackBtnView = null;
    barBackView.setOnClickListener(null);
    barBackView = null;
    btnInquireView.setOnClickListener(null);
    btnInquireView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    rlTheFloorView.setOnClickListener(null);
    rlTheFloorView = null;
    rlTheDistrictView.setOnClickListener(null);
    rlTheDistrictView = null;
    rlARoomView.setOnClickListener(null);
    rlARoomView = null;
    rlMonthView.setOnClickListener(null);
    rlMonthView = null;
    llContentView.setOnTouchListener(null);
    llContentView = null;
  }
}
