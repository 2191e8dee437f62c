/*
 * Wires a SocialInfoEditActivity to its layout using Butter Knife. Each bound field is looked up
 * by id and cast to its declared type, and the back arrow both fills titleBarBackarrow and
 * forwards clicks to backClick. Unbind nulls every bound field, removes the back-arrow listener
 * and marks the binding as spent, so a second call throws.
 */
package com.norleria.butler.butler.mine.userinfo.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SocialInfoEditActivity_ViewBinding implements Unbinder {
  private SocialInfoEditActivity target;

  private View backArrowView;

  public SocialInfoEditActivity_ViewBinding(SocialInfoEditActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SocialInfoEditActivity_ViewBinding(final SocialInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is looked up once and used for both the field and the click binding; a
    // missing id makes Utils throw, with a message naming both.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackarrow' and method 'backClick'");
    target.titleBarBackarrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackarrow'", ImageView.class);
    backArrowView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap does not fire
    // backClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // Like the back arrow, each of these lookups throws if the layout lacks the id or the view has
    // a different type.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    target.socialIdTv = Utils.findRequiredViewAsType(source, R.id.social_id_tv, "field 'socialIdTv'", TextView.class);
    target.socialNameTv = Utils.findRequiredViewAsType(source, R.id.social_name_tv, "field 'socialNameTv'", TextView.class);
    target.socialRegTv = Utils.findRequiredViewAsType(source, R.id.social_reg_tv, "field 'socialRegTv'", TextView.class);
    target.socialEmailTv = Utils.findRequiredViewAsType(source, R.id.social_email_tv, "field 'socialEmailTv'", EditText.class);
    target.socialWeiboIdTv = Utils.findRequiredViewAsType(source, R.id.social_weibo_id_tv, "field 'socialWeiboIdTv'", EditText.class);
    target.socialWeiboNameTv = Utils.findRequiredViewAsType(source, R.id.social_weibo_name_tv, "field 'socialWeiboNameTv'", EditText.class);
    target.socialPhoneSystemTv = Utils.findRequiredViewAsType(source, R.id.social_phone_system_tv, "field 'socialPhoneSystemTv'", TextView.class);
    target.socialCarrierTv = Utils.findRequiredViewAsType(source, R.id.social_carrier_tv, "field 'socialCarrierTv'", TextView.class);
    target.socialDeviceTv = Utils.findRequiredViewAsType(source, R.id.social_device_tv, "field 'socialDeviceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.titleBarBackarrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.socialIdTv = null;
    target.socialNameTv = null;
    target.socialRegTv = null;
    target.socialEmailTv = null;
    target.socialWeiboIdTv = null;
    target.socialWeiboNameTv = null;
    target.socialPhoneSystemTv = null;
    target.socialCarrierTv = null;
    target.socialDeviceTv = null;

    // backArrowView is retained only so that this listener can be detached.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
