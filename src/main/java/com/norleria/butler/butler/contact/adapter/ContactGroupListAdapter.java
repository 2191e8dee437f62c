/*
 * Backs a grouped contact list in which each row shows a contact's name, avatar, butler flag and
 * level badges. Rows are grouped by the first letter of sortLetters, and the divider is hidden on
 * the first row of each group. Data arrives through updateListView, and getView recycles rows
 * through a tagged ContactItemViewHolder whose bindContact fills the views and attaches click
 * handlers. Tapping the level area opens a PopContactWindow placed by calculatePopWindowPos. The
 * popup's check callbacks are forwarded to the RecommendTouchCallback as lock and intercept flags.
 */
package com.norleria.butler.butler.contact.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.contact.listener.ContactCheckListener;
import com.norleria.butler.butler.contact.view.PopContactWindow;
import com.norleria.butler.butler.mine.userinfo.helper.InfoNavigator;
import com.norleria.butler.butler.workplace.recommend.callback.RecommendTouchCallback;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.TextViewUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactGroupListAdapter extends BasicAdapter<ContactVosBean> implements SectionIndexer {

    private static final String TAG = "ContactGroupListAdapter";
    private Context mContext = null;
    /**
     * Null until updateListView is called; getCount treats null and empty the same, so an unfilled
     * adapter reports zero rows.
     */
    private List<ContactVosBean> list = null;

    /**
     * Set only by the two-argument constructor and used only through the listener built there.
     */
    private RecommendTouchCallback mMainActCallbak;

    /**
     * Null with the one-argument constructor, which is why showPopupWindow checks it before
     * calling setGroupSelected.
     */
    private ContactCheckListener myOnPopupContactWindowTouchListenter;


    public ContactGroupListAdapter(Context mContext){
        this.mContext = mContext;
    }

    public ContactGroupListAdapter(Context mContext ,RecommendTouchCallback mainActCallbak ) {
        this.mContext = mContext;
        this.mMainActCallbak = mainActCallbak;
        this.myOnPopupContactWindowTouchListenter = new ContactCheckListener() {
            @Override
            public void setAllSelected(boolean is) {
                mMainActCallbak.setLocked(is);
            }

            @Override
            public void setGroupSelected(boolean is) {
                mMainActCallbak.setIntercepting(is);
            }
        };
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<ContactVosBean> list) {
        // The caller's list reference is kept, not copied, so the caller's later edits appear
        // after the next notifyDataSetChanged.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(this.list == null || this.list.size() == 0){
            return 0;
        }
        return this.list.size();
    }

    @Override
    public ContactVosBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ContactVosBean contact = list.get(position);
        ContactItemViewHolder contactViewHolder;

        // Reuses the holder stored as the view's tag; a view without a tag is replaced by a fresh
        // inflation.
        if (convertView != null && convertView.getTag() != null) {
            contactViewHolder  = (ContactItemViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, null);
            contactViewHolder = new ContactItemViewHolder(convertView);
            convertView.setTag(contactViewHolder);
        }

        // The section is the char code of the first sortLetters character, so 'B' gives 66, and
        // getPositionForSection looks for the first row with that initial.
        int section = getSectionForPosition(position);

        //如果当前位置等于该分组第一个位置 则认为是第一次出现
        if(position == getPositionForSection(section)){
            // Example: for rows Ann, Bob and Ben the divider is gone, gone and then visible,
            // because only Ben is not the first row of its letter.
            contactViewHolder.viewDividerLine.setVisibility(View.GONE);
        }else{
            contactViewHolder.viewDividerLine.setVisibility(View.VISIBLE);
        }

        contactViewHolder.bindContact(list.get(position));

        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every item needs a non-empty sortLetters, or charAt(0) throws.
        return list.get(position).sortLetters.charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the top on each call and returns -1 when no row has the given initial.
        for (int i = 0; i < getCount() ; i++) {
            String sortLetters = list.get(i).sortLetters;
            // The initial is uppercased before the comparison, so sectionIndex must be an
            // uppercase char code to match.
            char firstChar = sortLetters.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
            return i;
            }
        }
        return -1;
    }

    /**
     * Non-static so that bindContact can read mContext and call showPopupWindow on the enclosing
     * adapter.
     */
    class ContactItemViewHolder {

        @BindView(R.id.ll_contact_view)
        LinearLayout contact_view;
        @BindView(R.id.item_contact_avatar)
        ImageView itemContactAvatar;
        @BindView(R.id.img_butler_flag)
        ImageView imgButlerFlag;
        @BindView(R.id.item_contact_name)
        TextView itemContactName;
        @BindView(R.id.img_user_level)
        ImageView imgUserLevel;
        @BindView(R.id.img_user_level_low)
        ImageView imgUserLevelLow;
        @BindView(R.id.view_divider)
        View viewDividerLine;
        @BindView(R.id.img_user_ll)
        LinearLayout levelLowLinearLayout;

        ContactItemViewHolder(View containerView) {
            ButterKnife.bind(this, containerView);
        }

        private void bindContact(final ContactVosBean contact){

            TextViewUtils.setTextOrDefault(ContactUtils.getDisplayName(contact), "实惠可爱的用户", itemContactName);

            // userType == 1 drives both this butler flag and the level icon further down, with
            // opposite conditions.
            ViewUtils.setViewsInvisible(contact.userType != 1, imgButlerFlag);

            String contactUrl = ImageFileUtils.getAvatarUrl(String.valueOf(contact.norleriaUid), String.valueOf(contact.img), String.valueOf(238), 120);
            // The placeholder is the male default for sex 1 and the female default for any other
            // value.
            ImageLoaderManager.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(contactUrl)
                    .placeholder(contact.sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect)
                    .imageView(itemContactAvatar)
                    .build());

            // rfmTag is parsed to an int here to pick the star icon, and the same parsed value is
            // passed to the popup as its level.
            imgUserLevel.setImageResource(AccountManager.getInstance().getStarTagIcon(ParseUtils.parseInt(contact.rfmTag)));

            // A new listener is set on every bind and replaces the listener from the row's
            // previous contact, so the popup gets this row's rfmTag and churnTag.
            levelLowLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //实惠星
                    showPopupWindow(imgUserLevel,ParseUtils.parseInt(contact.rfmTag),contact.churnTag == 1);

                }
            });


            ViewUtils.setViewsInvisible(contact.userType == 1, imgUserLevel);

            ViewUtils.setViewsInvisible(contact.churnTag == 1, imgUserLevelLow);

            contact_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InfoNavigator.getInstance().openInfo(mContext ,contact.id,contact.norleriaUid ,contact.userType);
                }
            });
        }
    }


    private void showPopupWindow(View view, int level,boolean churned) {


        // Each tap creates a new popup, and its constructor receives the churned flag and the
        // forwarding listener.
        PopContactWindow popUpWindow = new PopContactWindow(mContext, churned,myOnPopupContactWindowTouchListenter);
        popUpWindow.setBackgroundDrawable(new ColorDrawable());

        // The measured popup content and the level icon's position decide whether the popup opens
        // above or below, and the arrow is shown only when it opens above.
        Map<String, Object> popWindowPosMap = calculatePopWindowPos(view, popUpWindow.getInflatedView());
        int[] windowPos = new int[]{
                (int) popWindowPosMap.get("windowPos0"),
                (int) popWindowPosMap.get("windowPos1")};
        boolean isNeedShowUp = (boolean) popWindowPosMap.get("isNeedShowUp");
        popUpWindow.setArrowVisible(isNeedShowUp);

        // Moves the right-aligned x position left by 17dp for churned contacts and by 40dp
        // otherwise.
        int dx = DisplayUtils.dpToPx(churned?17f:40f);
        windowPos[0] = windowPos[0] - dx;


        popUpWindow.setLevel(level);
        popUpWindow.showAtLocation(view, Gravity.TOP|Gravity.START, windowPos[0], windowPos[1]);

        if (myOnPopupContactWindowTouchListenter != null) {
            // Sends setIntercepting(true) to the host callback once the popup is showing.
            myOnPopupContactWindowTouchListenter.setGroupSelected(true);
        }
    }

    /**
     * Returns isNeedShowUp as a Boolean and windowPos0 and windowPos1 as Integer screen x and y,
     * which showPopupWindow unboxes by these exact keys.
     */
    public Map<String, Object> calculatePopWindowPos(final View anchorView, final View contentView) {
        Map<String, Object> map = new HashMap<>();
        final int windowLoc[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);

        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = DisplayUtils.getScreenHeight();
        final int screenWidth = DisplayUtils.getScreenWidth();
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size before
        // it is attached to a window.
        contentView.measure(0, 0);
        final int contentHeight = contentView.getMeasuredHeight();
        final int contentWidth = contentView.getMeasuredWidth();

        // Example: with screen height 1920, anchor top 1700, anchor height 100 and content height
        // 300, only 120 pixels remain below the anchor, so the popup opens above at y = 1400.
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < contentHeight);

        if (isNeedShowUp) {
            // x is the same in both branches and puts the content's right edge on the screen's
            // right edge.
            windowLoc[0] = screenWidth - contentWidth;
            windowLoc[1] = anchorLoc[1] - contentHeight;
        } else {
            windowLoc[0] = screenWidth - contentWidth;
            windowLoc[1] = anchorLoc[1] + anchorHeight;
        }

        map.put("isNeedShowUp", isNeedShowUp);
        map.put("windowPos0", windowLoc[0]);
        map.put("windowPos1", windowLoc[1]);
        return map;
    }


}
