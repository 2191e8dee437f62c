/*
 * Connects ClientTabInfoActivity's annotated fields to views found by id under a root view, wires
 * the back arrow to backClick, and undoes all of it in unbind. Each lookup requires the view to
 * exist with the expected type; otherwise construction fails with an exception naming the field.
 */
package com.norleria.butler.butler.mine.userinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.tabview.TabButton;

public class ClientTabInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private ClientTabInfoActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View backArrowView;

  public ClientTabInfoActivity_ViewBinding(ClientTabInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClientTabInfoActivity_ViewBinding(final ClientTabInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    // Bound without a type cast because the field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userSexIv = Utils.findRequiredViewAsType(source, R.id.user_sex_iv, "field 'userSexIv'", ImageView.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
    target.tabButton = Utils.findRequiredViewAsType(source, R.id.tabButton, "field 'tabButton'", TabButton.class);
    target.tabLayou = Utils.findRequiredViewAsType(source, R.id.tab_layou, "field 'tabLayou'", LinearLayout.class);
    target.mainFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_frame_layout, "field 'mainFrameLayout'", FrameLayout.class);
    target.imgUserLevel = Utils.findRequiredViewAsType(source, R.id.img_user_level, "field 'imgUserLevel'", ImageView.class);
    target.imgUserLevelLow = Utils.findRequiredViewAsType(source, R.id.img_user_level_low, "field 'imgUserLevelLow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    backArrowView = view;
    // The debouncing listener drops a click that comes right after the previous one, so rapid taps
    // on the arrow call finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClientTabInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to the released view tree.
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.view = null;
    target.imgAvatar = null;
    target.userNameTv = null;
    target.userSexIv = null;
    target.userIdTv = null;
    target.tabButton = null;
    target.tabLayou = null;
    target.mainFrameLayout = null;
    target.imgUserLevel = null;
    target.imgUserLevelLow = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
