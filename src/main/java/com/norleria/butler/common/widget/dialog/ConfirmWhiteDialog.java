/*
 * Extends ConfirmDialog with its own layout and style, an optional icon, optional content
 * visibility and custom text sizes. Its onViewInflated runs the parent's setup first and then
 * applies these extras, so they override what the parent set for the shared views.
 */
package com.norleria.butler.common.widget.dialog;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.ViewUtils;

public class ConfirmWhiteDialog extends ConfirmDialog {


	@BindView(R.id.ll_content)
	LinearLayout llContent;
	/**
	 * Defaults to false and is passed to ViewUtils.setViewsHidden for the content text.
	 */
	private boolean contentVisible;

	@BindView(R.id.iv_icon)
	ImageView ivIcon;
	private int iconRes;
	private int titleTextSize = 0;
	private int contentTextSize = 0;

	@Override
	public void onViewInflated(View rootView) {
		super.onViewInflated(rootView);
		ViewUtils.setViewsHidden(contentVisible, tvDialogContent);
		// Sizes are treated as sp, and a value of 0 or below keeps the layout's size.
		if (titleTextSize > 0) {
			tvDialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
		}
		if (contentTextSize > 0) {
			tvDialogContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
		}
		// An icon id above 0 shows the icon and raises the content area's minimum height to the
		// dimens_125dp resource.
		if (iconRes > 0) {
			ivIcon.setImageResource(iconRes);
			ViewUtils.setViewsVisible(ivIcon);
			llContent.setMinimumHeight((int) getActivity().getResources().getDimension(R.dimen.dimens_125dp));
		}
	}


	public ConfirmWhiteDialog setTitleTextSize(int titleTextSize) {
		this.titleTextSize = titleTextSize;
		return this;
	}

	public ConfirmWhiteDialog setContentTextSize(int contentTextSize) {
		this.contentTextSize = contentTextSize;
		return this;
	}


	public ConfirmWhiteDialog setContentVisible(boolean contentVisible) {
		this.contentVisible = contentVisible;
		return this;
	}


	public ConfirmWhiteDialog setIconRes(int iconRes) {
		this.iconRes = iconRes;
		return this;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.dialog_white_confirm;
	}

	@Override
	public int getStyleRes() {
		return R.style.dialog_style_bg_black_r14;
	}

}
