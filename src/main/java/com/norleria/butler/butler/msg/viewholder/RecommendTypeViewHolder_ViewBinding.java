/*
 * Links a RecommendTypeViewHolder's public fields to views found in a source view, and later
 * clears those links. The constructor finds each id in the source and casts it to the field's
 * widget type, throwing if an id is missing or the type does not match. unbind nulls every field
 * and the stored target, so the holder no longer points into the view tree.
 */
package com.norleria.butler.butler.msg.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class RecommendTypeViewHolder_ViewBinding implements Unbinder {
  private RecommendTypeViewHolder target;

  public RecommendTypeViewHolder_ViewBinding(RecommendTypeViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup or cast fails.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRecommendWord = Utils.findRequiredViewAsType(source, R.id.tv_recommend_word, "field 'tvRecommendWord'", TextView.class);
    target.llChatRecommendType = Utils.findRequiredViewAsType(source, R.id.ll_chat_recommend_type, "field 'llChatRecommendType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendTypeViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.imgLogo = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvRecommendWord = null;
    target.llChatRecommendType = null;
  }
}
