/*
 * Dialog that lists communities grouped by department in an expandable list, where the user taps
 * one community and confirms. populateList turns the department list into three structures: an
 * ordered list of department names for group positions, a name-to-groups map for children, and a
 * name-to-id map. It then gives the names and the groups map to the adapter and expands every
 * group. Group taps are swallowed so groups stay open. Child taps record the group and child
 * positions, which confirmSelection later resolves back through the name list and maps before
 * calling the listener.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.view;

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
import com.norleria.butler.butler.workplace.client.service.adapter.EpdLvSelectCommunityAdapter;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPublishCommunityDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.epdlv_select_commnity)
    ExpandableListView epdlvSelectCommnity;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private Context activity;
    /**
     * Input as given; each entry supplies a department name, its id (mid) and its groups.
     */
    private List<ServiceCenterListBean.SCLDataBean> departments;
    /**
     * Keyed by department name, so if two departments share a name, the later one's groups and id
     * win.
     */
    Map<String, List<ServiceCenterListBean.SCLGroupsBean>> groupsByDepartment;
    Map<String,String> midByDepartment;
    List<String> departmentNames;

    private EpdLvSelectCommunityAdapter communityAdapter;

    private CommunitySelectListener listener;
    /**
     * Group and child position of the last tapped community. Both stay 0 until a child is tapped,
     * so confirming before any tap picks the first child of the first listed department, if one
     * exists.
     */
    private int selectedGroup;
    private int selectedChild;

    public SelectPublishCommunityDialog(Context dialogContext, Context context, List<ServiceCenterListBean.SCLDataBean> locations, CommunitySelectListener listener) {
        super(dialogContext);
        this.activity = context;
        this.departments = locations;
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        super.initData();
        populateList();
    }

    @Override
    public void initListener() {
        super.initListener();
        epdlvSelectCommnity.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so groups expanded by populateList
                // cannot be collapsed.
                return true;
            }
        });
        epdlvSelectCommnity.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView epdlv, View view, int groupPosition, int childPosition, long id) {
                // Tells the adapter which row to show as selected. Returning false leaves the
                // event to the list's default handling.
                communityAdapter.setSelectedItem(groupPosition, childPosition);
                selectedChild = childPosition;
                selectedGroup = groupPosition;

                return false;
            }
        });
    }

    void populateList() {
        departmentNames = new ArrayList<>();
        groupsByDepartment = new HashMap<>();
        midByDepartment = new HashMap<>();
        for (int i = 0; i < departments.size(); i++) {
            List<ServiceCenterListBean.SCLGroupsBean> gListBeans = departments.get(i).groups;
            // Departments with a null group list are left out, so list positions count only the
            // kept departments. For example, with departments A (null groups), B and C, position 0
            // is B.
            if (gListBeans != null) {
                departmentNames.add(departments.get(i).departmentName);
                // A department with an empty group list still gets a name at its position but no
                // entry in either map, because this loop then runs zero times.
                for (int j = 0; j < departments.get(i).groups.size(); j++) {
                    List<ServiceCenterListBean.SCLGroupsBean> groups = departments.get(i).groups;
                    groupsByDepartment.put(departments.get(i).departmentName, groups);
                    midByDepartment.put(departments.get(i).departmentName, departments.get(i).mid);
                }
            }
        }
        // Removes the default expand/collapse indicator, since group clicks are consumed and
        // groups stay expanded.
        epdlvSelectCommnity.setGroupIndicator(null);
        communityAdapter = new EpdLvSelectCommunityAdapter(activity, departmentNames, groupsByDepartment);
        epdlvSelectCommnity.setAdapter(communityAdapter);
        // Expands by position in departmentNames order, the same order the adapter was given.
        for (int i = 0; i < departmentNames.size(); i++) {
            epdlvSelectCommnity.expandGroup(i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_community;
    }

    @Override
    public int getStyleId() {
        return R.style.style_common_dialog_bottom_in;
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                confirmSelection();
                break;
        }
    }

    private void confirmSelection() {
        // Resolves the recorded positions through departmentNames and groupsByDepartment. The
        // bounds and null checks make an out-of-range or unmatched position skip the listener and
        // just dismiss.
        if (selectedGroup == -1 || selectedChild == -1) {
        } else if (groupsByDepartment != null && selectedGroup < departmentNames.size()
                && groupsByDepartment.get(departmentNames.get(selectedGroup)) != null
                && selectedChild < groupsByDepartment.get(departmentNames.get(selectedGroup)).size()) {
            ServiceCenterListBean.SCLGroupsBean selectedCommunity = groupsByDepartment.get(departmentNames.get(selectedGroup)).get(selectedChild);
            // The department id is looked up by the same name, so the listener receives the mid of
            // the department whose groups supplied the community.
            listener.onCommunitySelected(midByDepartment.get(departmentNames.get(selectedGroup)), selectedCommunity);
        }
        // Dismisses whether or not a community was reported to the listener.
        dismissDialog();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The cast requires the context passed in to be an Activity.
        KeyboardUtils.hideSoftInput((Activity) activity);
    }

    public interface CommunitySelectListener {
        void onCommunitySelected(String departMentId, ServiceCenterListBean.SCLGroupsBean group);
    }
}
