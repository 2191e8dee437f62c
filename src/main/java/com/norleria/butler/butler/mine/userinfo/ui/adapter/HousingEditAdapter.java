/*
 * Backs an editable list of a client's houses, where each row shows a name line, an address line,
 * and edit and delete buttons. Rows are built in inflateViewHolder and filled in fillViewHolder.
 * The edit button passes the house and the client record to HousingInfoNavigator to open an edit
 * screen. The delete button asks the navigator to remove the house by id and reports to the
 * HttpCallback given at construction. The adapter never changes its own list, so any list change
 * comes from outside.
 */
package com.norleria.butler.butler.mine.userinfo.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.helper.HousingInfoNavigator;
import com.norleria.butler.common.http.core.HttpCallback;

import java.util.List;

public class HousingEditAdapter extends RecyclerView.Adapter {

	/**
	 * The holder's view fields are assigned by inflateViewHolder after construction, not by this
	 * constructor.
	 */
	public class HousingEditViewHolder extends RecyclerView.ViewHolder {
		public TextView quartersName;
		public TextView quartersAddress;
		public Button deleteButton;
		public Button editButton;

		public HousingEditViewHolder(ViewGroup v) {
			super(v);
		}

	}

	/**
	 * The list is kept as the reference passed in, and getItemCount reads its current size.
	 */
	private List<ClientInfoBean.ResultBean.ContactHouseListBean> houses;
	private Context context;
	private HttpCallback httpCallback;
	/**
	 * Passed on to the edit screen together with the selected house.
	 */
	private ClientInfoBean clientInfo;

	public HousingEditAdapter(Context context, List<ClientInfoBean.ResultBean.ContactHouseListBean> houses, ClientInfoBean clientInfo, HttpCallback callback) {
		this.houses = houses;
		this.context = context;
		this.httpCallback = callback;
		this.clientInfo = clientInfo;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		fillViewHolder((HousingEditViewHolder) holder, position);
	}

	public HousingEditViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with attachToRoot false because RecyclerView attaches rows itself; the cast
		// requires the row layout's root to be a ViewGroup.
		ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.housing_infor_edit_list_item, parent, false);
		TextView quartersName = (TextView) view.findViewById(R.id.quarters_name_tv);
		TextView quartersAddress = (TextView) view.findViewById(R.id.quarters_add_tv);
		Button editButton = (Button) view.findViewById(R.id.housing_edit_btn);
		Button deleteButton = (Button) view.findViewById(R.id.houseing_delete_btn);

		HousingEditViewHolder holder = new HousingEditViewHolder(view);
		holder.quartersName = quartersName;
		holder.quartersAddress = quartersAddress;
		holder.deleteButton = deleteButton;
		holder.editButton = editButton;
		return holder;
	}

	public void fillViewHolder(HousingEditViewHolder housingInfoHolder, final int position) {
		// The name line joins city and community with two spaces, and the address line runs
		// community, room and unit together; for example, city "X", community "Y", room "3" and
		// unit "2" give "X  Y" and "Y32".
		if (houses.get(position).house != null){
			// With no house, both name lines are cleared, so a recycled row shows no previous text.
			housingInfoHolder.quartersName.setText(formatText(houses.get(position).house.cityName) + "  " + formatText(houses.get(position).house.communityName));
			housingInfoHolder.quartersAddress.setText(formatText(houses.get(position).house.communityName) + formatText(houses.get(position).house.room) + formatText(houses.get(position).house.unit));
		} else {
			housingInfoHolder.quartersName.setText("");
			housingInfoHolder.quartersAddress.setText("");
		}
		// Both listeners are replaced on every bind, and each one reads the list at the position
		// it was bound with.
		housingInfoHolder.editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("ContactHouseListBean", houses.get(position));
				// context is cast to Activity here, so the adapter must be built with an Activity;
				// the house and the client record are sent to the edit screen.
				HousingInfoNavigator.getInstance().openHousingEdit(houses.get(position), (Activity) context, 2, clientInfo);
			}
		});
		housingInfoHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delete works by the entry's id, and the response goes to the callback given to
				// the constructor.
				long id = houses.get(position).id;
				HousingInfoNavigator.getInstance().removeHousing(id, httpCallback);
			}
		});
	}

	@Override
	public int getItemCount() {
		return houses.size();
	}

	/**
	 * Maps null to "", so missing parts join as nothing instead of as the text "null".
	 */
	public String formatText(String text){
		if (text == null){
			return "";
		}
		return text;
	}
}
