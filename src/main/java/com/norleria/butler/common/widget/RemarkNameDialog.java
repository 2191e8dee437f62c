/*
 * Shows a modal box that asks for a remark, with a title, one text field and cancel/confirm
 * buttons. Construction inflates the layout, sizes the window to three quarters of the screen
 * width and wires both buttons to the shared click handler. Each click dismisses the dialog and
 * then hands the listener three things: the inflated root view, which button was pressed and, for
 * confirm only, the typed text.
 */
package com.norleria.butler.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.DisplayUtils;

public class RemarkNameDialog extends Dialog implements View.OnClickListener {

    public interface RemarkListener {

        /**
         * remark is the field's text on CONFIRM and always null on CANCEL.
         */
        public void onRemarkResult(View parentView, RemarkButtonType buttonType, String remark);
    }

    public enum RemarkButtonType {

        CONFIRM,

        CANCEL,

        ClickType;

        @Override
        public String toString() {
            return name();
        }
    }

    private View dialogView = null;
    protected RemarkListener remarkListener = null;
    private TextView titleView;
    private EditText inputView;
    private TextView cancelView;
    private TextView submitView;

    public RemarkNameDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater factory = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = factory.inflate(R.layout.layout_remark_name_dialog, null);

        setContentView(dialogView);
        // findViews must run after inflation because it searches dialogView, and bindListeners
        // needs the buttons it assigns.
        findViews(context);
        bindListeners();
    }

    private void bindListeners() {
        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    private void findViews(Context context) {
        Window dialogWindow = getWindow();
        //窗口大小等于屏幕宽度的3/4
        int maxWidth = (int) (DisplayUtils.getScreenWidth() * 0.75);
        dialogWindow.setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg);

        titleView = dialogView.findViewById(R.id.dialog_title);
        inputView = dialogView.findViewById(R.id.dialog_content_et);
        cancelView = dialogView.findViewById(R.id.dialog_cancel);
        submitView = dialogView.findViewById(R.id.dialog_submit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                onCancelClicked(v);
                break;
            case R.id.dialog_submit:
                onConfirmClicked(v);
                break;
            default:
                break;
        }
    }

    public void onConfirmClicked(View v) {
        dismiss();
        if (null != remarkListener) {
            // getText().toString() yields an empty string, not null, when nothing was typed, and
            // the text is passed as typed, without trimming.
            remarkListener.onRemarkResult(dialogView, RemarkButtonType.CONFIRM, inputView.getText().toString());
        }
    }

    public void onCancelClicked(View v) {
        dismiss();
        if (null != remarkListener) {
            remarkListener.onRemarkResult(dialogView, RemarkButtonType.CANCEL, null);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Unlike ConfirmDialog, an empty title is simply ignored: the layout's own title stays
        // visible and unchanged.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * Returns this for chaining; null disables the callback.
     */
    public RemarkNameDialog setRemarkListener(RemarkListener remarkListener) {
        this.remarkListener = remarkListener;
        return this;
    }
}
