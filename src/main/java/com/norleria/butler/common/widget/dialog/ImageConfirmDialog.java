/*
 * Shows a confirmation dialog with an icon, a message and cancel and confirm buttons, set up
 * through chained setters that each store one value and return the dialog. None of the stored
 * values reach the screen until onViewInflated copies them onto the bound views, so every setter
 * must run before the layout is inflated. In that copy step a zero int or an empty string means
 * "not set", and the code then keeps the layout's own text or uses a fixed fallback resource.
 * onDialogReady wires both buttons so that each click dismisses the dialog first and then calls
 * the matching listener, if one was set.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

public class ImageConfirmDialog extends BaseDialog {

    @BindView(R.id.img_dialog_icon)
    ImageView imgDialogIcon;
    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.view_divider_line)
    View viewDividerLine;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;


    /**
     * Zero means no custom icon, so onViewInflated shows the default success drawable, or hides
     * the image when white style is on.
     */
    private int iconRes;
    private String content;
    private String cancelText;
    private String confirmText;
    private boolean confirmHidden;

    /**
     * Only useWhiteStyle makes this non-zero, and onViewInflated only checks whether it is
     * non-zero.
     */
    private int backgroundRes;

    /**
     * The color fields hold resolved color ints, not resource ids, and zero selects the fallback
     * in onViewInflated, so an explicit color value of 0 counts as unset.
     */
    private int contentColor;
    private int cancelColor;
    private int confirmColor;
    /**
     * Zero keeps the default layout; any replacement layout must contain every id that
     * ImageConfirmDialog_ViewBinding looks up, because each of those lookups is required.
     */
    private int layoutRes;

    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    private boolean whiteStyle;

    public ImageConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ImageConfirmDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ImageConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ImageConfirmDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public ImageConfirmDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public ImageConfirmDialog setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public ImageConfirmDialog setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
        return this;
    }

    /**
     * Sets four fields at once, so the call order against the plain setters matters:
     * setConfirmColor called after this wins, while one called before is overwritten.
     */
    public ImageConfirmDialog useWhiteStyle() {
        whiteStyle = true;
        backgroundRes = R.drawable.bg_white_r8;
        confirmColor = ResourceHelper.getColor(R.color.color_highlight);
        cancelColor=ResourceHelper.getColor(R.color.color_text_title);
        contentColor=ResourceHelper.getColor(R.color.color_text_title);
        return this;
    }

    @Override
    public int getLayoutRes() {
        if (layoutRes == 0) {
            return R.layout.dialog_icon_confirm;
        }
        return layoutRes;
    }

    @Override
    public int getStyleRes() {
        return R.style.style_black_dialog;
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        // Example: with iconRes 0 the success drawable is loaded here, and the next call may still
        // hide it.
        imgDialogIcon.setImageResource(iconRes == 0 ? R.drawable.icon_succeed : iconRes);
        // The image is hidden only when no icon was set and white style is on; in the default
        // style a missing icon still shows the success drawable.
        ViewUtils.setViewsHidden(iconRes == 0 && whiteStyle,
                imgDialogIcon);

        ViewUtils.setViewsHidden(confirmHidden,
                btnConfirm, viewDividerLine);

        // Null or empty strings leave whatever text the layout already holds.
        setTextIfNotEmpty(content, tvDialogContent);
        setTextIfNotEmpty(cancelText, btnCancel);
        setTextIfNotEmpty(confirmText, btnConfirm);

        // The defaults suit the dark dialog style, with white confirm and content text;
        // useWhiteStyle replaces all three before this point.
        btnCancel.setTextColor(cancelColor == 0 ? ResourceHelper.getColor(R.color.color_dialog_btn_not_recommend) : cancelColor);
        btnConfirm.setTextColor(confirmColor == 0 ? ResourceHelper.getColor(R.color.white) : confirmColor);
        tvDialogContent.setTextColor(contentColor == 0 ? ResourceHelper.getColor(R.color.white) : contentColor);
        if (backgroundRes != 0) {
            ViewUtils.setViewBackground(llConfirm, R.drawable.bg_white_r8);
        }
    }

    /**
     * Returns early when StringUtils.isNotEmpty is false, so only non-empty strings overwrite the
     * view.
     */
    private void setTextIfNotEmpty(String str, TextView textView) {
        if (!StringUtils.isNotEmpty(str)) return;
        textView.setText(str);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }

    @Override
    public void onDialogReady() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is called, so the listener runs
                // after the close has been requested.
                ImageConfirmDialog.this.dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageConfirmDialog.this.dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    public ImageConfirmDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /**
     * Read only by getLayoutRes, so it has an effect only when called before the layout is
     * inflated.
     */
    public ImageConfirmDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }
}
