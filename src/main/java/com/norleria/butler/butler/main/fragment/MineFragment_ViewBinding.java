/*
 * Connects MineFragment to its layout. The constructor looks up each view by id in source, casts
 * it into the fragment's field, and attaches debounced click listeners that call the fragment's
 * @OnClick methods. Every view that gets a listener is also kept in one of the
 * view2131297490-style fields so unbind can detach it. unbind clears the fragment's fields and
 * listeners; it works once, and a second call throws.
 */
package com.norleria.butler.butler.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled by unbind; a null value marks the bindings as already
	 * cleared.
	 */
	private MineFragment target;

	/**
	 * Each of these holds a view that received a click listener, so unbind can later remove that
	 * listener.
	 */
	private View view2131297490;
	private View view2131297481;
	private View view2131297409;
	private View view2131297391;
	private View view2131297483;
	private View view2131298444;
	private View view2131297419;
	private View view2131297561;
	private View view2131297560;

	/**
	 * Butter Knife's findRequiredView throws if an id is absent or the view has the wrong type;
	 * the description strings name the field and method for that error message.
	 */
	public MineFragment_ViewBinding(final MineFragment target, View source) {
		this.target = target;

		// Reused for each clickable view: the view is looked up once, cast into the fragment's
		// field where one exists, stored here, and given its listener.
		View view;
		target.tvButlerNickname = Utils.findRequiredViewAsType(source, R.id.tv_butler_nickname, "field 'tvButlerNickname'", TextView.class);
		target.tvServiceCenterName = Utils.findRequiredViewAsType(source, R.id.tv_service_center_name, "field 'tvServiceCenterName'", TextView.class);
		target.tvJobGrade = Utils.findRequiredViewAsType(source, R.id.tv_job_grade, "field 'tvJobGrade'", TextView.class);
		target.walletBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'walletBalance'", TextView.class);
		target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_work_plan, "field 'rlWorkPlan' and method 'onWorkPlanItemClick'");
		target.rlWorkPlan = Utils.castView(view, R.id.rl_work_plan, "field 'rlWorkPlan'", RelativeLayout.class);
		view2131297490 = view;
		// DebouncingOnClickListener drops a click that lands before the previous one has been
		// handled, so a quick double tap opens the screen once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onWorkPlanItemClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_user_level, "field 'rlUserLevel' and method 'onUserLevelItemClick'");
		target.rlUserLevel = Utils.castView(view, R.id.rl_user_level, "field 'rlUserLevel'", RelativeLayout.class);
		view2131297481 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUserLevelItemClick();
			}
		});
		target.llWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'llWork'", LinearLayout.class);
		target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
		target.rlExpressCompany = Utils.findRequiredViewAsType(source, R.id.rl_express_company, "field 'rlExpressCompany'", RelativeLayout.class);
		target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
		target.tvExpressCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_express_company_name, "field 'tvExpressCompanyName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rl_housing_management, "field 'rlHousingManagement' and method 'onHousingManagement'");
		target.rlHousingManagement = Utils.castView(view, R.id.rl_housing_management, "field 'rlHousingManagement'", RelativeLayout.class);
		view2131297409 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onHousingManagement();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_connect_house_service, "field 'rlConnectHouseService' and method 'onConnectHouseServiceClick'");
		target.rlConnectHouseService = Utils.castView(view, R.id.rl_connect_house_service, "field 'rlConnectHouseService'", RelativeLayout.class);
		view2131297391 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onConnectHouseServiceClick();
			}
		});
		// This view and the next four have no field in the fragment, so they are looked up with
		// findRequiredView alone and kept only for unbind.
		view = Utils.findRequiredView(source, R.id.rl_userinfo, "method 'onUserInfoEditClick'");
		view2131297483 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUserInfoEditClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.wallet_layout, "method 'onWalletItemClick'");
		view2131298444 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onWalletItemClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_mine_rule, "method 'onRuleItemClick'");
		view2131297419 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRuleItemClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.setting_view, "method 'onSettingItemClick'");
		view2131297561 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSettingItemClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.setting_message, "method 'onMessageItemClick'");
		view2131297560 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMessageItemClick();
			}
		});
	}

	@Override
	public void unbind() {
		MineFragment target = this.target;
		// Reads target into a local and nulls the field first, so a repeated call hits this guard
		// instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Drops the fragment's references to the views of the layout being unbound.
		target.tvButlerNickname = null;
		target.tvServiceCenterName = null;
		target.tvJobGrade = null;
		target.walletBalance = null;
		target.imgAvatar = null;
		target.rlWorkPlan = null;
		target.rlUserLevel = null;
		target.llWork = null;
		target.statusBarView = null;
		target.rlExpressCompany = null;
		target.tvExpressCompany = null;
		target.tvExpressCompanyName = null;
		target.rlHousingManagement = null;
		target.rlConnectHouseService = null;

		// Each listener captures target, so clearing the listeners also drops the views'
		// references to the fragment.
		view2131297490.setOnClickListener(null);
		view2131297490 = null;
		view2131297481.setOnClickListener(null);
		view2131297481 = null;
		view2131297409.setOnClickListener(null);
		view2131297409 = null;
		view2131297391.setOnClickListener(null);
		view2131297391 = null;
		view2131297483.setOnClickListener(null);
		view2131297483 = null;
		view2131298444.setOnClickListener(null);
		view2131298444 = null;
		view2131297419.setOnClickListener(null);
		view2131297419 = null;
		view2131297561.setOnClickListener(null);
		view2131297561 = null;
		view2131297560.setOnClickListener(null);
		view2131297560 = null;
	}
}
