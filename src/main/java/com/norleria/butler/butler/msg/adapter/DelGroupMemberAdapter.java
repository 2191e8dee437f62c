/*
 * List adapter for picking group members to remove. Each row shows avatar, a flag, the nickname
 * and a checkbox. The checked state lives in each ContactVosBean's isCheck; both a row tap and the
 * checkbox update it. After each change totalCheckNum recounts the whole list and reports the
 * number to the registered GroupManageListener.
 */
package com.norleria.butler.butler.msg.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.selectpictrue.utils.ImageLoadUtils;

import java.util.List;

/**
 * 删除成员的adapter
 */

public class DelGroupMemberAdapter extends BasicAdapter<ContactVosBean> {
  /**
   * Used only to get a LayoutInflater for new rows.
   */
  private Activity mContext = null;

  private GroupManageListener listener = null;

  public DelGroupMemberAdapter(Activity context) {
    mContext = context;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup viewGroup) {
    ViewHolder viewHolder;
    // Recycled rows reuse the holder that the ViewHolder constructor stored as the view's tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.item_del_group_member, null);
      viewHolder = new ViewHolder(convertView);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    initItemView(viewHolder, i);
    initItemClick(viewHolder,i);
    initItemCheckBox(viewHolder, i);
    return convertView;
  }

  private void initItemView(ViewHolder viewHolder, int i) {
    ContactVosBean contactVosBean = getItem(i);
    if (contactVosBean == null) {
      return;
    }

    // Flag visibility depends on whether userType is 1.
    ViewUtils.setViewsInvisible(contactVosBean.userType != 1, viewHolder.itemButlerFlag);
    // Avatar URL is built from uid and img as strings at size 120; the placeholder is the male
    // drawable when sex is 1, otherwise the female one.
    ImageLoadUtils.loadImage(ImageFileUtils.getAvatarUrl(String.valueOf(contactVosBean.norleriaUid),
        String.valueOf(contactVosBean.img), "0", 120),
        viewHolder.itemAvatar, 0,
        contactVosBean.sex == 1 ? R.drawable.default_male_avatar_rect :
            R.drawable.default_female_avatar_rect);
    viewHolder.itemContactName.setText(contactVosBean.nickName);
    // The old listener is removed before setChecked, so restoring a recycled row's state does not
    // write it into the bean the row showed before; initItemCheckBox attaches the new listener
    // afterwards.
    viewHolder.itemCheckBox.setOnCheckedChangeListener(null);
    viewHolder.itemCheckBox.setChecked(contactVosBean.isCheck);
  }

  private void initItemClick(final ViewHolder viewHolder, int i) {
    final ContactVosBean contactVosBean = getItem(i);
    viewHolder.itemContactView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        boolean originIsCheck = viewHolder.itemCheckBox.isChecked();
        // setChecked also fires the checkbox listener, which sets isCheck and recounts too, so a
        // row tap recounts twice with the same result.
        viewHolder.itemCheckBox.setChecked(!originIsCheck);
        contactVosBean.isCheck = !originIsCheck;
        totalCheckNum();
      }
    });
  }

  private void initItemCheckBox(final ViewHolder viewHolder, int i) {
    final ContactVosBean contactVosBean = getItem(i);
    viewHolder.itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        contactVosBean.isCheck = isChecked;
        totalCheckNum();
      }
    });
  }

  /**
   * Counts from scratch over the whole list on each change, so the number stays correct whatever
   * the toggle order; a null or empty list reports 0.
   */
  private void totalCheckNum() {
    List<ContactVosBean> contactVosBeanList = getList();
    int totalCount = 0;
    if (contactVosBeanList != null && contactVosBeanList.size() > 0) {
      for (ContactVosBean bean : contactVosBeanList) {
        if (bean.isCheck) {
          totalCount++;
        }
      }
    }

    // With no listener set the count is computed and discarded.
    if (listener != null) {
      listener.selectCount(totalCount);
    }
  }

  public void setOnSelectListener(GroupManageListener listener) {
    this.listener = listener;
  }

  static class ViewHolder {
    @BindView(R.id.item_checkBox)
    CheckBox itemCheckBox;
    @BindView(R.id.item_avatar)
    ImageView itemAvatar;
    @BindView(R.id.item_butler_flag)
    ImageView itemButlerFlag;
    @BindView(R.id.item_contact_name)
    TextView itemContactName;
    @BindView(R.id.item_contact_view)
    LinearLayout itemContactView;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
      view.setTag(this);
    }
  }
  /**
   * Receives the number of checked members after every toggle.
   */
  public interface GroupManageListener {
    void selectCount(int count);
  }
}
