/*
 * Shows a list of groups with a checkbox per group and collects the checked group ids. Selection
 * lives in selectedMap, keyed by group id. setNewData seeds the map through syncSelection,
 * bindItem reads it to pick the checkbox image, callers change it through getSelectedMap, and
 * getSelectedIds joins the true entries with commas. Items must go through setNewData before they
 * are bound, because bindItem unboxes each item's map entry.
 */
package com.norleria.butler.butler.mine.userinfo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.userinfo.bean.GroupListBean;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GroupAdapter extends BaseQuickAdapter<GroupListBean.GroupListResultBean.GroupBean,BaseViewHolder> {
    private Map<Integer, Boolean> selectedMap;
    public GroupAdapter(int layoutResId) {
        super(layoutResId);
        if(selectedMap ==null){
            selectedMap = new HashMap<>();
        }
    }

    /**
     * Returns the adapter's own map rather than a copy, so flipping an entry changes both the next
     * bind and the result of getSelectedIds.
     */
    public Map<Integer, Boolean> getSelectedMap() {
        if(selectedMap==null){
            return new HashMap<>();
        }
        return selectedMap;
    }

    @Override
    public void setNewData(List<GroupListBean.GroupListResultBean.GroupBean> data) {
        super.setNewData(data);
        syncSelection(data);
    }

    // groups already known keep their selection, new ones start unselected
    private void syncSelection(List<GroupListBean.GroupListResultBean.GroupBean> list){
        // Ids that are missing from the new list keep their map entries, so their earlier
        // selection still counts in getSelectedIds.
        for(GroupListBean.GroupListResultBean.GroupBean b :list){
            if(selectedMap.keySet().contains(b.id)){
                b.selected = selectedMap.get(b.id);
            }else {
                selectedMap.put(b.id,false);
                b.selected = false;
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.GroupListResultBean.GroupBean item) {
        bindItem(helper,item);
    }
    protected void bindItem(BaseViewHolder helper,GroupListBean.GroupListResultBean.GroupBean item){
        helper.setText(R.id.tv_group_name,String.format(Locale.CHINA, StringUtils.getAppString(R.string.format_group_num),item.name,item.num));
        helper.setImageResource(R.id.img_group_check,selectedMap.get(item.id)?R.drawable.check_box_p:R.drawable.check_box_n);
        helper.addOnClickListener(R.id.ll_group_list);
        // The first data row's layout position equals the header count, so with one header the row
        // at position 1 gives 1 - 1 = 0 and its divider is hidden.
        helper.setVisible(R.id.view_divider_line,helper.getLayoutPosition()-getHeaderLayoutCount()!=0);
    }
    // comma-separated ids of the selected groups
    public String getSelectedIds(){
        String ss= "";
       if(selectedMap.size()<=0){
           return  ss;
       }
       StringBuilder builder = new StringBuilder();
       for(int i : selectedMap.keySet()){
           if(selectedMap.get(i)){
               builder.append(i).append(",");
           }

       }
        // Every selected id is followed by a comma, so the last character is cut: 3 and 12 give
        // "3,12," and then "3,12", in HashMap order. With nothing selected the builder is empty,
        // lastIndexOf gives -1, and "" is returned.
        if(builder.lastIndexOf(",")>0){
            ss = builder.toString().substring(0,builder.length()-1);
        }
        Logger2.infoWithTag(TAG,(Object) ("groupIds = "+ss));
        return ss;
    }
}
