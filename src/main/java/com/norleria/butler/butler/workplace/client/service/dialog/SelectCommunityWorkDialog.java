/*
 * Dialog that lists departments as permanently expanded groups, with each department's community
 * groups as children, and reports the picked child to an OnCommunitySelectedListener. Each time it
 * is shown, populateGroups builds a new adapter and three lookups from the list passed in: ordered
 * department names, child lists and ids, both keyed by name. The click handlers and
 * confirmSelection then read those lookups by index. A child tap records the indices, marks the
 * adapter and confirms at once, while the confirm button confirms whatever was last recorded.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.workplace.client.service.adapter.EpdLvSelectCommunityWorkAdapter;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCommunityWorkDialog extends BaseDialog {


  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.epdlv_select_commnity)
  ExpandableListView epdlvSelectCommnity;
  @BindView(R.id.btn_confirm)
  Button btnConfirm;
  private Context context;
  private EpdLvSelectCommunityWorkAdapter adapter;
  /**
   * Both indices stay -1 until a child is tapped, and confirmSelection reports nothing while
   * either one is -1.
   */
  private int selectedGroupIndex = -1;
  private int selectedChildIndex = -1;
  private OnCommunitySelectedListener listener;
  private List<ServiceCenterListBean.SCLDataBean> departments;
  /**
   * Index i of this list is group position i in the list view, and both maps are looked up with
   * these names.
   */
  List<String> departmentNames;
  Map<String, List<ServiceCenterListBean.SCLGroupsBean>> groupsByDepartment;
  Map<String, String> departmentIds;


  public SelectCommunityWorkDialog(Context baseContext, Context context,
      OnCommunitySelectedListener onCommunitySelectedListener,
      List<ServiceCenterListBean.SCLDataBean> list) {
    super(baseContext);
    this.context = context;
    this.departments = list;
    this.listener = onCommunitySelectedListener;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.dialog_select_community_work;
  }

  @Override
  public int getStyleRes() {
    return R.style.style_common_dialog_bottom_in;
  }

  @Override
  public void onViewInflated(View view) {
    super.onViewInflated(view);

  }

  @Override
  public void onDialogShown() {
    super.onDialogShown();
    // Each show creates a new adapter, so marks placed by selectGroup before a show do not carry
    // over.
    populateGroups();
  }

  @Override
  public void onDialogReady() {
    super.onDialogReady();
    // ExpandableListViewGroup被点击触发的事件（全部展开）
    epdlvSelectCommnity.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
          long id) {
        // Returning true consumes the tap, so the groups expanded in populateGroups cannot be
        // collapsed by the user.
        return true;
      }
    });
    epdlvSelectCommnity.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
      @Override
      public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
          int childPosition, long id) {
        // The child tap confirms immediately, so the dialog reports and dismisses on the first
        // child tap without waiting for the confirm button.
        adapter.setSelectedItem(groupPosition, childPosition);
        selectedChildIndex = childPosition;
        selectedGroupIndex = groupPosition;
        confirmSelection();
        return false;
      }
    });
  }

  void populateGroups() {
    departmentNames = new ArrayList<>();
    groupsByDepartment = new HashMap<>();
    departmentIds = new HashMap<>();

    // Departments whose groups list is null are skipped, so positions count only departments that
    // have groups: for A(null), B, C the list holds B at 0 and C at 1. When two departments share
    // a name, both entries map to the later one's groups and id.
    for (int i = 0; i < departments.size(); i++) {
      if (departments.get(i).groups != null) {
        departmentNames.add(departments.get(i).departmentName);
        List<ServiceCenterListBean.SCLGroupsBean> groups = departments.get(i).groups;
        groupsByDepartment.put(departments.get(i).departmentName, groups);
        departmentIds.put(departments.get(i).departmentName, departments.get(i).mid);
      }
    }
    // With the default indicator removed and every group expanded, group rows show no expand
    // arrow.
    epdlvSelectCommnity.setGroupIndicator(null);
    //Adapter
    adapter = new EpdLvSelectCommunityWorkAdapter(context, departmentNames, groupsByDepartment);
    epdlvSelectCommnity.setAdapter(adapter);
    //默认展开所有组
    for (int i = 0; i < departmentNames.size(); i++) {
      epdlvSelectCommnity.expandGroup(i);
    }
  }

  @OnClick({R.id.iv_close, R.id.btn_confirm})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        dismiss();
        break;
      case R.id.btn_confirm:
        confirmSelection();
        break;
    }
  }

  private void confirmSelection() {
    // groupsByDepartment is null until populateGroups runs, so confirming before the dialog has
    // been shown only dismisses it.
    if (selectedGroupIndex != -1 && selectedChildIndex != -1 && null != groupsByDepartment) {
      ServiceCenterListBean.SCLGroupsBean group = groupsByDepartment
          .get(departmentNames.get(selectedGroupIndex))
          .get(selectedChildIndex);
      String departmentName = departmentNames.get(selectedGroupIndex);
      listener.onCommunitySelected(departmentIds.get(departmentNames.get(selectedGroupIndex)),
          group, departmentName);
    }
    // Dismisses even when nothing was reported, so confirm without a selection simply closes the
    // dialog.
    dismiss();
  }

  /**
   * Marks in the adapter every child whose department id equals mid and whose gid equals gid. It
   * leaves selectedGroupIndex and selectedChildIndex untouched, so the confirm button still
   * reports nothing until a child is tapped. It does nothing until populateGroups has filled
   * departmentNames.
   */
  public void selectGroup(String mid, String gid) {
    if (null != departmentNames && departmentNames.size() > 0) {
      for (int i = 0; i < departmentNames.size(); i++) {
        List<ServiceCenterListBean.SCLGroupsBean> groupsBeanList = groupsByDepartment
            .get(departmentNames.get(i));
        if (departmentIds.get(departmentNames.get(i)).equals(mid)) {
          if (null != groupsBeanList && groupsBeanList.size() > 0) {
            for (int j = 0; j < groupsBeanList.size(); j++) {
              if (groupsBeanList.get(j).gid.equals(gid)) {
                adapter.setSelectedItem(i, j);
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void toggle() {
    super.toggle();
    // The cast requires the second constructor argument to be an Activity.
    KeyboardUtils.hideKeyboard((Activity) context);
  }

  public interface OnCommunitySelectedListener {

    void onCommunitySelected(String mid, ServiceCenterListBean.SCLGroupsBean group,
        String departmentName);
  }
}
