/*
 * Confirm dialog built on BaseDialog with the same fields, setters, listeners and flow as
 * ConfirmDialog, but as a separate class that does not extend it. The setters store values and
 * return the dialog for chaining. onViewInflated applies the texts, colors and visibility once,
 * and onDialogReady attaches click handlers that call the matching listener, if any, and then
 * dismiss. Listeners are read at click time, while the other values must be set before inflation
 * to take effect.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

public class ConfirmDialogWithBgWhite extends BaseDialog {


	@BindView(R.id.tv_dialog_content)
	TextView tvDialogContent;

	@BindView(R.id.tv_dialog_title)
	TextView tvDialogTitle;


	@BindView(R.id.btn_cancel)
	Button btnCancel;


	@BindView(R.id.btn_confirm)
	Button btnConfirm;
	@BindView(R.id.view_divider_line)
	View viewDividerLine;
	private String content;

	private   int confirmColor ;

	private   int cancelColor;
	private String cancelText;
	private String confirmText;
	private String title;

	/**
	 * Each setter only stores its value and none touches a view, so nothing changes on screen
	 * after inflation.
	 */
	public ConfirmDialogWithBgWhite setContent(String content) { this.content = content; return this; }
	public ConfirmDialogWithBgWhite setTitle(String title) { this.title = title; return this; }
	public ConfirmDialogWithBgWhite setCancelText(String cancelText) { this.cancelText = cancelText; return this; }
	public ConfirmDialogWithBgWhite setConfirmText(String confirmText) { this.confirmText = confirmText; return this; }
	public ConfirmDialogWithBgWhite setCancelColor(int cancelColor) { this.cancelColor = cancelColor; return this; }
	public ConfirmDialogWithBgWhite setConfirmColor(int confirmColor) { this.confirmColor = confirmColor; return this; }
	public ConfirmDialogWithBgWhite setConfirmVisible(boolean confirmVisible) { this.confirmVisible = confirmVisible; return this; }
	public ConfirmDialogWithBgWhite setTitleVisible(boolean titleVisible) { this.titleVisible = titleVisible; return this; }



	public interface ConfirmListener {
		void onConfirm();
	}

	public interface CancelListener {
		void onCancel();
	}


	private ConfirmListener confirmListener;
	private CancelListener cancelListener;

	public ConfirmDialogWithBgWhite setConfirmListener(ConfirmListener confirmListener) { this.confirmListener = confirmListener; return this; }
	public ConfirmDialogWithBgWhite setCancelListener(CancelListener cancelListener) { this.cancelListener = cancelListener; return this; }
	/**
	 * Both flags default to false and are handed unchanged to ViewUtils.setViewsHidden.
	 */
	private boolean confirmVisible;
	private boolean titleVisible;



	@Override
	public void onViewInflated(View rootView) {
		super.onViewInflated(rootView);
		// A single flag shows or hides the confirm button and the divider line together.
		ViewUtils.setViewsHidden(confirmVisible, btnConfirm, viewDividerLine);
		ViewUtils.setViewsHidden(titleVisible,tvDialogTitle);

		bindText(title,tvDialogTitle);
		bindText(content, tvDialogContent);
		bindText(cancelText,btnCancel);
		bindText(confirmText,btnConfirm);

		// Zero counts as no color: if cancelColor is left at 0, the cancel text takes
		// color_dialog_btn_not_recommend, and the confirm text falls back to white in the same
		// way.
		btnCancel.setTextColor(cancelColor==0? ResourceHelper.getColor( R.color.color_dialog_btn_not_recommend):cancelColor);
		btnConfirm.setTextColor(confirmColor==0?ResourceHelper.getColor( R.color.white):confirmColor);


	}

	/**
	 * Text rejected by StringUtils.isNotEmpty leaves the view with the text from the layout.
	 */
	private void bindText(String source, TextView textView) {
		if (StringUtils.isNotEmpty(source)) {
			textView.setText(source);
		}
	}

	@Override
	public void onDialogReady() {
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (cancelListener != null) {
					cancelListener.onCancel();
				}
				dismiss();
			}
		});
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (confirmListener != null) {
					confirmListener.onConfirm();
				}
				dismiss();
			}
		});
	}

	/**
	 * Returns the same layout and style resources as ConfirmDialog, so both dialogs inflate the
	 * same views.
	 */
	@Override
	public int getLayoutRes() {
		return R.layout.dialog_confirm;
	}

	@Override
	public int getStyleRes() {
		return R.style.dialog_style_bg_black_r12;
	}


}
