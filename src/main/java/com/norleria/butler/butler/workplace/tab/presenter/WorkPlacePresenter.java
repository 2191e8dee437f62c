/*
 * Drives the workplace tab: it loads a config of head and body items into two adapters, loads the
 * service centres to pick the current centre and group, and for hotline specialists (bigUserType
 * 1, userType 20) builds three express status tabs. onPresenterStart reads the user first, because
 * loadConfig, setupTopItems and setupTabs all read butlerUser. The chosen centre and group live in
 * centerId and groupId, are copied into topItemAdapter and are exposed to the tab pages through
 * getCenterId. Each page gets this presenter as its WorkPlaceCallback and reports counts back
 * through onStatusCounts, which rewrites the tab titles.
 */
package com.norleria.butler.butler.workplace.tab.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.order.adapter.TabPagerAdapter;
import com.norleria.butler.butler.workplace.bean.housemanager.WorkPlaceTopNumBean;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean.SCLDataBean;
import com.norleria.butler.butler.workplace.tab.adapter.WorkPlaceGroupAdapter;
import com.norleria.butler.butler.workplace.tab.adapter.WorkPlaceTopItemAdapter;
import com.norleria.butler.butler.workplace.tab.bean.WorkPlaceConfigBean;
import com.norleria.butler.butler.workplace.tab.callback.WorkPlaceCallback;
import com.norleria.butler.butler.workplace.tab.express.WorkPlaceContract;
import com.norleria.butler.butler.workplace.tab.fragment.WorkPlaceExpressPageFragment;
import com.norleria.butler.butler.workplace.tab.repository.WorkPlaceRepository;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the workplace view and callback target of its express tab pages.
 */
public class WorkPlacePresenter implements  WorkPlaceCallback, WorkPlaceContract.WorkPlacePresenter {

  private WorkPlaceContract.WorkPlaceView view;
  private WorkPlaceContract.WorkPlaceModel model;
  private ServiceCenterModel serviceCenterModel;
  /**
   * The view cast to Fragment, used for strings and for the child fragment manager of the tab
   * pager.
   */
  private Fragment fragment;

  /**
   * The last config result received; null until the first successful fetch.
   */
  private WorkPlaceConfigBean.WorkPlaceResultBean workPlaceConfig;
  private ButlerUserBean.ButlerResultBean butlerUser;

  private List<WorkPlaceConfigBean.WorkPlaceDataBean> bodyList;
  private WorkPlaceGroupAdapter dataAdapter;
  private WorkPlaceTopItemAdapter topItemAdapter;

  /**
   * Created only for hotline specialists; for other users it stays null and onTabSelected does
   * nothing.
   */
  private ArrayList<Fragment> tabFragments;
  private int currentTab = 0;//表示派送状态：未派送0、派送中1、派送完成2

  //筛选部分
  private int topNum;
  /**
   * Empty until a centre is selected, and sent with the top-count request and to the pages through
   * getCenterId.
   */
  public  String centerId = "";
  public  String groupId = "";

  public String departmentName;
  public String groupName;

  /**
   * Built in selectServiceCenter from the first centre's mid.
   */
  private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem serviceCenterPopup;

  private WorkPlaceTopNumBean topNumBean; //待办事项数量

  public WorkPlacePresenter(WorkPlaceContract.WorkPlaceView view, Activity activity) {
    this.view = view;
    this.model = new WorkPlaceRepository();
    this.fragment = (Fragment) view;//这里的view是这个fragment
    this.serviceCenterModel = new ServiceCenterModelImpl();
  }

  @Override
  public void onPresenterStart() {
    // Must come before loadConfig and setupTabs, which dereference butlerUser.
    butlerUser = AccountManager.getInstance().getButlerUserInfo();
    view.hideTopName();
    //请求服务中心列表
    loadServiceCenters();//启动就加载服务中心-->返回方法handleServiceCenters()
    view.showLoading();
    view.showServiceCenterName(model.getServiceCenterName());
    loadConfig();
    // Synchronous, and it builds tabs only for hotline specialists.
    setupTabs();
  }

  @Override
  public void onPresenterStop() {
    model.cancelRequest("TAG://getWorkPlaceConfigData");//获取数据
    serviceCenterModel.cancelRequest("TAG://getServiceCenterListByUid");
    model.cancelRequest("TAG://getTopNum");//顶部item数量
  }

  @Override
  public void onEditModeChanged(boolean isEditMode) {
    // The loading indicator is shown only when entering edit mode, but the config is reloaded
    // either way.
    if (isEditMode) {
      view.showLoading();
    }
    loadConfig();
  }

  @Override
  public void onTabSelected(int tabIndex) {
    this.currentTab = tabIndex;
    // The cast holds because addTabFragment adds only WorkPlaceExpressPageFragment instances; the
    // page for the chosen index is refreshed.
    if (tabFragments != null) {
      WorkPlaceExpressPageFragment workPlaceExpressPageFragment = (WorkPlaceExpressPageFragment) tabFragments.get(currentTab );
      workPlaceExpressPageFragment.refreshData();
    }
  }

