/*
 * Binds the activity's annotated view fields to views in its layout and later clears them. The
 * one-argument constructor looks the views up from the window's decor view, so it must run after
 * setContentView. Each lookup uses ButterKnife's required-view helpers, which throw with the
 * quoted field description when an id is absent or of the wrong type. unbind nulls every field and
 * may be called only once.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class RecommendProductDialogActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as released.
   */
  private RecommendProductDialogActivity target;

  public RecommendProductDialogActivity_ViewBinding(RecommendProductDialogActivity target) {
    // Searches the whole window, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendProductDialogActivity_ViewBinding(RecommendProductDialogActivity target,
      View source) {
    this.target = target;

    target.imgIconCommission = Utils.findRequiredViewAsType(source, R.id.img_icon_commission, "field 'imgIconCommission'", ImageView.class);
    target.rvMultiRecommend = Utils.findRequiredViewAsType(source, R.id.rv_multi_recommend, "field 'rvMultiRecommend'", RecyclerView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rlSingleRecommend = Utils.findRequiredViewAsType(source, R.id.rl_single_recommend, "field 'rlSingleRecommend'", RelativeLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_new_bonus, "field 'tvCommission'", TextView.class);
    target.edtRecommendWord = Utils.findRequiredViewAsType(source, R.id.edt_recommend_word, "field 'edtRecommendWord'", EditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.imgMoreRecommendWord = Utils.findRequiredViewAsType(source, R.id.img_more_recommend_word, "field 'imgMoreRecommendWord'", ImageView.class);
    target.llRecommendWord = Utils.findRequiredViewAsType(source, R.id.ll_recommend_word, "field 'llRecommendWord'", LinearLayout.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    // viewAreaHolder is a plain View, so no type check is made for it.
    target.viewAreaHolder = Utils.findRequiredView(source, R.id.view_holder, "field 'viewAreaHolder'");
  }

  @Override
  public void unbind() {
    RecommendProductDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.imgIconCommission = null;
    target.rvMultiRecommend = null;
    target.imgAvatar = null;
    target.tvNickname = null;
    target.tvInfo = null;
    target.rlSingleRecommend = null;
    target.tvProductName = null;
    target.tvGoodPrice = null;
    target.tvCommission = null;
    target.edtRecommendWord = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.imgMoreRecommendWord = null;
    target.llRecommendWord = null;
    target.llDialog = null;
    target.viewAreaHolder = null;
  }
}
