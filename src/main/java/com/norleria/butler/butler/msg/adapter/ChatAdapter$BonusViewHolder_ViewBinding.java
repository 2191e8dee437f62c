/*
 * Fills the thirteen view fields of ChatAdapter.BonusViewHolder by finding each id under the row's
 * root view, and clears them again on unbind. ButterKnife.bind is called first in the holder's
 * constructor and creates this binding. Every field is therefore set before the holder tags the
 * row and before initBonusNotice reads any of them. The binding holds the holder only until
 * unbind, and after that the holder's view fields are null.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CircleImageView;

public class ChatAdapter$BonusViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ChatAdapter.BonusViewHolder target;

  public ChatAdapter$BonusViewHolder_ViewBinding(ChatAdapter.BonusViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view that is not of the given class, makes
    // findRequiredViewAsType throw IllegalStateException with the third argument in its message,
    // so layout ids and holder fields must change together.
    target.ivFromAvater = Utils.findRequiredViewAsType(source, R.id.iv_from_avater, "field 'ivFromAvater'", CircleImageView.class);
    target.tvFromName = Utils.findRequiredViewAsType(source, R.id.tv_from_name, "field 'tvFromName'", TextView.class);
    target.tvCommodityBonus = Utils.findRequiredViewAsType(source, R.id.tv_commodity_bonus, "field 'tvCommodityBonus'", TextView.class);
    target.tvCommodityBonusPoint = Utils.findRequiredViewAsType(source, R.id.tv_commodity_bonus_point, "field 'tvCommodityBonusPoint'", TextView.class);
    target.rlCommodityBonus = Utils.findRequiredViewAsType(source, R.id.rl_commodity_bonus, "field 'rlCommodityBonus'", RelativeLayout.class);
    target.tvNorleriaBonus = Utils.findRequiredViewAsType(source, R.id.tv_norleria_bonus, "field 'tvNorleriaBonus'", TextView.class);
    target.tvNorleriaBonusPoint = Utils.findRequiredViewAsType(source, R.id.tv_norleria_bonus_point, "field 'tvNorleriaBonusPoint'", TextView.class);
    target.rlNorleriaBonus = Utils.findRequiredViewAsType(source, R.id.rl_norleria_bonus, "field 'rlNorleriaBonus'", RelativeLayout.class);
    target.tvSendBonus = Utils.findRequiredViewAsType(source, R.id.tv_send_bonus, "field 'tvSendBonus'", TextView.class);
    target.tvSendBonusPoint = Utils.findRequiredViewAsType(source, R.id.tv_send_bonus_point, "field 'tvSendBonusPoint'", TextView.class);
    target.rlSendBonus = Utils.findRequiredViewAsType(source, R.id.rl_send_bonus, "field 'rlSendBonus'", RelativeLayout.class);
    target.tvCheckDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
    target.rlCheckDetail = Utils.findRequiredViewAsType(source, R.id.rl_check_detail, "field 'rlCheckDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.BonusViewHolder target = this.target;
    // Reading and nulling target before touching the fields makes a second call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFromAvater = null;
    target.tvFromName = null;
    target.tvCommodityBonus = null;
    target.tvCommodityBonusPoint = null;
    target.rlCommodityBonus = null;
    target.tvNorleriaBonus = null;
    target.tvNorleriaBonusPoint = null;
    target.rlNorleriaBonus = null;
    target.tvSendBonus = null;
    target.tvSendBonusPoint = null;
    target.rlSendBonus = null;
    target.tvCheckDetail = null;
    target.rlCheckDetail = null;
  }
}
