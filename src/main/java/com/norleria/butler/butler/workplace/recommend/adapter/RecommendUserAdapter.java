/*
 * Binds candidate users to selectable rows and reports taps to an OnUserSelectedListener. convert
 * casts each row object, and bindUser fills the name, the highlighted probability text and the
 * avatar. bindActions sets the checkbox state and the click handlers. The adapter never changes a
 * bean's selection itself: the listener receives the position, uid and checkbox state and must
 * update the data.
 */
package com.norleria.butler.butler.workplace.recommend.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendUserBean;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.image.ImageLoaderManager;

public class RecommendUserAdapter extends BaseQuickAdapter {

    /**
     * The constructor's context, used for avatar loading.
     */
    private Context context;
    private RecommendUserAdapter.OnUserSelectedListener listener;

    @Override
    protected void convert(final BaseViewHolder holder, Object o) {
        bindUser(holder, (RecommendUserBean.RecommendUserDataBean) o);
    }

    public RecommendUserAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    protected void bindUser(final BaseViewHolder holder, final RecommendUserBean.RecommendUserDataBean bean) {
        // The name shown is what ContactUtils.firstNonEmpty returns from remark name, nickname,
        // name and uid, passed in that order. A missing degree falls back to "0" before the
        // probability text is built.
        holder.setText(R.id.tv_username, ContactUtils.firstNonEmpty(bean.remarkName, bean.nickName, bean.name, bean.norleriaUid))
                .setText(R.id.tv_want_to_buy_probability, buildProbabilityText(StringUtils.orDefault(bean.degree, "0")));
        ImageView img_avatar = (ImageView) holder.getView(R.id.img_avatar);
        bindActions(holder, bean);
        // The placeholder resource is chosen from the user's sex.
        ImageLoaderManager.loadImage(context, com.norleria.butler.common.utils.image.ImageConfigImpl.builder()
                .url(ImageFileUtils.getAvatarUrlSecure(bean.norleriaUid, bean.img, "0", 120, false))
                .placeholder(ContactUtils.getDefaultAvatarRes(bean.sex))
                .imageView(img_avatar)
                .build());
    }

    private void bindActions(final BaseViewHolder helper, final RecommendUserBean.RecommendUserDataBean bean) {
        final CheckBox cb_choose_user = (CheckBox) helper.getView(R.id.cb_choose_user);
        // The checkbox state is taken from bean.seleted on every bind, since the row view may be
        // reused from another user.
        cb_choose_user.setChecked(bean.seleted);
        ViewUtils.setViewsHidden(bean.valid, helper.getView(R.id.view_top_layer));
        LinearLayout ll_user_item = (LinearLayout) helper.getView(R.id.ll_user_item);
        ll_user_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener ignores the click. The position is read at click time, not bind
                // time, so it matches the row's current place. The checkbox is not toggled here,
                // so isSelect is its state at the moment of the tap.
                if (listener != null) {
                    listener.onUserSelected(helper.getLayoutPosition(), bean.norleriaUid, cb_choose_user.isChecked());
                }
            }
        });
        // The cover layer, whose visibility ViewUtils.setViewsHidden ties to bean.valid, takes its
        // own clicks and shows a short toast saying the user was already recommended today.
        helper.getView(R.id.view_top_layer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShortText("该用户今天已经推荐过\n请明天再试");
            }
        });
    }

    /**
     * Only the number and percent sign are colored: for "35" the text is "35%概率想买", indexOf gives
     * 3, and the span covers indices 0 to 3, that is "35%".
     */
    private Spannable buildProbabilityText(String s) {
        String probabilityText = s + "%概率想买";
        Spannable spannable = new SpannableString(probabilityText);
        spannable.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_highlight)), 0,
                probabilityText.indexOf("概率想买"), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    public void setListener(OnUserSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnUserSelectedListener {
        void onUserSelected(int position, String shihuiuid, boolean isSelect);
    }
}
