/*
 * Shows a modal box with a title, a message and cancel/confirm buttons. The constructor inflates
 * the layout, sizes the window and looks up the child views, so the setters below work at any time
 * after construction. Both buttons go through one click handler. Each click dismisses the dialog
 * first and then, if a listener is set, reports which button was pressed.
 */
package com.norleria.butler.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.DisplayUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public interface ConfirmListener {

        /**
         * Receives the inflated root of the dialog rather than the clicked button, so callers can
         * look up other views in the layout.
         */
        public void onButtonClicked(View parentView, ButtonType buttonType);
    }

    public enum ButtonType {

        CONFIRM,

        CANCEL,

        ClickType;

        @Override
        public String toString() {
            return name();
        }
    }

    private View dialogView = null;
    protected ConfirmListener confirmListener = null;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView submitView;

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater factory = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = factory.inflate(R.layout.layout_confirm_dialog, null);

        setContentView(dialogView);
        // Order matters: findViews searches dialogView, so inflation must come first, and
        // bindListeners needs the buttons that findViews assigns.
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
        // On a 1080 px wide screen the width is 810 px, with the cast dropping any fraction; the
        // height wraps the content.
        dialogWindow.setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg);

        titleView = dialogView.findViewById(R.id.dialog_title);
        contentView = dialogView.findViewById(R.id.dialog_content);
        cancelView = dialogView.findViewById(R.id.dialog_cancel);
        submitView = dialogView.findViewById(R.id.dialog_submit);
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled; any other view sharing this listener is ignored.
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
        // Dismissing before the callback means the listener runs with the dialog already closed,
        // and it gets dialogView, not v.
        dismiss();
        if (null != confirmListener) {
            confirmListener.onButtonClicked(dialogView, ButtonType.CONFIRM);
        }
    }

    public void onCancelClicked(View v) {
        dismiss();
        if (null != confirmListener) {
            confirmListener.onButtonClicked(dialogView, ButtonType.CANCEL);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title hides the title view with GONE; non-empty text is set without
        // touching visibility.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setContent(CharSequence content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this for chaining after construction; passing null stops notification.
     */
    public ConfirmDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
