/*
 * Confirm dialog built on BaseDialog; chained setters store its title, content, button texts,
 * button colors, listeners and visibility flags. Display settings are applied once in
 * onViewInflated, so changing them later does not update the view, while listeners are read at
 * click time. onDialogReady wires both buttons so that each one runs its listener, if one is set,
 * and then dismisses the dialog.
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

public class ConfirmDialog extends BaseDialog {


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


	public ConfirmDialog setContent(String content) {
		this.content = content;
		return this;
	}

	public ConfirmDialog setTitle(String title) {
		this.title = title;
		return this;
	}



	public ConfirmDialog setCancelText(String cancelText) {
		this.cancelText = cancelText;
		return this;
	}


	public ConfirmDialog setConfirmText(String confirmText) {
		this.confirmText = confirmText;
		return this;
	}

	/**
	 * The confirm button and the divider line share this flag.
	 */
	public ConfirmDialog setConfirmVisible(boolean confirmVisible) {
		this.confirmVisible = confirmVisible;
		return this;
	}



	public interface ConfirmListener {
		void onConfirm();
	}

	public interface CancelListener {
		void onCancel();
	}


	private ConfirmListener confirmListener;
	private CancelListener cancelListener;
	/**
	 * Both flags start as false and are passed unchanged to ViewUtils.setViewsHidden.
	 */
	private boolean confirmVisible;
	private boolean titleVisible;

	public ConfirmDialog setConfirmListener(ConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
		return this;
	}

	public ConfirmDialog setCancelListener(CancelListener cancelListener) {
		this.cancelListener = cancelListener;
		return this;
	}

	public ConfirmDialog setCancelColor(int cancelColor) {
		this.cancelColor = cancelColor;
		return this;
	}
	public ConfirmDialog setConfirmColor(int confirmColor) {
		this.confirmColor = confirmColor;
		return this;
	}
	public ConfirmDialog setTitleVisible(boolean titleVisible) {
		this.titleVisible = titleVisible;
		return this;
	}


	@Override
	public void onViewInflated(View rootView) {
		super.onViewInflated(rootView);
		ViewUtils.setViewsHidden(confirmVisible, btnConfirm, viewDividerLine);
		ViewUtils.setViewsHidden(titleVisible,tvDialogTitle);

		bindText(title,tvDialogTitle);
		bindText(content, tvDialogContent);
		bindText(cancelText,btnCancel);
		bindText(confirmText,btnConfirm);

		// A color of 0 means unset and selects the default resource, so setCancelColor(0) gives
		// the same result as never calling it.
		btnCancel.setTextColor(cancelColor==0?ResourceHelper.getColor( R.color.color_dialog_btn_not_recommend):cancelColor);
		btnConfirm.setTextColor(confirmColor==0?ResourceHelper.getColor( R.color.white):confirmColor);


	}

	/**
	 * Text that the StringUtils.isNotEmpty check rejects leaves the view with the text it got from
	 * the layout.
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
				// The listener runs before dismiss, so the dialog is still open when it is called.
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
	 * ConfirmWhiteDialog overrides this layout, and any replacement layout still needs all the ids
	 * bound here, because the binding looks them up as required.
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
