/*
 * Binds type tags into rows whose background and text color show whether isClick is set, and
 * registers each tag view for child-click events. setTypeList appends each positive count to its
 * name, then copies the list in as the adapter's data.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.housemanager.TypelistBean;
import com.norleria.butler.common.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class TypeListAdapter extends BaseQuickAdapter{
    List<TypelistBean> typeList = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindType(helper ,(TypelistBean)item);
    }

    protected void bindType(BaseViewHolder holder, TypelistBean item) {
        TextView typeName = holder.getView(R.id.tv_type_content);
        typeName.setText(item.name);
        if (item.isClick){
            typeName.setBackgroundResource( R.drawable.bg_red_round_4r);
            typeName.setTextColor(ResourceHelper.getColor( R.color.color_text_red));
        }else {
            typeName.setBackgroundResource(R.drawable.bg_white_4r);
            typeName.setTextColor(ResourceHelper.getColor( R.color.color_bottom_line_with_text));
        }
        // Lets the adapter's item-child click listener receive taps on the tag.
        holder.addOnClickListener(R.id.tv_type_content);
    }

    public TypeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setTypeList(List<TypelistBean> typeList) {
        if (typeList == null){
            return;
        }else {
            // Names are rewritten on the caller's own beans, so name A with number 3 becomes A(3),
            // and a second call with the same beans gives A(3)(3); a zero or negative count leaves
            // the name as it is.
            for (int i=0;i<typeList.size();i++){
                if (typeList.get(i).number > 0){
                    typeList.get(i).name = typeList.get(i).name + "(" + typeList.get(i).number + ")";
                }
            }
        }
        this.typeList.clear();
        this.typeList.addAll(typeList);
        notifyDataSetChanged();
        super.setNewData(this.typeList);
    }
}
