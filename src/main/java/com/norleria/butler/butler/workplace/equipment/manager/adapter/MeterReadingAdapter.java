/*
 * Binds meter reading rows. Each row has a fee title cut to ten characters, a disabled label and a
 * reading input. Rows with status 1 show the input holding any positive stored reading, and other
 * rows show the clickable disabled label instead. When an input gains focus, a MaxValueWatcher is
 * attached. It tidies the typed number, refuses values above the row's threshold by restoring the
 * last valid text, and reports that valid text with the row position through ItemCallback.
 */
package com.norleria.butler.butler.workplace.equipment.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.equipment.manager.bean.QueryMeterReadingBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.ItemCallback;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

public class MeterReadingAdapter extends BaseQuickAdapter<QueryMeterReadingBean.ResultBean.ListResponseVOsBean, BaseViewHolder> {

    private ItemCallback listener;

    public MeterReadingAdapter(int layoutResId, List<QueryMeterReadingBean.ResultBean.ListResponseVOsBean> data) {
        super(layoutResId, data);
    }

    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QueryMeterReadingBean.ResultBean.ListResponseVOsBean o) {
        // Registers tv_disable as a child view, so clicks on it reach the adapter's item-child
        // click listener instead of being handled here.
        baseViewHolder.addOnClickListener(R.id.tv_disable);

        TextView mRawDisableTv = baseViewHolder.getView(R.id.tv_disable);
        TextView mRawTitleTv = baseViewHolder.getView(R.id.tv_title);

        // 标题
        if (!StringUtils.isEmpty(o.feeName)) {
            // Example: a 12-character fee name becomes its first 10 characters plus "..."; names
            // of 10 or fewer are shown as they are.
            mRawTitleTv.setText(ellipsize(o.feeName, 10));
        } else {
            mRawTitleTv.setText("");
        }

        //内容
        EditText mRawContentEt = baseViewHolder.getView(R.id.et_data);
        // MaxValueWatcher reads this tag in its constructor below, so it must be set before the
        // focus listener is created.
        mRawContentEt.setTag(baseViewHolder.getAdapterPosition());

        if (o.status != 1) {
            //禁用
            mRawDisableTv.setVisibility(View.VISIBLE);
            // Clearing the text keeps a recycled input from carrying another row's reading while
            // it is hidden.
            mRawContentEt.setText("");
            mRawContentEt.setVisibility(View.GONE);

        } else {
            mRawContentEt.setVisibility(View.VISIBLE);
            mRawDisableTv.setVisibility(View.GONE);

            //赋值
            if (!TextUtils.isEmpty(o.reading) && Double.parseDouble(o.reading) > 0) {
                // Only a reading that parses above zero is shown; "0" leaves the field empty so
                // the hint appears.
                mRawContentEt.setText(o.reading + "");
            } else {
                mRawContentEt.setText("");
            }
        }

        // The row's thresholds value becomes the watcher's maximum; each bind replaces the
        // previous listener and watcher.
        mRawContentEt.setOnFocusChangeListener(new ReadingFocusListener(mRawContentEt, o.thresholds, mContext));
    }

    /**
     * 省略文本字符串
     */
    public String ellipsize(String input, int maxLength) {
        // null and strings of at most maxLength characters are returned unchanged.
        if (input != null && input.length() > maxLength) {
            return input.substring(0, maxLength) + "...";
        }
        return input;
    }

    private class ReadingFocusListener implements View.OnFocusChangeListener {
        private EditText editText;
        private MaxValueWatcher watcher;
        private Context context;


        public ReadingFocusListener(EditText editText, int maxValue, Context context) {
            this.editText = editText;
            this.context = context;
            watcher = new MaxValueWatcher(maxValue, editText);
        }

        @Override
        public void onFocusChange(View focusView, boolean focusStatus) {
            if (focusStatus) {
                editText.setHint("");
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
                editText.addTextChangedListener(watcher);
            } else {
                // The watcher is detached on blur, so text set on an unfocused field is not
                // checked or reported.
                editText.setHint(context.getString(R.string.meter_reading_input_hint));
                editText.removeTextChangedListener(watcher);
            }
        }
    }


    /**
     * 读数最大值限制
     */
    private class MaxValueWatcher extends SimpleTextWatcher {
        private EditText editText;
        private BigDecimal maxValue;
        private boolean enabled = true;
        /**
         * Row index taken from the EditText tag when the watcher is built; it is sent with every
         * callback.
         */
        private int position = 0;
        /**
         * Last text that passed the maximum check. It starts as the text the row was bound with
         * and is restored when a value is over the limit.
         */
        private String lastValid;


        /**
         * The integer threshold is turned into a BigDecimal so it can be compared with decimal
         * input without floating-point rounding.
         */
        public MaxValueWatcher(int maxValueFormConfig, EditText editText) {
            this.maxValue = new BigDecimal(maxValueFormConfig);
            this.editText = editText;
            lastValid = editText.getText().toString();
            position = Integer.parseInt(editText.getTag().toString());
        }

        /**
         * Each correction below calls setText while this watcher is still attached, so the method
         * runs again with the corrected text. The early returns leave the remaining steps to that
         * nested call.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int after) {
            //小数点后只能有两位
            if (s.toString().contains(".")) {
                // Example: "1.234" has three digits after the dot at index 1, so it is cut to
                // subSequence(0, 4), giving "1.23". This step does not return, and the checks
                // below see the shortened text.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 1 + 1 + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            //只输入小数点时前面补0
            if (s.toString().trim().substring(0).equals(".")) {
                // A lone "." becomes "0." with the cursor after the dot.
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }
            //首位是0时，后面只能是小数点
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                // Example: "05" is cut back to "0"; "0." passes because its second character is
                // the dot.
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
            //禁止连续输入小数点
            if (s.toString().endsWith(".") && s.toString().trim().length() > 2 &&
                    ".".equals(s.toString().substring(s.toString().length() - 2, s.toString().length() - 1))) {
                // Example: "1.." drops the last character and becomes "1.".
                s = s.toString().subSequence(0, s.toString().length() - 1);
                editText.setText(s);
                editText.setSelection(s.length());
                return;
            }

            // 超出阈值
            if (!TextUtils.isEmpty(s.toString()) && enabled) {
                BigDecimal tmp;
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                try {
                    // Text ending in a dot, such as "12.", is kept as typed without updating
                    // lastValid or calling back.
                    if (posDot == s.length() - 1) {
                        //以小数点结尾的不做处理
                        return;
                    }
                    tmp = new BigDecimal(s.toString());
                } catch (Exception e) {
                    return;
                }
                // Only values strictly above the threshold are refused. With a threshold of 100,
                // "100" is accepted, while "100.01" restores lastValid with the cursor at its end,
                // shows a toast and returns without a callback.
                if (tmp.compareTo(maxValue) == 1) {
                    String restored = lastValid == null ? "" : lastValid;
                    editText.setText(restored);
                    editText.setSelection(restored.length());
                    ToastUtils.createShortTextToast(mContext.getResources().getString(R.string.equipment_inspection_complete_max));
                    return;
                }
                lastValid = temp;
            } else if (TextUtils.isEmpty(s.toString())) {
                // An emptied field counts as valid, so later rejected input falls back to empty
                // rather than an old number.
                lastValid = "";
            }
            // The callback always receives lastValid, which an accepted value or an emptied field
            // changes.
            if (listener != null) {
                listener.onValueChanged(lastValid, position);
            }
        }
    }
}
