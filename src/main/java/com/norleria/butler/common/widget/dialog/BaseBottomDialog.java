package com.norleria.butler.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.norleria.butler.common.widget.dialog.callback.DialogHideCallback;

/**
 * A dialog at the bottom of the screen built from getLayoutId(), with its views bound to the
 * subclass. Subclasses set up their views in initView and setupViews, and hear onShow and onHide.
 */
public abstract class BaseBottomDialog {

    protected Context context;
    private Dialog dialog;
    private DialogHideCallback hideCallback;

    public BaseBottomDialog(Context context) {
        this(context, true);
    }

    /**
     * @param initNow false: the subclass calls init itself once its own fields are set
     */
    public BaseBottomDialog(Context context, boolean initNow) {
        this.context = context;
        if (initNow) {
            init(context);
        }
    }

    public abstract int getLayoutId();

    /**
     * Builds the dialog and binds its views.
     */
    public void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getGravity());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onHide();
                if (hideCallback != null) {
                    hideCallback.onHide(BaseBottomDialog.this);
                }
            }
        });
        initView();
        setupViews();
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public void initView() {
    }

    public void setupViews() {
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
        onShow();
    }

    public void showDialog() {
        show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismiss() {
        dismissDialog();
    }

    /**
     * Closes the dialog; subclasses add their own clean-up.
     */
    public void onDismiss() {
        dismissDialog();
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void setHideCallback(DialogHideCallback hideCallback) {
        this.hideCallback = hideCallback;
    }
}
