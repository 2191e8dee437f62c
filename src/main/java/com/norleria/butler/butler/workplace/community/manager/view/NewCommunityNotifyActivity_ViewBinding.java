/*
 * Connects the activity's annotated fields and click handler to its layout views. The one-argument
 * constructor uses the window's decor view as the root for the lookups. For each id it finds a
 * required view, casts it to the field's type and assigns it straight to the activity's
 * package-private fields. The five clickable views get debouncing listeners that forward to
 * target.onClick, and each is also kept here so unbind() can remove its listener. unbind() must
 * run after the constructor and only once: it clears the fields and listeners, and a second call
 * throws.
 */
package com.norleria.butler.butler.workplace.community.manager.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;

public class NewCommunityNotifyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which is how a repeated unbind is detected.
   */
  private NewCommunityNotifyActivity target;

  /**
   * Kept only so that unbind() can detach the click listener; the back arrow has no activity
   * field, so this class holds its only reference.
   */
  private View viewSelectCommunity;

  private View viewSelectStartTime;

  private View viewSelectEndTime;

  private View viewConfirm;

  private View viewBackArrow;

  public NewCommunityNotifyActivity_ViewBinding(NewCommunityNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCommunityNotifyActivity_ViewBinding(final NewCommunityNotifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.tvSelectedCommunity = Utils.findRequiredViewAsType(source, R.id.tv_selected_community, "field 'tvSelectedCommunity'", TextView.class);
    // The description string names the field and method that need this view, and is used when the
    // required view is missing.
    view = Utils.findRequiredView(source, R.id.rl_select_community, "field 'rlSelectCommunity' and method 'onClick'");
    target.rlSelectCommunity = Utils.castView(view, R.id.rl_select_community, "field 'rlSelectCommunity'", RelativeLayout.class);
    viewSelectCommunity = view;
    // Every click route ends in the activity's single onClick, which tells them apart by view id;
    // the debouncing wrapper drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectedStartTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_start_time, "field 'tvSelectedStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_start_time, "field 'rlSelectStartTime' and method 'onClick'");
    target.rlSelectStartTime = Utils.castView(view, R.id.rl_select_start_time, "field 'rlSelectStartTime'", RelativeLayout.class);
    viewSelectStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectedEndTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_end_time, "field 'tvSelectedEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_end_time, "field 'rlSelectEndTime' and method 'onClick'");
    target.rlSelectEndTime = Utils.castView(view, R.id.rl_select_end_time, "field 'rlSelectEndTime'", RelativeLayout.class);
    viewSelectEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edtNotifyTitle = Utils.findRequiredViewAsType(source, R.id.edt_notify_title, "field 'edtNotifyTitle'", CleanEditText.class);
    target.rlNotifyTitle = Utils.findRequiredViewAsType(source, R.id.rl_notify_title, "field 'rlNotifyTitle'", LinearLayout.class);
    target.edtNotifyContent = Utils.findRequiredViewAsType(source, R.id.edt_notify_content, "field 'edtNotifyContent'", EditText.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.pic_gridView, "field 'picGridView'", GridView.class);
    target.tvEdtNum = Utils.findRequiredViewAsType(source, R.id.tv_edt_num, "field 'tvEdtNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tbOpenSendMsg = Utils.findRequiredViewAsType(source, R.id.tb_open_send_msg, "field 'tbOpenSendMsg'", ToggleButton.class);
    // Only a listener is bound here, since the activity declares no field for the back arrow.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    viewBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewCommunityNotifyActivity target = this.target;
    // Checked before anything is cleared, so a second call fails without touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.tvSelectedCommunity = null;
    target.rlSelectCommunity = null;
    target.tvSelectedStartTime = null;
    target.rlSelectStartTime = null;
    target.tvSelectedEndTime = null;
    target.rlSelectEndTime = null;
    target.tvPhone = null;
    target.edtNotifyTitle = null;
    target.rlNotifyTitle = null;
    target.edtNotifyContent = null;
    target.picGridView = null;
    target.tvEdtNum = null;
    target.btnConfirm = null;
    target.tbOpenSendMsg = null;

    // The stored views are still referenced here after the target's fields are cleared, so
    // listeners are removed even from views with no field.
    viewSelectCommunity.setOnClickListener(null);
    viewSelectCommunity = null;
    viewSelectStartTime.setOnClickListener(null);
    viewSelectStartTime = null;
    viewSelectEndTime.setOnClickListener(null);
    viewSelectEndTime = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
  }
}