  @Override
  public void scrollToTop() {
    view.scrollToTop();
  }

  /**
   * 刷新数据
   */
  private void loadConfig() {
    // The body adapter is created and bound once; later loads only replace its data.
    if (dataAdapter == null) {
      bodyList = new ArrayList<>();
      dataAdapter = new WorkPlaceGroupAdapter(bodyList);
      view.setListAdapter(dataAdapter);
    }

    //获取item
    model.fetchWorkPlaceConfig(new DataCallback<WorkPlaceConfigBean>() {
      @Override
      public void onSuccess(WorkPlaceConfigBean bean) {
        view.hideLoading();
        // A null result is passed to onError with -2, which shows the empty state.
        if (bean.result != null) {
          workPlaceConfig = bean.result;
          // Hotline specialists get the content state with no body data, but their head items are
          // still set up below.
          if (1 == butlerUser.bigUserType && 20 == butlerUser.userType) {
            //热线专员不设置内容数据
            view.showContentState();
          } else if (workPlaceConfig != null && workPlaceConfig.bodyList != null && workPlaceConfig.bodyList.size() > 0) {
            view.showContentState();
            setDataList(workPlaceConfig.bodyList);//设置内容数据
          } else {
            view.showEmptyState();
          }
          //设置头部条目
          if (workPlaceConfig != null && workPlaceConfig.headList != null && workPlaceConfig.headList.size() > 0) {
            setupTopItems(workPlaceConfig.headList);
          } else{
            view.setTopItemsVisible(false);//结束刷新
          }
        } else {
          onError(-2, "");
        }
      }

      @Override
      public void onError(int resultCode, String error) {
        view.hideLoading();
        // 610 shows the retry state; any other code except -2 shows the message and then the error
        // state.
        if (resultCode == 610) {
          view.showRetryState();
        } else if (resultCode == -2) {
          view.showEmptyState();
        } else {
          view.showMsg(error);
          view.showErrorState();
        }
      }
    });
  }

  //获取服务中心列表
  private void loadServiceCenters() {
    serviceCenterModel.getServiceCenterList(34, new DataCallback<ServiceCenterListBean>() {
      @Override
      public void onSuccess(ServiceCenterListBean result) {
        // A missing or empty list selects nothing, and errors are ignored.
        if (result.result != null && result.result.data != null && result.result.data.size() > 0) {
          handleServiceCenters(result.result.data);//处理服务中心等
        }
      }

      @Override
      public void onError(int resultCode, String error) {
      }
    });
  }

  //处理服务中心等
  private void handleServiceCenters(List<SCLDataBean> serviceCenters) {

    // Non-special users, and special users with exactly one merchant, select the first centre
    // automatically; other special users get an extra entry with an empty mid inserted at index 0
    // of the list and no selection is made here.
    boolean selectServiceCenter = AccountManager.getInstance().isSpecialUser();
    if (!selectServiceCenter) {//是否要选择服务中心
      selectServiceCenter(serviceCenters);//是否要选择服务中心
    }else if (AccountManager.getInstance().getButlerUserInfo().userMerchantVoList != null && AccountManager.getInstance().getButlerUserInfo().userMerchantVoList.size() == 1) {
      selectServiceCenter(serviceCenters);//是否要选择服务中心
    }else {
      SCLDataBean allServiceCenter = new SCLDataBean();
      allServiceCenter.departmentName = fragment.getString(R.string.department_name);
      allServiceCenter.mid = "";
      allServiceCenter.groups = null;
      serviceCenters.add(0, allServiceCenter);
    }
  }

  /**
   * 默认选中第一个服务中心
   */
  private void selectServiceCenter(List<SCLDataBean> serviceCenters) {
    // Copies the first centre's mid and name into the shared fields, and the first group only if
    // the centre has groups, then refreshes the current tab with the new centre.
    serviceCenterPopup = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
    serviceCenterPopup.itemType = 0;

    if (serviceCenters!=null|| serviceCenters.size() > 0) {
      serviceCenterPopup.id = serviceCenters.get(0).mid;
      centerId = serviceCenters.get(0).mid;
      departmentName = serviceCenters.get(0).departmentName;
      if (serviceCenters.get(0).groups!=null && serviceCenters.get(0).groups.size() > 0) {
        groupId = serviceCenters.get(0).groups.get(0).gid;
        groupName = serviceCenters.get(0).groups.get(0).groupName;
        // topItemAdapter is null if the config has not arrived yet; setupTopItems then copies the
        // same fields when it builds the adapter.
        if (topItemAdapter!=null){
          topItemAdapter.setGroupId(groupId);
          topItemAdapter.setGroupName(groupName);
          topItemAdapter.setDepartmentName(departmentName);
          topItemAdapter.setCenterId(centerId);
          topItemAdapter.setCenterName(model.getServiceCenterName());
        }
      }
      onTabSelected(currentTab);
    }
  }

