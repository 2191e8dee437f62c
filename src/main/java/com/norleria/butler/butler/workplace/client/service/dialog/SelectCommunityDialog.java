/*
 * Dialog that lists communities grouped under their departments in an ExpandableListView kept
 * fully expanded, and reports the confirmed choice as a department id plus a group. Each time it
 * is shown, loadData rebuilds the department names, the name-to-groups and name-to-id maps and a
 * new adapter from the constructor's departments, then reapplies the last setSelection request. A
 * child tap highlights that row and records selectedGroup and selectedChild. The confirm button
 * reads these to call the listener, and closes the dialog in every case. A selection requested
 * before the first show is only stored, because selectCommunity needs the built lists.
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
import com.norleria.butler.butler.workplace.client.service.adapter.EpdLvSelectCommunityAdapter;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCommunityDialog extends BaseDialog {
    public interface OnCommunitySelectedListener {
        void onCommunitySelected(String departmentId, ServiceCenterListBean.SCLGroupsBean group);
    }

    /** The same listener under the name some callers use. */
    public interface OnCommunitySelectListener extends OnCommunitySelectedListener {
    }

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private OnCommunitySelectedListener communitySelectedListener;
    @BindView(R.id.epdlv_select_commnity)
    ExpandableListView epdlvSelectCommnity;
    /**
     * Department names in list order; a name's position is its group position in the list view and
     * the index stored in selectedGroup.
     */
    List<String> departmentNames;
    /**
     * Keyed by department name, so two departments with the same name share one entry, the later
     * one's.
     */
    Map<String, List<ServiceCenterListBean.SCLGroupsBean>> groupsByDepartment;
    Map<String, String> departmentIds;
    private EpdLvSelectCommunityAdapter communityAdapter;
    private Context context;
    /**
     * -1 means no child has been tapped since construction; confirm then reports nothing.
     */
    private int selectedGroup = -1, selectedChild = -1;
    private List<ServiceCenterListBean.SCLDataBean> departments;
    /** A selection asked for before the list was built, applied once it is. */
    private String pendingDepartmentId, pendingGid;

    /**
     * activity goes to the base dialog; context feeds the adapter and is cast to Activity in
     * toggle.
     */
    public SelectCommunityDialog(Context activity, Context context,
                                 OnCommunitySelectedListener communitySelectedListener,
                                 List<ServiceCenterListBean.SCLDataBean> departments) {
        super(activity);
        this.context = context;
        this.departments = departments;
        this.communitySelectedListener = communitySelectedListener;
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);

    }


    @Override
    public void onDialogShown() {
        super.onDialogShown();
        loadData();
        // Runs after loadData because selectCommunity needs the names, maps and adapter it builds.
        // The stored request is never cleared, so it is reapplied on every show.
        if (pendingGid != null) {
            selectCommunity(pendingDepartmentId, pendingGid);
        }
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        epdlvSelectCommnity.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so tapping a department header does not
                // collapse it.
                return true;
            }
        });
        epdlvSelectCommnity.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                //更新选中
                communityAdapter.setSelectedItem(groupPosition, childPosition);
                // Positions kept for confirmSelection; selectCommunity does not set them.
                selectedChild = childPosition;
                selectedGroup = groupPosition;
                return false;
            }
        });
    }

    void loadData() {
        departmentNames = new ArrayList<>();
        groupsByDepartment = new HashMap<>();
        departmentIds = new HashMap<>();
        for (int j = 0; j < departments.size(); j++) {
            // Departments with null groups are left out, so group positions count only the rest:
            // with [A(null), B, C], B is group 0 and C is group 1.
            if (departments.get(j).groups == null) {
                continue;
            }
            departmentNames.add(departments.get(j).departmentName);
            // Every named department gets its map entries, also one with an empty list, which
            // then shows its name with no communities under it.
            String departmentName = departments.get(j).departmentName;
            List<ServiceCenterListBean.SCLGroupsBean> groups = departments.get(j).groups;
            groupsByDepartment.put(departmentName, groups);
            departmentIds.put(departmentName, departments.get(j).mid);
        }
        epdlvSelectCommnity.setGroupIndicator(null);
        communityAdapter = new EpdLvSelectCommunityAdapter(context, departmentNames, groupsByDepartment);
        epdlvSelectCommnity.setAdapter(communityAdapter);

        // Every group is expanded once the adapter is set; with group clicks consumed, all
        // communities stay visible.
        for (int k = 0; k < departmentNames.size(); k++) {
            epdlvSelectCommnity.expandGroup(k);
        }
    }

    @OnClick({R.id.btn_confirm, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                confirmSelection();
                break;
            case R.id.iv_close:
                dismiss();
                break;

        }
    }

    private void confirmSelection() {
        // Example: with names [B, C] and a tap on C's first community, selectedGroup 1 and
        // selectedChild 0 give C's first group and departmentIds.get("C"). The listener is called
        // without a null check, so the constructor needs a non-null one.
        if (selectedGroup != -1 && selectedChild != -1 && groupsByDepartment != null) {
            ServiceCenterListBean.SCLGroupsBean group = groupsByDepartment.get(departmentNames.get(selectedGroup)).get(selectedChild);

            communitySelectedListener.onCommunitySelected(departmentIds.get(departmentNames.get(selectedGroup)), group);
        }
        dismiss();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_community;
    }

    @Override
    public int getStyleRes() {
        return R.style.style_common_dialog_bottom_in;
    }

    /**
     * Does nothing before the first show, when departmentNames is still null. It finds the
     * department by id and then the community by gid, and highlights every match without stopping
     * at the first. Only the adapter's highlight moves; confirm still reads selectedGroup and
     * selectedChild.
     */
    public void selectCommunity(String departmentId, String gid) {
        if (departmentNames != null && departmentNames.size() > 0) {

            for (int i = 0; i < departmentNames.size(); i++) {
                List<ServiceCenterListBean.SCLGroupsBean> sclGroupsBeans = groupsByDepartment.get(departmentNames.get(i));
                // The ids compared here are the departments' mid values stored by loadData.
                if (departmentIds.get(departmentNames.get(i)).equals(departmentId)) {
                    if (sclGroupsBeans != null && sclGroupsBeans.size() > 0) {
                        for (int j = 0; j < sclGroupsBeans.size(); j++) {
                            if (sclGroupsBeans.get(j).gid.equals(gid)) {
                                communityAdapter.setSelectedItem(i, j);

                            }
                        }
                    }
                }
            }
        }
    }

    /** Highlights the community, also when asked before the dialog is shown. */
    public void setSelection(String departmentId, String gid) {
        pendingDepartmentId = departmentId;
        pendingGid = gid;
        selectCommunity(departmentId, gid);
    }

    public void setDefaultSelection(String departmentId, String gid) {
        setSelection(departmentId, gid);
    }

    public void setCurrentSelection(String departmentId, String gid) {
        setSelection(departmentId, gid);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void toggle() {
        super.toggle();
        // Requires the second constructor argument to be an Activity, because of this cast.
        KeyboardUtils.hideKeyboard((Activity) context);
    }
}
