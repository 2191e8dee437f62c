/*
 * Builds the account tab from the AccountManager session. On first lazy load it fills the name,
 * centre, job grade and avatar, shows or hides rows by user type, starts two house-service
 * requests and registers with EventBus. Each onResume reloads the wallet balance. Click handlers
 * open other screens based on session values, the loaded wallet and the house-service list fetched
 * earlier. onDestroy cancels the house-service and wallet requests and unregisters from EventBus,
 * pairing with the register call in onLazyLoadData. The @BindView fields are set by
 * MineFragment_ViewBinding and cleared by its unbind.
 */
package com.norleria.butler.butler.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.mine.bean.ConnectHouseServiceListBean;
import com.norleria.butler.butler.mine.connecthouseservice.ConnectHouseServiceActivity;
import com.norleria.butler.butler.mine.connecthouseservice.ConnectHouseServiceContract;
import com.norleria.butler.butler.mine.connecthouseservice.ConnectHouseServiceModelImpl;
import com.norleria.butler.butler.mine.setting.MessageCenterActivity;
import com.norleria.butler.butler.mine.setting.SettingActivity;
import com.norleria.butler.butler.mine.userinfo.presenter.UserWalletRequest;
import com.norleria.butler.butler.mine.userinfo.view.MineInfoActivity;
import com.norleria.butler.butler.mine.wallet.bean.WalletBean;
import com.norleria.butler.butler.mine.wallet.ui.WalletActivity;
import com.norleria.butler.butler.mine.workplan.UserWorkPlanDetailActivity;
import com.norleria.butler.butler.mine.workplan.mvp.WorkPlanActivity;
import com.norleria.butler.butler.workplace.house.service.housemanager.ui.HouseManageActivity;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.view.MyCustomerActivity;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.view.MyCustomerDetailActivity;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.webview.WebActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

	@BindView(R.id.tv_butler_nickname)
	TextView         tvButlerNickname;
	@BindView(R.id.tv_service_center_name)
	TextView         tvServiceCenterName;
	@BindView(R.id.tv_job_grade)
	TextView         tvJobGrade;
	@BindView(R.id.wallet_balance)
	TextView         walletBalance;
	@BindView(R.id.img_avatar)
	CircleImageView  imgAvatar;
	@BindView(R.id.rl_work_plan)
	RelativeLayout   rlWorkPlan;
	@BindView(R.id.rl_user_level)
	RelativeLayout   rlUserLevel;
	@BindView(R.id.ll_work)
	LinearLayout     llWork;
	@BindView(R.id.status_bar_view)
	View             statusBarView;
	@BindView(R.id.rl_express_company)
	RelativeLayout   rlExpressCompany;
	@BindView(R.id.tv_express_company)
	TextView         tvExpressCompany;
	@BindView(R.id.tv_express_company_name)
	TextView         tvExpressCompanyName;
	@BindView(R.id.rl_housing_management)
	RelativeLayout   rlHousingManagement;
	@BindView(R.id.rl_connect_house_service)
	RelativeLayout   rlConnectHouseService;

	/**
	 * Stays null until a wallet load succeeds; onWalletItemClick uses it as the gate for opening
	 * the wallet screen.
	 */
	private WalletBean         walletInfo;
	/**
	 * Created lazily in loadWalletInfo and reused across resumes; cancelRequests sets it back to
	 * null, so a later load creates a new one.
	 */
	private UserWalletRequest  walletPresenter;
	/**
	 * Set only by a successful service-list fetch. If the fetch fails, this stays null and a tap
	 * on the contact row shows the maintenance notice.
	 */
	private List<ConnectHouseServiceListBean.DataBean> connectHouseServiceList;
	private ConnectHouseServiceContract.ConnectHouseServiceApi connectHouseServiceApi;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mine2;
	}

	public static MineFragment newInstance() {
		return new MineFragment();
	}

	@Override
	protected void setStatusBarStyle() {
		StatusBarUtils.setFragmentStatusBarColor(this,statusBarView, R.color.white, true);
	}

	@Override
	protected void onLazyLoadData(Bundle savedInstanceState) {
		// The views are filled before EventBus registration, so an avatar event can only reach
		// onUpdateUserAvatarEvent after imgAvatar has been loaded once.
		updateViews();
		loadConnectHouseService();
		EventBus.getDefault().register(this);
	}

	/**
	 * Starts two independent requests on a new ConnectHouseServiceModelImpl: a permission check
	 * that controls the contact row's visibility, and a list fetch that controls what a tap on the
	 * row does. Neither waits for the other, so the row can be visible while the list is still
	 * null.
	 */
	private void loadConnectHouseService() {
		connectHouseServiceApi = new ConnectHouseServiceModelImpl();
		connectHouseServiceApi.fetchCallPermission(new DataCallback<BasePostResultBean>() {
			@Override
			public void onSuccess(BasePostResultBean response) {
				// A missing result is routed through onError, which hides the row. Once the
				// response has arrived, the row stays visible only when result.isSuccess is true.
				if(response.result != null) {
					ViewUtils.setViewsHidden(!response.result.isSuccess, rlConnectHouseService);
				} else {
					onError(-1, "response is null");
				}
				Logger2.debugWithTag(TAG, "onResponse() called with: response = [" + response + "]");
			}

			@Override
			public void onError(int responseCode, String message) {
				Logger2.debugWithTag(TAG, "onFailure() called with: responseCode = [" + responseCode + "], message = [" + message + "]");
				ViewUtils.hideViews(rlConnectHouseService);
			}
		});
		// Only stores the list and redraws nothing; the list is read when the row is tapped.
		connectHouseServiceApi.fetchServiceList(new DataCallback<ConnectHouseServiceListBean.ResultBean>() {
			@Override
			public void onSuccess(ConnectHouseServiceListBean.ResultBean response) {
				if(response != null) {
					connectHouseServiceList = response.data;
				}
			}

			@Override
			public void onError(int responseCode, String message) {
				Logger2.debugWithTag(TAG, "onFailure() called with: responseCode = [" + responseCode + "], message = [" + message + "]");
			}
		});
	}

	/**
	 * Runs on every resume, so the balance is refreshed whenever the user returns to this tab from
	 * another screen.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// 加载用户钱包账户信息
		loadWalletInfo();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The field is null when onLazyLoadData never ran, hence the check before cancelling.
		if(connectHouseServiceApi != null) {
			connectHouseServiceApi.cancelRequests(ConnectHouseServiceContract.ConnectHouseServiceApi.TAGS.getRequestTags());
		}
		cancelRequests("TAG://getUserWalletInfo");
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Cancels each given tag on the wallet presenter, then drops the presenter; with no presenter
	 * it does nothing. Example: cancelRequests("a", "b") calls cancelRequest twice, then sets
	 * walletPresenter to null.
	 */
	private void cancelRequests(String... tag) {
		if (walletPresenter != null) {
			for (String tempTag : tag) {
				walletPresenter.cancelRequest(tempTag);
			}
			walletPresenter = null;
		}
	}

	/**
	 * 设置Views
	 */
	private void updateViews() {
		tvButlerNickname.setText(getButlerName());
		tvServiceCenterName.setText(getServiceCenterName());
		tvJobGrade.setText(ContactUtils.getCurrentUserType());
		loadAvatar();

		// A bigUserType of 15 (isDistribution) shows the express-company row. The work section
		// llWork is hidden for these users and for VIP users alike.
		boolean isDistribution = AccountManager.getInstance().getButlerUserInfo().bigUserType
				== 15;
		ViewUtils.setViewsHidden(!isDistribution, rlExpressCompany);
		boolean isVip = AccountManager.getInstance().isButlerVip();
		ViewUtils.setViewsHidden(isDistribution || isVip, llWork);

		StringUtils.setTexts(AccountManager.getInstance().getButlerUserInfo().expressName, tvExpressCompanyName);

		// Shows the contact row up front; the permission callback started next in
		// loadConnectHouseService may hide it later.
		ViewUtils.setViewsHidden(false, rlConnectHouseService);
	}

	/**
	 * 获取服务中心名称
	 */
	private String getServiceCenterName () {

		// A userType of 7 always returns departmentName. For other types, a merchant list with
		// more than one entry returns the count string; for example, 3 entries give the format
		// with 3 filled in. One or zero entries also return departmentName.
		boolean isButlerMerchant  = 7 == AccountManager.getInstance ().getButlerUserInfo ().userType;
		boolean isMultiShop = !isButlerMerchant && AccountManager.getInstance ().getButlerUserInfo ().userMerchantVoList.size () > 1;

		boolean isShowSingleCenter = isButlerMerchant || (!isMultiShop);

		// The ternary maps isShowSingleCenter to 1 or 0, so the comparison with 0 selects the
		// count string exactly when isShowSingleCenter is false.
		return 0 == (isShowSingleCenter ? 1 : 0) ?
				StringUtils.formatString ("共管理%s家服务中心",AccountManager.getInstance ().getButlerUserInfo ()
						.userMerchantVoList.size())
				: AccountManager.getInstance ().getButlerUserInfo ().departmentName;
	}
	/**
	 * 获取管家姓名，如果姓名为空则显示“用户id”
	 */
	private String getButlerName() {
		ButlerUserBean.ButlerResultBean currentUserInfo = AccountManager.getInstance().getButlerUserInfo();
		// Example: an empty name with norleriaUid 1024 shows "用户1024".
		return StringUtils.isEmpty(currentUserInfo.fullName) ? "用户" + currentUserInfo.norleriaUid : currentUserInfo.fullName;
	}

	/**
	 * 加载钱包账户信息
	 */
	private void loadWalletInfo() {
		if (walletPresenter == null) {
			walletPresenter = new UserWalletRequest();
		}
		// A successful load goes to showWalletInfo; errors only produce a toast, leaving
		// walletInfo and the shown balance unchanged.
		walletPresenter.loadWalletInfo(new HttpCallback<WalletBean>() {
			@Override
			public void onSuccess(WalletBean walletInfo) {
				showWalletInfo(walletInfo);
			}

			@Override
			public void onError(int type, int responseCode, String message) {
				// The message "request canceled" and empty messages are not shown; any other error
				// message is toasted.
				if (!"request canceled".equals(message) && StringUtils.isNotEmpty(message)) {
					ToastUtils.showText(message);
				}
			}
		});
	}

	/**
	 * 钱包账户信息
	 */
	private void showWalletInfo(WalletBean walletInfo) {
		// Keeps the whole bean for the wallet-click gate; the balance itself is read from its
		// nested walletInfo.
		this.walletInfo = walletInfo;
		double balanceAccountTotal = this.walletInfo.walletInfo.balanceAccountTotal;
		StringUtils.setTextOrDefault(ParseUtils.doubleToString(balanceAccountTotal),
				ResourceHelper.getString(R.string.price_zero), walletBalance);
		// Balances at or below zero use the subtitle colour and positive ones the highlight
		// colour, so 0.0 is drawn as subtitle and 12.5 as highlight.
		walletBalance.setTextColor(ResourceHelper.getColor(balanceAccountTotal <= 0 ? R.color.color_text_subtitle : R.color.color_highlight));
	}

	@OnClick(R.id.rl_userinfo)
	public void onUserInfoEditClick() {
		MineInfoActivity.start(getActivity());
	}

	@OnClick(R.id.wallet_layout)
	public void onWalletItemClick() {
		// Taps before the first successful wallet load do nothing.
		if (walletInfo != null) {
			WalletActivity.start(getActivity());
		}
	}

	@OnClick(R.id.rl_mine_rule)
	public void onRuleItemClick() {
		WebActivity.start(getActivity(), "http://h5.example/2.0.0/rule.html", false);
	}
	@OnClick(R.id.rl_work_plan)
	public void onWorkPlanItemClick() {
		boolean isSpecialUser = AccountManager.getInstance().isSpecialUser();
		String butlerId = AccountManager.getInstance().getButlerUserId();
		// Users who are not special go straight to their own plan detail, passing their butler id
		// and the label "我". Special users get the plan list screen.
		if (!isSpecialUser) {
			UserWorkPlanDetailActivity.start(getActivity(), butlerId, "我");
		} else {
			WorkPlanActivity.start(getActivity());
		}
	}

	@OnClick(R.id.rl_user_level)
	public void onUserLevelItemClick() {
		boolean isServiceButler = AccountManager.getInstance().getButlerUserInfo().userType == 7;
		String butlerId = AccountManager.getInstance().getButlerUserId();
		// Uses the same userType 7 test as getServiceCenterName: type 7 opens the customer detail
		// for the current butler id, and other types open the customer list.
		if (isServiceButler) {
			MyCustomerDetailActivity.start(getActivity(), butlerId);
		} else {
			MyCustomerActivity.start(getActivity());
		}
	}

	@OnClick(R.id.rl_housing_management)
	public void onHousingManagement() {
		HouseManageActivity.start(getActivity());
	}

	@OnClick(R.id.rl_connect_house_service)
	public void onConnectHouseServiceClick() {

		// Branches on the list size. Exactly one entry opens a call dialog with that entry's
		// userPhone, more than one opens ConnectHouseServiceActivity, and a null or empty list
		// shows the maintenance notice.
		if(connectHouseServiceList != null && connectHouseServiceList.size() > 0) {
			if(connectHouseServiceList.size() == 1) {
				Dialogs.showCallDialogWithTitle(connectHouseServiceList.get(0).userPhone,"联系房屋客服");
			} else if(connectHouseServiceList.size() > 1) {
				ConnectHouseServiceActivity.Companion.start(getContext());
			}
		} else {
			Dialogs.showOptionDialog(false, "重要提示","正在维护中,请耐心等待...","知道了",null);
		}
	}
	@OnClick(R.id.setting_view)
	public void onSettingItemClick() {
		SettingActivity.start(getActivity());
	}

	@OnClick(R.id.setting_message)
	public void onMessageItemClick() {
		MessageCenterActivity.start(getActivity());
	}

	/**
	 * Receives every String posted on the default EventBus, on the main thread. Only the exact
	 * avatar-update string reloads the avatar; other strings are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateUserAvatarEvent(String event) {
		if (event.equals("EVENT_UDATE_USER_AVATAR")) {
			loadAvatar();
		}
	}

	/**
	 * The URL comes from ImageFileUtils.getDefaultAvatarUrl(). While loading and on failure, a
	 * drawable picked by sex is shown: sex 1 uses the male drawable and any other value the female
	 * one.
	 */
	private void loadAvatar() {
		ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder().url(ImageFileUtils.getDefaultAvatarUrl())
				.placeholder(AccountManager.getInstance().getButlerUserInfo().sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect)
				.errorPic(AccountManager.getInstance().getButlerUserInfo().sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect)
				.imageView(imgAvatar)
				.centerCrop().build());
	}
}
