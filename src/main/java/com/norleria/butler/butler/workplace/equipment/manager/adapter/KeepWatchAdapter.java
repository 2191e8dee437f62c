/*
 * Binds keep-watch items as rows with a title, a unit and an amount EditText. Focusing a field
 * attaches an AmountTextWatcher, and losing focus removes it, so only the focused field's edits
 * are processed. The watcher rejects values above maxValue and cuts input to two decimals. It
 * reports the resulting text together with the row position captured at bind time through
 * ItemCallback.
 */
package com.norleria.butler.butler.workplace.equipment.manager.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.ItemCallback;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

public class KeepWatchAdapter extends BaseQuickAdapter<EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean, BaseViewHolder> {

    private ItemCallback listener;
    /**
     * 90000 * 10000 is 900,000,000, computed as an int; it fits within int range before being
     * wrapped.
     */
    private BigDecimal maxValue = new BigDecimal(90000 * 10000);
    /**
     * enabled is an adapter field, shared by the watchers of every row. Each watcher keeps its own
     * lastText.
     */
    private boolean enabled = true;

    public KeepWatchAdapter(int layoutResId, List<EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EquipmentInspectionBean.ResultBean.PointTaskListBean.KeepWatchItemTaskListBean item) {
        baseViewHolder.setText(R.id.tv_title, item.name);
        baseViewHolder.setText(R.id.tv_dw, item.unit);

        EditText mRawEditText = baseViewHolder.getView(R.id.et_data);
        // The watcher built on the next line reads this tag in its constructor, so the tag has to
        // be set first.
        mRawEditText.setTag(baseViewHolder.getAdapterPosition());
        // A new listener, and with it a new watcher, is created on every bind and replaces the old
        // one, so the position and starting text always come from the latest bind.
        mRawEditText.setOnFocusChangeListener(new AmountFocusListener(mRawEditText));
    }

    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    private class AmountFocusListener implements View.OnFocusChangeListener {
        private EditText editText;
        private AmountTextWatcher watcher;

        public AmountFocusListener(EditText editText) {
            this.editText = editText;
            watcher = new AmountTextWatcher(editText);
        }

        @Override
        public void onFocusChange(View focusView, boolean focusStatus) {
            if (focusStatus) {
                editText.setHint("");
                editText.requestFocus();
                // Moves the cursor to the end so typing continues after the existing amount.
                editText.setSelection(editText.getText().length());
                editText.addTextChangedListener(watcher);
            } else {
                editText.setHint("0.00");
                // Removing the watcher on blur means text set while the field is unfocused is not
                // reported through the callback.
                editText.removeTextChangedListener(watcher);
            }
        }
    }

    private class AmountTextWatcher extends SimpleTextWatcher {
        private EditText editText;
        private int position;
        private String lastText;

        public AmountTextWatcher(EditText editText) {
            // Relies on convert having stored the adapter position in the tag; without it,
            // toString on a null tag throws.
            this.position = Integer.parseInt(editText.getTag().toString());
            this.editText = editText;
            this.lastText = editText.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            int start;
            String temp = "";
            if (!TextUtils.isEmpty(s.toString()) && enabled) {
                BigDecimal tmp;
                temp = s.toString();
                start = temp.indexOf(".");
                try {
                    // Text ending in a dot, such as "12.", is left as typed; the method returns
                    // before lastText or the callback is updated.
                    if (start == s.length() - 1) {
                        return;
                    }
                    tmp = new BigDecimal(s.toString());
                } catch (Exception ignored) {
                    // Text that BigDecimal cannot parse is also left alone without a callback.
                    return;
                }
                // compareTo returns 1 only when the value is strictly greater, so exactly
                // 900000000 passes and 900000001 falls back to lastText with a toast.
                if (tmp.compareTo(maxValue) == 1) {
                    temp = lastText;
                    editText.setText(temp);
                    ToastUtils.createShortTextToast(mContext.getResources().getString(R.string.equipment_inspection_complete_max));
                }
                // clear and append below change the Editable and call this method again; turning
                // the flag off keeps those nested calls out of this branch.
                enabled = false;
                s.clear();
                // 最多保留两位小数
                if (start > 0) {
                    // Example: "12.345" has its dot at 2, leaving 3 digits after it, so it is cut
                    // to substring(0, 5), giving "12.34". Text starting with "." has start 0 and
                    // is not cut.
                    if (temp.length() - start - 1 > 2) {
                        temp = temp.substring(0, start + 3);
                    }
                }
                s.append(temp);
                enabled = true;
            }
            // When the field is emptied the branch is skipped, temp stays "", and an empty value
            // is stored and reported.
            lastText = temp;
            if (listener != null) {
                listener.onValueChanged(temp, position);
            }
        }
    }
}
