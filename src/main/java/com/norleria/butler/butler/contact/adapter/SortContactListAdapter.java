/*
 * Shows the full contact list sorted by the first letter of sortLetters, with a letter header on
 * the first row of each letter group and a divider on the other rows. Each row's holder binds a
 * display name with a fixed fallback, an avatar, a butler flag and level icons, plus two tap
 * targets: the row opens the contact's info screen, and the level area opens a PopContactWindow
 * placed by calculatePopWindowPos. Popup selection callbacks reach the RecommendTouchCallback only
 * with the two-argument constructor; with the one-argument constructor the popup gets a null
 * listener.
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
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortContactListAdapter extends BasicAdapter<ContactVosBean> implements SectionIndexer {
    private static final String TAG = SortContactListAdapter.class.getSimpleName();
    /**
     * Held by reference; updateListView swaps it and getCount treats null as empty.
     */
    private List<ContactVosBean> list = null;
    private Context mContext;
    private RecommendTouchCallback mMainActCallbak;

    /**
     * Leaves mMainActCallbak and the popup listener null, so showPopupWindow skips the
     * setGroupSelected call.
     */
    public SortContactListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public SortContactListAdapter(Context mContext, RecommendTouchCallback mainActCallbak) {
        this.mContext = mContext;
        this.mMainActCallbak = mainActCallbak;
        // setAllSelected forwards to setLocked and setGroupSelected forwards to setIntercepting on
        // the callback.
        myOnPopupContactWindowTouchListenter = new ContactCheckListener() {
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
     * Unlike the selection adapter, there is no per-id state to reset; the new list is drawn as
     * given.
     */
    public void updateListView(List<ContactVosBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ContactVosBean mContent = list.get(position);
        ContactItemViewHolder viewHolder;
        // A recycled view without a holder tag is inflated again rather than cast, so only views
        // made here are reused.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, null);
            viewHolder = new ContactItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContactItemViewHolder) convertView.getTag();
        }
        int section = getSectionForPosition(position);
        // Example: with sortLetters A, B, B, position 2 has section 66 and the first match is 1,
        // so it shows the divider and no header; position 1 shows header B and hides the divider.
        if (position == getPositionForSection(section)) {
            viewHolder.tvSortLetter.setVisibility(View.VISIBLE);
            viewHolder.tvSortLetter.setText(mContent.sortLetters);
            viewHolder.viewDividerLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewDividerLine.setVisibility(View.VISIBLE);
            viewHolder.tvSortLetter.setVisibility(View.GONE);
        }
        viewHolder.bindData(list.get(position));
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns the first row whose uppercased first letter equals sectionIndex, or -1; each
        // sortLetters must be non-empty for charAt(0).
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the character code of the first letter, for example 67 for 'C'.
        return list.get(position).sortLetters.charAt(0);
    }

    /**
     * Holds one row's views. It is created once per inflated row and kept in the row's tag, so
     * bindData must reset every view on each call.
     */
    class ContactItemViewHolder {

        @BindView(R.id.tv_sort_letter)
        TextView tvSortLetter;
        @BindView(R.id.item_contact_avatar)
        ImageView itemContactAvatar;
        @BindView(R.id.img_butler_flag)
        ImageView imgButlerFlag;//butler标识
        @BindView(R.id.item_contact_name)
        TextView itemContactName;
        @BindView(R.id.ll_contact_view)
        LinearLayout contact_view;
        @BindView(R.id.view_divider)
        View viewDividerLine;
        @BindView(R.id.img_user_level)
        ImageView imgUserLevel;
        @BindView(R.id.img_user_level_low)
        ImageView imgUserLevelLow;
        @BindView(R.id.img_user_ll)
        LinearLayout levelLowLinearLayout;

        ContactItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * 数据绑定至视图
         *
         * @param contact 需要显示的数据
         */
        private void bindData(final ContactVosBean contact) {
            //显示姓名
            StringUtils.setTextOrDefault(ContactUtils.getDisplayName(contact), "乐邻可爱的用户", itemContactName);
            //显示Butler标签
            ViewUtils.setViewsInvisible(contact.userType != 1, imgButlerFlag);

            String url = ImageFileUtils.getAvatarUrl(String.valueOf(contact.norleriaUid), String.valueOf(contact.img),
                    String.valueOf(238), 120);

            ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder()
                    .url(url)
                    .placeholder(contact.sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect)
                    .imageView(itemContactAvatar)
                    .build());

            imgUserLevel.setImageResource(AccountManager.getInstance().getStarTagIcon(ParseUtils.parseInt(contact.rfmTag)));
            // Set on every bind whatever the userType or churnTag. At tap time it reads rfmTag and
            // churnTag from the contact captured at bind.
            levelLowLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopupWindow(imgUserLevel, ParseUtils.parseInt(contact.rfmTag), contact.churnTag == 1);
                }
            });
            // The level icon and the butler flag use opposite values of the same userType == 1
            // test.
            ViewUtils.setViewsInvisible(contact.userType == 1, imgUserLevel);
            ViewUtils.setViewsInvisible(contact.churnTag == 1, imgUserLevelLow);
            // 联系人点击
            contact_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InfoNavigator.getInstance().openInfo(mContext, contact.id, contact.norleriaUid, contact.userType);
                }
            });
        }
    }

    /**
     * Null when the one-argument constructor was used.
     */
    private ContactCheckListener myOnPopupContactWindowTouchListenter;

    /**
     * Creates a new window for each tap. x is shifted left by 17 dp for churned contacts and by 40
     * dp otherwise; for example, 680 px at density 3 becomes 629 or 560.
     */
    private void showPopupWindow(View parent, int level, boolean churned) {
        PopContactWindow popupWindow = null;
        popupWindow = new PopContactWindow(mContext, churned, myOnPopupContactWindowTouchListenter);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        Map<String, Object> map = calculatePopWindowPos(parent, popupWindow.getInflatedView());

        // The casts depend on the keys and value types that calculatePopWindowPos writes.
        int[] windowPos = new int[]{(Integer) map.get("windowPos0"), (Integer) map.get("windowPos1")};
        popupWindow.setArrowVisible((Boolean) map.get("isNeedShowUp"));

        int dx = churned ? DisplayUtils.dpToPx(17.0F) : DisplayUtils.dpToPx(40.0F);
        windowPos[0] -= dx;
        popupWindow.setLevel(level);
        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);
        // Covers the one-argument constructor case, where no listener exists.
        if (myOnPopupContactWindowTouchListenter != null) {
            myOnPopupContactWindowTouchListenter.setGroupSelected(true);
        }
    }

    /**
     * Right-aligns the window to the screen and puts it under the anchor unless the space below is
     * smaller than the content. measure(0, 0) uses UNSPECIFIED specs so the unattached content
     * reports its natural size. Example: screen 1080x1920, anchor top at 1700 and 60 tall, content
     * 400x300: only 160 px is left below, less than 300, so the window goes above at (680, 1400).
     */
    public Map<String, Object> calculatePopWindowPos(final View anchorView, final View contentView) {
        final Map<String, Object> windowPos = new HashMap<String, Object>();
        final int[] windowLoc = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = DisplayUtils.getScreenHeight();
        final int screenWidth = DisplayUtils.getScreenWidth();
        contentView.measure(0, 0);
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();
        // True means placing the window below would run past the bottom of the screen.
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < contentHeight);
        if (isNeedShowUp) {
            windowLoc[0] = screenWidth - contentWidth;
            windowLoc[1] = anchorLoc[1] - contentHeight;
        } else {
            windowLoc[0] = screenWidth - contentWidth;
            windowLoc[1] = anchorLoc[1] + anchorHeight;
        }
        windowPos.put("isNeedShowUp", isNeedShowUp);
        windowPos.put("windowPos0", windowLoc[0]);
        windowPos.put("windowPos1", windowLoc[1]);
        return windowPos;
    }
}
