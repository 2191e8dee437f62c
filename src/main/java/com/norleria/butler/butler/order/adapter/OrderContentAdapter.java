/*
 * Draws the rows inside one step of an order's progress; each row is a key/value content whose
 * outPosition tells which outer step it belongs to, 0 being the first. Row 0 is the step title and
 * row 1 a detail line that may carry a tappable phone number. Later rows are plain text or star
 * ratings, and rows keyed "img" or "btn" near the end become a picture grid or the action buttons.
 * Phone detection uses isPhone and isTelephone through matches, and button taps go to the
 * ProgressActionHandler passed in.
 */
package com.norleria.butler.butler.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.bean.OrderFlowsBean.ContentVOsBean;
import com.norleria.butler.butler.order.ui.OrderDetailActivity.ProgressActionHandler;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderContentAdapter extends BaseQuickAdapter<ContentVOsBean, BaseViewHolder> {

    private Context context;
    /**
     * Collects every list passed to setContents; the rows themselves are shown from the list that
     * was passed in.
     */
    List<ContentVOsBean> items = new ArrayList<>();
    ProgressActionHandler listener;

    @Override
    protected void convert(BaseViewHolder helper, ContentVOsBean item) {
        bindContent(helper, item);
    }

    public OrderContentAdapter(Context context, int layoutResId, ProgressActionHandler listener) {
        super(layoutResId);
        this.context = context;
        this.listener = listener;
    }

    protected void bindContent(BaseViewHolder helper, ContentVOsBean content) {
        // Resets the views that only some rows use, so a recycled row starts with the grid and
        // buttons hidden and the text and dot shown.
        helper.getView(R.id.gv_commit_image).setVisibility(View.GONE);
        helper.getView(R.id.rl_btn_line).setVisibility(View.GONE);
        helper.setVisible(R.id.tv_order_content, true);
        helper.setVisible(R.id.iv_red_point, true);
        // Row 0 is the title: it gets a red dot and highlight colour when it belongs to the first
        // outer step, and is greyed out otherwise.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_order_content, content.key);
            if (content.outPosition == 0) {
                helper.setBackgroundRes(R.id.iv_red_point, R.drawable.bg_red_round_4r);
                helper.setTextColor(R.id.tv_order_content, ResourceHelper.getColor(R.color.color_highlight));
            } else {
                helper.setBackgroundRes(R.id.iv_red_point, R.drawable.bg_grey_round_20r);
                helper.setTextColor(R.id.tv_order_content, ResourceHelper.getColor(R.color.color_text_disable));
            }
        } else if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.iv_red_point, false);
            if (content.outPosition == 0) {
                // Only a value of exactly two space-separated parts, whose second part is a mobile
                // or landline number, gets the tappable number.
                final String[] items = content.value.split(" ");
                if (items != null && items.length == 2) {
                    if (isPhone(items[1]) || isTelephone(items[1])) {
                        String originValue = content.key + " " + content.value;
                        SpannableString sp = new SpannableString(originValue);
                        // Start of the number inside "key value": key, space, first part, space.
                        // For key "Tel:" and value "X 13912345678" this is 4 + 1 + 1 + 1 = 7, so
                        // the colour covers "13912345678".
                        int start =
                                content.key.length() + 1 + items[0].length() + 1;
                        sp.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_142blue)),
                                start, originValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.tv_order_content, sp);
                        helper.getView(R.id.tv_order_content).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // items here is the final local array from the split, captured by
                                // the listener; it hides the items field.
                                Dialogs.showCallDialog(items[1]);
                            }
                        });
                    } else {
                        helper.setText(R.id.tv_order_content, content.key + " " + content.value);
                    }
                } else {
                    helper.setText(R.id.tv_order_content, content.key + " " + content.value);
                }
            } else {
                // Rows of later steps show key and value as grey text.
                helper.setText(R.id.tv_order_content, content.key + " " + content.value);
                helper.setTextColor(R.id.tv_order_content, ResourceHelper.getColor(R.color.color_text_disable));
            }
        } else {
            //服务满意度 响应速度星星显示
            if (content.key.equals("服务态度：") || content.key.equals("响应速度：")) {
                helper.setText(R.id.tv_order_content, content.key);
                helper.setVisible(R.id.rl_star, true).setVisible(R.id.tv_star_content, true);
                // The value must parse as an integer, or Integer.valueOf throws
                // NumberFormatException. A 5 leaves the stars as laid out. Each lower score from 4
                // down to 1 empties one more star from the right and sets the label. Any other
                // number changes neither the stars nor the label.
                if (Integer.valueOf(content.value) == 5) {

                } else {
                    if (Integer.valueOf(content.value) == 4) {
                        helper.setBackgroundRes(R.id.iv_star5, R.drawable.star_empty);
                        helper.setText(R.id.tv_star_content, "好");
                    } else if (Integer.valueOf(content.value) == 3) {
                        helper.setBackgroundRes(R.id.iv_star5, R.drawable.star_empty);
                        helper.setBackgroundRes(R.id.iv_star4, R.drawable.star_empty);
                        helper.setText(R.id.tv_star_content, "一般");
                    } else if (Integer.valueOf(content.value) == 2) {
                        helper.setBackgroundRes(R.id.iv_star5, R.drawable.star_empty);
                        helper.setBackgroundRes(R.id.iv_star4, R.drawable.star_empty);
                        helper.setBackgroundRes(R.id.iv_star3, R.drawable.star_empty);
                        helper.setText(R.id.tv_star_content, "差");
                    } else if (Integer.valueOf(content.value) == 1) {
                        helper.setBackgroundRes(R.id.iv_star5, R.drawable.star_empty);
                        helper.setBackgroundRes(R.id.iv_star4, R.drawable.star_empty);
                        helper.setBackgroundRes(R.id.iv_star3, R.drawable.star_empty);
                        helper.setBackgroundRes(R.id.iv_star2, R.drawable.star_empty);
                        helper.setText(R.id.tv_star_content, "非常差");
                    }
                }
            } else {
                // Any other key shows "key value", greyed out when the row belongs to a later
                // step.
                helper.setVisible(R.id.rl_star, false);
                helper.setText(R.id.tv_order_content, content.key + " " + content.value);
                if (content.outPosition != 0)
                    helper.setTextColor(R.id.tv_order_content, ResourceHelper.getColor(R.color.color_text_disable));
            }
            helper.setVisible(R.id.iv_red_point, false);
        }

        // Picture rows are recognised only in the last two positions. The comma-separated value
        // becomes one url per grid cell, so "a,b" gives two cells, and the text and dot are
        // hidden.
        if ((helper.getAdapterPosition() == getData().size() - 1 ||
                helper.getAdapterPosition() == getData().size() - 2) && content.key.equals("img")) {
            String[] urls = content.value.split(",");
            ArrayList<String> urlsList = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                urlsList.add(urls[i]);
            }
            // The context is cast to Activity, so this adapter needs an Activity context whenever
            // a picture row is bound.
            OrderDetailPicturesAdapter pictureAdapter = new OrderDetailPicturesAdapter((Activity) context);
            helper.setVisible(R.id.gv_commit_image, true);
            GridView gridView = helper.getView(R.id.gv_commit_image);
            gridView.setAdapter(pictureAdapter);
            pictureAdapter.addList(urlsList);
            helper.setVisible(R.id.iv_red_point, false);
            helper.setVisible(R.id.tv_order_content, false);
        }

        // The button row is recognised only in the last position. Its three buttons forward to the
        // handler's close, finish and hand-out callbacks.
        if (helper.getAdapterPosition() == getData().size() - 1 && content.key.equals("btn")) {
            helper.setVisible(R.id.rl_btn_line, true);
            helper.setVisible(R.id.iv_red_point, false);
            helper.setVisible(R.id.tv_order_content, false);
            helper.getView(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.closeDefaultOrder();
                }
            });
            helper.getView(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.finishOrder();
                }
            });
            helper.getView(R.id.btn_hand_out).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.handOutOrder();
                }
            });
        }
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    public void setContents(List<ContentVOsBean> contents) {
        if (contents == null) return;
        this.items.addAll(contents);
        super.setNewData(contents);
    }

    /**
     * Accepts 11-digit mobile numbers that start with one of the listed prefixes, such as 139, for
     * example 13912345678.
     */
    public boolean isPhone(String phoneNumber) {
        String regex = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8}$";
        return matches(phoneNumber, regex);
    }

    /**
     * Compiles the pattern on each call and requires the whole string to match, not just a part of
     * it.
     */
    private boolean matches(String str, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Accepts a 0-prefixed area code with a hyphenated number: three digits then 8 digits, or four
     * digits then 7 or 8 digits. Each may end with a hyphenated extension of up to four digits,
     * for example 010-12345678 or 0571-1234567-12.
     */
    public boolean isTelephone(String phoneNumber) {
        String regex = "^(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)$";
        return matches(phoneNumber, regex);
    }
}
