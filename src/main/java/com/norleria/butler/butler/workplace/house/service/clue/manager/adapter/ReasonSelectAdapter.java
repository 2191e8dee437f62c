/*
 * Lists reason entries by name and marks one of them as chosen. The caller stores an index with
 * setSelectedPosition. Each bind then compares the entry at that index with the bound item using
 * equals, to choose the checked or unchecked icon, and hides the divider on the last row.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.clue.manager.DictionaryBean;

public class ReasonSelectAdapter extends BaseQuickAdapter<DictionaryBean.ResultBean, BaseViewHolder> {

	private int selectedPosition;

	@Override
	protected void convert(BaseViewHolder helper, DictionaryBean.ResultBean item) {
		bindRecord(helper, item);
	}

	public ReasonSelectAdapter(Context mContext, int layoutResId) {
		super(layoutResId);
		this.mContext = mContext;
	}

	protected void bindRecord(BaseViewHolder helper, DictionaryBean.ResultBean item) {

		helper.setText(R.id.tv_reason, item.name);
		// -1 means nothing is selected. The field is read only while binding, so the icons change
		// only after the caller refreshes the list.
		if (selectedPosition != -1 && mData.get(selectedPosition).equals(item)) {
			helper.setImageResource(R.id.iv_reason, R.drawable.check_orther_p);
		} else {
			helper.setImageResource(R.id.iv_reason, R.drawable.check_orther_n);
		}

		if (helper.getAdapterPosition() == mData.size() - 1) {
			helper.setVisible(R.id.view_line, false);
		} else {
			helper.setVisible(R.id.view_line, true);
		}
	}

	@Override
	public void setEmptyView(int emptyView, ViewGroup root) {
		super.setEmptyView(emptyView, root);
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}
}
