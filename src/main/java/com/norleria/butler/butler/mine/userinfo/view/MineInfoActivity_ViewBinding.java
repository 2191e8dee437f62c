/*
 * Connects MineInfoActivity's @BindView fields and @OnClick methods to views in the layout, and
 * later undoes that. The constructor looks up each required view by id and fails with the quoted
 * field or method description if a view is absent or has the wrong type. It then wires the four
 * clickable views to the activity's handlers through debouncing listeners. Those four views are
 * kept in fields so that unbind can remove their listeners; unbind also nulls every bound field
 * and can run only once.
 */
package com.norleria.butler.butler.mine.userinfo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MineInfoActivity target;

  private View viewLlServiceCenter;

  private View viewPersonalSignRl;

  private View viewTitleBarBackArrow;

  private View viewUserAvert;

  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    // user_avert_view is both a bound field and a click target, so it is found once as a plain
    // View and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.user_avert_view, "field 'userAvertView' and method 'onSelectAvatarClick'");
    target.userAvertView = Utils.castView(view, R.id.user_avert_view, "field 'userAvertView'", LinearLayout.class);
    viewUserAvert = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one handler call, so a double
    // tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectAvatarClick();
      }
    });
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.serviceCenterTv = Utils.findRequiredViewAsType(source, R.id.service_center_tv, "field 'serviceCenterTv'", TextView.class);
    target.userTypeTv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'userTypeTv'", TextView.class);
    target.accountId = Utils.findRequiredViewAsType(source, R.id.account_Id, "field 'accountId'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.constellationTv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellationTv'", TextView.class);
    target.personalSignTv = Utils.findRequiredViewAsType(source, R.id.personal_sign_tv, "field 'personalSignTv'", TextView.class);
    // personal_sign_rl has no field in the activity, so this reference is the only one unbind can
    // use to clear its listener.
    view = Utils.findRequiredView(source, R.id.personal_sign_rl, "method 'onOpenEditUserSignatureAct'");
    viewPersonalSignRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenEditUserSignatureAct();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackArrowClick'");
    viewTitleBarBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackArrowClick();
      }
    });
    // The click is always wired here; whether it opens anything depends on the activity's
    // serviceCenterEnabled check.
    view = Utils.findRequiredView(source, R.id.ll_service_center, "method 'onShowServiceCenterClick'");
    viewLlServiceCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowServiceCenterClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.userAvatar = null;
    target.userAvertView = null;
    target.userNameTv = null;
    target.serviceCenterTv = null;
    target.userTypeTv = null;
    target.accountId = null;
    target.sexTv = null;
    target.constellationTv = null;
    target.personalSignTv = null;

    // Removing the listeners stops these views from reaching the released activity through the
    // anonymous handlers.
    viewUserAvert.setOnClickListener(null);
    viewUserAvert = null;
    viewPersonalSignRl.setOnClickListener(null);
    viewPersonalSignRl = null;
    viewTitleBarBackArrow.setOnClickListener(null);
    viewTitleBarBackArrow = null;
    viewLlServiceCenter.setOnClickListener(null);
    viewLlServiceCenter = null;
  }
}
