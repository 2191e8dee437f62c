/*
 * Holds the six views of one chat recommendation item, looked up once from the row view when the
 * holder is built, so callers can set the avatar, logo, title, price and recommendation text
 * directly.
 */
package com.norleria.butler.butler.msg.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;

public class RecommendTypeViewHolder {
    @BindView(R.id.img_avatar)
    public ImageView imgAvatar;
    @BindView(R.id.img_logo)
    public ImageView imgLogo;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_recommend_word)
    public TextView tvRecommendWord;
    @BindView(R.id.ll_chat_recommend_type)
    public LinearLayout llChatRecommendType;

    public RecommendTypeViewHolder(View view) {
        // Every annotated field is required, so binding throws if the view lacks any of these ids.
        ButterKnife.bind(this, view);
    }
}
