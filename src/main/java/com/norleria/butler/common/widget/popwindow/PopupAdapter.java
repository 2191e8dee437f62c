/*
 * Fills the rows of the popup list from PopupItem data, reusing each recycled row view through a
 * holder stored in its tag. For each row, getView takes the item by position and passes it to the
 * holder, which sets the icon, the label and the marker. Items of type 2 get a two-line label: the
 * item text, then a count taken from SettingManager's group-send limit in a smaller font. When
 * that limit is zero, the label and the icon are greyed.
 */
package com.norleria.butler.common.widget.popwindow;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.common.utils.ViewUtils;

public class PopupAdapter extends BasicAdapter<PopupItem> {

    /**
     * Created once in the constructor and used for every new row view.
     */
    private LayoutInflater layoutInflater = null;

    public PopupAdapter(Context context) {
        super(context);
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row view is inflated only when the list has none to recycle. The holder's
        // constructor stores itself in the view's tag, and the else branch reads it back from
        // there.
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.item_popup_layout, null);
            viewHolder = new ViewHolder(contentView);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        PopupItem item = getItem(position);
        viewHolder.bindItem(item);
        return contentView;
    }

    class ViewHolder {

        @BindView(R.id.pop_image)
        ImageView popImage;
        @BindView(R.id.pop_name)
        TextView popName;
        @BindView(R.id.pop_msg)
        ImageView popMsg;
        private PopupItem item;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        public void bindItem(PopupItem item) {
            this.item = item;
            refreshViews(item);
        }

        /**
         * Every view is set on each call, because a recycled row still shows whatever the previous
         * item set.
         */
        private void refreshViews(PopupItem item) {
            //设置图标
            popImage.setBackgroundResource(item.iconRes);
            if (item.type == 2) {
                // The label becomes the item text, a newline, then the remaining-count line built
                // from the current group-send limit.
                popName.setText(item.text + "\n" + "(剩余" + SettingManager.getInstance().getGroupSendLimit() + "次)");
                Spannable WordtoSpan = new SpannableString(popName.getText());
                float density = mContext.getResources().getDisplayMetrics().density;
                // Converts 12 dp to pixels, rounded to the nearest pixel. For example, at density
                // 2.0 this gives 12 * 2 + 0.5 = 24.5, which truncates to 24.
                int dimen = (int) (12 * density + 0.5f);
                // The size span covers the second line, from after the last newline to the end.
                int start = WordtoSpan.toString().lastIndexOf('\n') + 1;
                WordtoSpan.setSpan(new AbsoluteSizeSpan(dimen), start, WordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                popName.setText(WordtoSpan);
                // With no sends left, the text turns to the subtitle colour and the icon is
                // swapped for the grey one; otherwise the text is white.
                if (SettingManager.getInstance().getGroupSendLimit() == 0) {
                    ViewUtils.setTextColorRes(mContext, popName, R.color.color_text_subtitle);
                    ViewUtils.setViewBackground(popImage, R.drawable.icon_msg_grey);
                } else {
                    ViewUtils.setTextColorRes(mContext, popName, R.color.white);
                }
            } else {
                ViewUtils.setTextColorRes(mContext, popName, R.color.white);
                popName.setText(item.text);
            }
            // GONE rather than INVISIBLE, so a hidden marker takes no space in the row.
            if (item.showMsg) {
                popMsg.setVisibility(View.VISIBLE);
            } else {
                popMsg.setVisibility(View.GONE);
            }
        }
    }
}
