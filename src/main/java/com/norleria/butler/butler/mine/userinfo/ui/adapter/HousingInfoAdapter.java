/*
 * Backs a read-only list of a client's houses, one row per entry, showing name, address, last
 * decoration date, loan status, residence time, living condition and ownership. inflateViewHolder
 * looks up the row's views once and stores them in the holder. fillViewHolder then sets every one
 * of them on each bind, using empty text for missing values, so a recycled row keeps none of its
 * earlier content. The list is held as given, and its size is the item count.
 */
package com.norleria.butler.butler.mine.userinfo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.common.utils.DateUtils;

import java.util.List;

public class HousingInfoAdapter extends RecyclerView.Adapter {

	/**
	 * The holder's fields are assigned by inflateViewHolder after construction.
	 */
	public class HousingInfoViewHolder extends RecyclerView.ViewHolder {
		public TextView quartersName;
		public TextView quartersAddress;
		public TextView decorationTime;
		public TextView loanStatus;
		public TextView residenceTime;
		public Button livingCondition;
		public Button houseOwnership;

		public HousingInfoViewHolder(ViewGroup v) {
			super(v);
		}
	}

	private List<ClientInfoBean.ResultBean.ContactHouseListBean> houses;
	private Context context;

	public HousingInfoAdapter(Context context, List<ClientInfoBean.ResultBean.ContactHouseListBean> houses) {
		this.houses = houses;
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		fillViewHolder((HousingInfoViewHolder) holder, position);
	}

	public HousingInfoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without attaching, because RecyclerView adds rows itself; the row layout's root
		// must be a ViewGroup for the cast.
		ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.housing_infor_recyler_item, parent, false);
		TextView quartersName = (TextView) view.findViewById(R.id.quarters_name);
		TextView quartersAddress = (TextView) view.findViewById(R.id.quarters_add);
		TextView decorationTime = (TextView) view.findViewById(R.id.decoration_time);
		TextView loanStatus = (TextView) view.findViewById(R.id.loan);
		TextView residenceTime = (TextView) view.findViewById(R.id.residence_time);
		Button livingCondition = (Button) view.findViewById(R.id.living_condition);
		Button houseOwnership = (Button) view.findViewById(R.id.house_ownership);

		HousingInfoViewHolder holder = new HousingInfoViewHolder(view);
		holder.quartersName = quartersName;
		holder.quartersAddress = quartersAddress;
		holder.decorationTime = decorationTime;
		holder.loanStatus = loanStatus;
		holder.residenceTime = residenceTime;
		holder.livingCondition = livingCondition;
		holder.houseOwnership = houseOwnership;
		return holder;
	}

	public void fillViewHolder(HousingInfoViewHolder housingInfoHolder, final int position) {
		// With no house, both name lines are cleared, so a recycled row shows no previous text.
		if (houses.get(position).house != null){
			// The name is city, two spaces, then community, and the address runs community, room
			// and unit together; for example, city "X", community "Y", room "3" and unit "2" give
			// "X  Y" and "Y32".
			housingInfoHolder.quartersName.setText(formatText(houses.get(position).house.cityName) + "  " + formatText(houses.get(position).house.communityName));
			housingInfoHolder.quartersAddress.setText(formatText(houses.get(position).house.communityName) + formatText(houses.get(position).house.room) + formatText(houses.get(position).house.unit));
		} else {
			housingInfoHolder.quartersName.setText("");
			housingInfoHolder.quartersAddress.setText("");
		}
		// lastDecorationDate is rendered as year-month-day by DateUtils.
		housingInfoHolder.decorationTime.setText(DateUtils.formatTimestamp(houses.get(position).lastDecorationDate, "yyyy-MM-dd"));
		// Only an isLoan of exactly 1 selects the first label; 0 or any other value selects the
		// second one.
		if (houses.get(position).isLoan == 1){
			housingInfoHolder.loanStatus.setText("不贷款");
		} else {
			housingInfoHolder.loanStatus.setText("贷款");
		}
		// Each of these three entries is an object holding a value; a null object and a null value
		// both show as empty text.
		housingInfoHolder.residenceTime.setText(houses.get(position).residenceDate == null ? "" : formatText(houses.get(position).residenceDate.value));
		housingInfoHolder.livingCondition.setText(houses.get(position).residenceStatus == null ? "" : formatText(houses.get(position).residenceStatus.value));
		housingInfoHolder.houseOwnership.setText(houses.get(position).houseOwnership == null ? "" : formatText(houses.get(position).houseOwnership.value));
	}

	@Override
	public int getItemCount() {
		return houses.size();
	}

	/**
	 * Null becomes "", so concatenated parts never show the text "null".
	 */
	public String formatText(String text){
		if (text == null){
			return "";
		}
		return text;
	}
}
