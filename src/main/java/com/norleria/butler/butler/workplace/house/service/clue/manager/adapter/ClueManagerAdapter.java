/*
 * Fills one clue row per record, and the int type given at construction decides how the row is
 * filled. Type 2 shows a fixed icon, the remark, and the status name, with a badge colour taken
 * from the parsed status code. Types 1 and 3 take their icon, content and colour from the record's
 * rent_type, type, valid_status and shelf_status fields. Any type other than 2 also gets the
 * conditional delete icon. convert passes each row to bindRecord, which ends by setting the room
 * title and source for every type.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.clue.manager.ClueBean;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StringUtils;

public class ClueManagerAdapter extends BaseQuickAdapter<ClueBean.ResultBean.RecordsBean, BaseViewHolder> {

	/**
	 * Fixed at construction. Only 1, 2 and 3 get their own icon and colour logic; any other value
	 * still runs the shared steps of the non-2 branch.
	 */
	private int type;

	@Override
	protected void convert(BaseViewHolder helper, ClueBean.ResultBean.RecordsBean item) {
		bindRecord(helper, item);
	}

	public ClueManagerAdapter(Context mContext, int layoutResId, int type) {
		super(layoutResId);
		// bindRecord formats strings through this inherited context, so it is assigned here next
		// to the layout id.
		this.mContext = mContext;
		this.type = type;
	}

	protected void bindRecord(BaseViewHolder helper, ClueBean.ResultBean.RecordsBean item) {

		// Registered on every bind, whatever the type, so the adapter's child-click listener
		// receives taps on the row body.
		helper.addOnClickListener(R.id.rl_content);
		if (type == 2) {
			helper.setImageResource(R.id.iv_icon, R.drawable.icon_clue_manager_decoration);
			helper.setGone(R.id.iv_del, false);

			// The else branch clears the text explicitly, so a recycled holder does not keep the
			// previous row's remark.
			if (StringUtils.isNotEmpty(item.remark)) {
				helper.setText(R.id.tv_content, mContext.getString(R.string.clue_item_remark, ParseUtils.stringOrEmpty(item.remark)));
			} else {
				helper.setText(R.id.tv_content, "");
			}


			helper.setText(R.id.tv_state, item.status_name);
			helper.setText(R.id.tv_submit_time, mContext.getString(R.string.clue_item_submit_time, ParseUtils.stringOrEmpty(item.create_at)));

			// The parsed status picks the badge: 11 is green, 1 to 6 are red, and 10, 30 to 32 and
			// every other value are gray. For example, status "3" parses to 3 and turns red.
			int state = ParseUtils.parseInt(item.status);
			switch (state) {
				case 11:
					helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_item_clue_green);
					break;
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_item_clue_red);
					break;
				case 10:
				case 30:
				case 31:
				case 32:
				default:
					helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_item_clue_gray);
					break;
			}
		} else {
			if (type == 3) {

				// Only item.type 20 or 10 sets an icon; any other value leaves iv_icon untouched.
				if (item.type==20) {
					helper.setImageResource(R.id.iv_icon, R.drawable.icon_clue_manager_rent);
				} else if (item.type ==10) {
					helper.setImageResource(R.id.iv_icon, R.drawable.icon_clue_manager_sale);
				}

				// Cleared only when both are empty. Otherwise a missing part becomes an empty
				// string, so name "A" with no phone gives "A" followed by two spaces.
				if (StringUtils.isEmpty(item.name) && StringUtils.isEmpty(item.phone)) {
					helper.setText(R.id.tv_content, "");
				} else {
					helper.setText(R.id.tv_content, ParseUtils.stringOrEmpty(item.name) + "  " + ParseUtils.stringOrEmpty(item.phone));
				}

				// Valid 10, or valid 20 with shelf 10, is red, and valid 20 with shelf 30 is
				// green. Valid 20 with shelf 20 falls through to gray.
				if (item.valid_status==10 || (item.valid_status==20  && item.shelf_status==10)) {
					helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_item_clue_red);
				} else if (item.valid_status==20  && item.shelf_status==30) {
					helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_item_clue_green);
				} else {
					helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_item_clue_gray);
				}
			} else if (type == 1) {

				//普通客户
				helper.setImageResource(R.id.iv_icon, R.drawable.icon_clue_managerment_customer);
				if (item.rent_type == 2) {
					helper.setText(R.id.tv_content, R.string.clue_item_room_hire);
				} else if (item.rent_type == 1) {
					helper.setText(R.id.tv_content, R.string.clue_item_room_sell);
				} else {
					helper.setText(R.id.tv_content, "");
				}



				if (item.valid_status==10) {
					helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_item_clue_red);
				} else {
					helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_item_clue_gray);
				}
			}

			// The delete icon is shown and clickable only for valid_status 30, and it is hidden
			// otherwise so a recycled row does not keep it.
			if (item.valid_status==30) {
				helper.addOnClickListener(R.id.iv_del);
				helper.setGone(R.id.iv_del, true);
			} else {
				helper.setGone(R.id.iv_del, false);
			}



			helper.setText(R.id.tv_state, item.status);
			helper.setText(R.id.tv_submit_time, mContext.getString(R.string.clue_item_submit_time, ParseUtils.stringOrEmpty(item.create_time) ));
		}


		helper.setText(R.id.tv_room, ParseUtils.stringOrEmpty(item.title));
		helper.setText(R.id.tv_source, mContext.getString(R.string.clue_item_source, ParseUtils.stringOrEmpty(item.create_name)));
	}
}
