/*
 * Lets the user pick one group under a department from an expandable list and reports the choice
 * to a listener. Each time the dialog is shown, the selection is cleared and bindData rebuilds the
 * name list, the name-keyed group and id maps and a new adapter from the departments given to the
 * constructor, then expands every department. A child tap stores its group and child indexes and
 * marks the row in the adapter. The confirm button maps those indexes back to a department id and
 * group, passes them to the listener and closes the dialog.
 */
package com.norleria.butler.butler.workplace.house.service.community.dialog;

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
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.community.adapter.SelectCommunityNewAdapter;
import com.norleria.butler.common.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCommunityNewDialog extends BaseDialog {

    /**
     * 取消操作。
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * 网点选择列表。
     */
    @BindView(R.id.epdlv_select_commnity)
    ExpandableListView epdlvSelectCommnity;
    /**
     * 确定选择。
     */
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    //services center data.
    private List<ServiceCenterListBean.SCLDataBean> departments;
    /**
     * Department names in list order: position i here is group position i in the list, and both
     * maps are looked up with these names.
     */
    List<String> departmentNames;
    Map<String, List<ServiceCenterListBean.SCLGroupsBean>> groupsByDepartment;
    /**
     * Both maps are keyed by name, so two departments with the same name share one entry holding
     * the later department's groups and id, while departmentNames lists the name twice.
     */
    Map<String, String> departmentIds;
    private Context hostContext;
    private SelectCommunityNewAdapter adapter;
    private CommunitySelectListener listener;
    /**
     * -1 means nothing has been tapped since the dialog was last shown, and confirmSelection then
     * reports nothing.
     */
    private int selectedGroupIndex = -1;
    private int selectedChildIndex = -1;


    /**
     * context builds the dialog, while hostContext feeds the adapter and must be an Activity
     * because toggle casts it. The departments list is read only in bindData, when the dialog is
     * shown.
     */
    public SelectCommunityNewDialog(Context context, Context hostContext, SelectCommunityNewDialog.CommunitySelectListener listener, List<ServiceCenterListBean.SCLDataBean> departments) {
        super(context);
        this.hostContext = hostContext;
        this.departments = departments;
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_community_new;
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
        // Runs on every show, rebuilding the lists and creating a new adapter. The selected
        // indexes are reset to match the new adapter.
        selectedGroupIndex = -1;
        selectedChildIndex = -1;
        bindData();
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();

        epdlvSelectCommnity.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes group taps, so the expanded departments cannot be
                // collapsed.
                return true;
            }
        });
        epdlvSelectCommnity.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long lPosition) {
                adapter.setSelectedPosition(groupPosition, childPosition);
                selectedChildIndex = childPosition;
                selectedGroupIndex = groupPosition;
                return false;
            }
        });
    }

    void bindData() {
        departmentNames = new ArrayList<>();
        groupsByDepartment = new HashMap<>();
        departmentIds = new HashMap<>();
        for (int i = 0; i < departments.size(); i++) {
            // Departments whose groups field is null are left out of the list entirely.
            if (departments.get(i).groups!=null) {
                departmentNames.add(departments.get(i).departmentName);
                // A department with an empty groups list gets its map entries too, so the adapter
                // finds no children rather than a missing key.
                List<ServiceCenterListBean.SCLGroupsBean> groups = departments.get(i).groups;
                groupsByDepartment.put(departments.get(i).departmentName, groups);
                departmentIds.put(departments.get(i).departmentName, departments.get(i).mid);
            }
        }

        // Removing the group indicator hides the expand arrow, which group taps cannot use anyway.
        epdlvSelectCommnity.setGroupIndicator(null);
        adapter = new SelectCommunityNewAdapter(hostContext, departmentNames, groupsByDepartment);
        epdlvSelectCommnity.setAdapter(adapter);
        // Every department is expanded, so all groups are visible at once.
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
            default:
                break;
        }
    }

    private void confirmSelection() {
        // Without a tap since the last show, the listener is not called and the dialog just
        // closes.
        if (selectedGroupIndex != -1 && selectedChildIndex != -1 && groupsByDepartment !=null) {
            // For example, with departmentNames [A, B] and a tap at group 1, child 0, this takes
            // B's first group and B's id.
            ServiceCenterListBean.SCLGroupsBean group = groupsByDepartment.get(departmentNames.get(selectedGroupIndex)).get(selectedChildIndex);
            listener.onCommunitySelected(departmentIds.get(departmentNames.get(selectedGroupIndex)), group);
        }
        dismiss();
    }

    /**
     * Marks the group whose gid matches under the department whose id matches; if several groups
     * match, the last one stays marked. Only the adapter changes: the stored indexes keep their
     * values, so confirmSelection reports the item only after a tap. It has an effect only after
     * bindData has run, and a later show builds a new adapter without the mark.
     */
    public void selectCommunity(String departmentId, String groupId) {
        if (departmentNames != null && departmentNames.size() > 0) {
            for (int i = 0; i < departmentNames.size(); i++) {
                List<ServiceCenterListBean.SCLGroupsBean> groups = groupsByDepartment.get(departmentNames.get(i));
                if (groups != null && departmentIds.get(departmentNames.get(i)).equals(departmentId)) {
                    if (groups != null && groups.size() > 0) {
                        for (int j = 0; j < groups.size(); j++) {
                            if (groups.get(j).gid.equals(groupId)) {
                                adapter.setSelectedPosition(i, j);
                            }
                        }
                    }
                }

            }
        }
    }

    public interface CommunitySelectListener {
        void onCommunitySelected(String departmentId, ServiceCenterListBean.SCLGroupsBean group);
    }

    @Override
    public void toggle() {
        super.toggle();
        // hostContext must be an Activity here, or the cast throws ClassCastException.
        KeyboardUtils.hideKeyboard((Activity) hostContext);
    }
}
