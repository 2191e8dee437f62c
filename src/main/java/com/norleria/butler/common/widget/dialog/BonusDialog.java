/*
 * Shows a bonus dialog built on BaseDialog, with a close icon and a button that opens a stored
 * link. The setters return the dialog so calls can be chained. url is read only when the button is
 * clicked, so it must be set before then. Both buttons dismiss the dialog, and the second then
 * starts WebActivity.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.widget.webview.WebActivity;

/**
 * 奖金链接提示框
 */

public class BonusDialog extends BaseDialog{

	@BindView(R.id.bonus_cancel_iv)
	ImageView bonusCancelIv;


	@BindView(R.id.btn_more)
	Button btnMore;
	private String url;
	private String content;


	public BonusDialog setUrl(String url){
		this.url=url;
		return this;
	}

	public BonusDialog setContent(String content) {
		this.content = content;
		return this;
	}

	@Override
	public void onViewInflated(View rootView) {
		super.onViewInflated(rootView);
	}

	@Override
	public void onDialogReady() {
		bonusCancelIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				WebActivity.start(getActivity(),url,false);
			}
		});
	}

	@Override
	public int getLayoutRes() {
		return R.layout.dialog_bonus;
	}

	@Override
	public int getStyleRes() {
		return R.style.style_dialog;
	}
}