  /**
   * 获取item的数量
   */
  private void loadTopNum() {
    // Uses centerId and groupId as they are at call time; errors leave the count unchanged.
    model.fetchTopNumbers(centerId, groupId,new DataCallback<WorkPlaceTopNumBean>() {
      @Override
      public void onSuccess(WorkPlaceTopNumBean result) {
        topNumBean = result;
        if (topNumBean != null && topNumBean.result != null) {
          topNum = topNumBean.result.num;
          // Reaches the adapter that setupTopItems assigns right after calling loadTopNum.
          topItemAdapter.setWorkNum(topNum);
        }
      }

      @Override
      public void onError(int resultCode, String error) {

      }
    });
  }

  /**
   * 设置头部条目
   */
  private void setupTopItems(List<WorkPlaceConfigBean.PermissionListBean> pointItems) {
    // Hotline specialists skip the count request and use three columns only when there are exactly
    // 3 items: 3 items give 3 columns, 4 give the default 2.
    view.setTopItemsVisible(true);
    boolean isThreeColumns = false;
    if (1 == butlerUser.bigUserType && 20 == butlerUser.userType) {//20: 热线专员
      isThreeColumns = pointItems.size() == 3;
    } else {
      loadTopNum();
    }

    // Takes topNum as it is now; the loadTopNum response then sets the new count on this adapter.
    topItemAdapter = new WorkPlaceTopItemAdapter(pointItems, topNum, isThreeColumns);

    // Group fields are set only once a group has been chosen; centre id and name are always set.
    if (StringUtils.isNotEmpty(groupId)) {
      topItemAdapter.setGroupId(groupId);
      topItemAdapter.setGroupName(groupName);
      topItemAdapter.setDepartmentName(departmentName);
    }
    topItemAdapter.setCenterId(centerId);
    topItemAdapter.setCenterName(model.getServiceCenterName());

    int defaultMinColumnCount = 2;
    if (isThreeColumns) {
      defaultMinColumnCount = 3;
    }

    view.showTopItems(topItemAdapter, defaultMinColumnCount);
  }

  private void setDataList(List<WorkPlaceConfigBean.WorkPlaceDataBean> dataList) {
    // Empty data hides the top name, but bodyList is still replaced.
    if (dataList == null || dataList.size() == 0) {
      view.hideTopName();
    }
    // bodyList is replaced by the server list rather than filled in place.
    bodyList = dataList;
    dataAdapter.setNewData(bodyList);
  }

  /**
   * 热线专员设置派送状态页签
   */
  private void setupTabs() {
    // For other users no tabs are built.
    if (1 == butlerUser.bigUserType && 20 == butlerUser.userType) {//热线专员
      tabFragments = new ArrayList<>();
      // Titles start with zero counts until a page reports through onStatusCounts.
      String[] tabTitles = buildTabTitles(0, 0, 0);
      // Tab types 1, 2 and 3 fill tab indexes 0, 1 and 2.
      addTabFragment(1);
      addTabFragment(2);
      addTabFragment(3);
      view.showFragment(new TabPagerAdapter(fragment.getChildFragmentManager(), tabFragments, tabTitles));
      view.showTabTitles(tabTitles);
    }
  }

  private String[] buildTabTitles(int unDeliveringTabValue, int deliverTabValue, int deliveredTabValue) {
    // Each title string is formatted with its count.
    String[] tabTitles = {
        fragment.getString(R.string.express_distribution_wait, unDeliveringTabValue),//未签收
        fragment.getString(R.string.express_distribution_in, deliverTabValue),//配送中
        fragment.getString(R.string.express_distribution_success, deliveredTabValue)//已签收
    };
    return tabTitles;
  }

  private void addTabFragment(int tabType) {
    // Each page gets this presenter as its callback for counts and the centre id.
    tabFragments.add(WorkPlaceExpressPageFragment.newInstance(tabType, this));
  }

  @Override
  public void onStatusCounts(int unDeliveringTabValue, int deliverTabValue, int deliveredTabValue) {
    // A zero count for the current tab scrolls the view to the top; titles for all three tabs are
    // rebuilt from the new counts.
    if (view != null) {
      switch (currentTab) {
        case 0:
          if (unDeliveringTabValue > 0) {
          } else {
            view.scrollToTop();
          }
          break;
        case 1:
          if (deliverTabValue > 0) {
          } else {
            view.scrollToTop();
          }
          break;
        case 2:
          if (deliveredTabValue > 0) {
          } else {
            view.scrollToTop();
          }
          break;
        default:
          break;
      }
      String tabTitles[] = buildTabTitles(unDeliveringTabValue, deliverTabValue, deliveredTabValue);
      view.showTabTitles(tabTitles);
    }
  }

  @Override
  public String getCenterId() {
    // Empty until a service centre has been selected.
    return centerId;
  }

  @Override
  public void refresh() {
    // Reloads only the config, not the centres or the tabs.
    loadConfig();
  }

}
