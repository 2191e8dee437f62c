/*
 * Binds contact rows in a BaseQuickAdapter list: each row shows a display name with a fixed
 * fallback, an avatar with a sex-based placeholder, a butler flag and level icons, and opens the
 * contact's info screen on tap. Rows whose userType is 1 or whose churnTag is 1 also get a tap
 * area that opens a PopContactWindow beside the level icon. calculatePopWindowPos places the
 * window. Its selection callbacks go through one ContactCheckListener that forwards to the
 * RecommendTouchCallback given at construction, and that callback also gets setGroupSelected(true)
 * each time a window opens.
 */
package com.norleria.butler.butler.contact.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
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
import java.util.Map;

public class ContactQuickAdapter extends BaseQuickAdapter<ContactVosBean, BaseViewHolder> {
    /**
     * Shared by every popup this adapter opens; initListener, called only from the constructor, is
     * the only place it is assigned.
     */
    private ContactCheckListener contactListener;

    public ContactQuickAdapter(int layoutResId, RecommendTouchCallback mainActCallbak) {
        super(layoutResId);
        initListener(mainActCallbak);
    }

    /**
     * The anonymous listener keeps the callback reference, so every later popup event reaches the
     * object passed here: setAllSelected becomes setLocked and setGroupSelected becomes
     * setIntercepting.
     */
    private void initListener(RecommendTouchCallback mainActCallbak) {

        contactListener = new ContactCheckListener() {
            @Override
            public void setAllSelected(boolean is) {
                mainActCallbak.setLocked(is);
            }

            @Override
            public void setGroupSelected(boolean is) {
                mainActCallbak.setIntercepting(is);
            }
        };

    }

    @Override
    protected void convert(BaseViewHolder helper, ContactVosBean item) {
        // BaseQuickAdapter calls convert on every bind, including for recycled holders, so
        // everything convertContact sets must be set again on each pass.
        convertContact(helper, item);
    }

    /**
     * 通讯录好友
     */
    protected void convertContact(BaseViewHolder helper, final ContactVosBean contact) {
        //显示姓名
        StringUtils.setTextOrDefault(ContactUtils.getDisplayName(contact), "乐邻可爱的用户", (TextView) helper.getView(R.id.item_contact_name));
        // 联系人点击
        helper.getView(R.id.ll_contact_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id, norleriaUid and userType come from the contact captured at bind time,
                // and each bind replaces the listener, so a recycled row opens the contact it now
                // shows.
                InfoNavigator.getInstance().openInfo(mContext, contact.id, contact.norleriaUid, contact.userType);
            }
        });


        //显示Butler标签
        ViewUtils.setViewsInvisible(contact.userType != 1, helper.getView(R.id.img_butler_flag));

        String url = ImageFileUtils.getAvatarUrl(String.valueOf(contact.norleriaUid), String.valueOf(contact.img),
                String.valueOf(238), 120);

        // The placeholder shows until the image loads: sex 1 picks the male image, and any other
        // value, including 0, picks the female one.
        ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder()
                .url(url)
                .placeholder(contact.sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect)
                .imageView(helper.getView(R.id.item_contact_avatar))
                .build());

        bindLevel(helper, contact);
    }

    /**
     * The level icon and the butler flag are driven by opposite values of the same userType == 1
     * test. The tap area is armed only when userType is 1 or churnTag is 1.
     */
    private void bindLevel(final BaseViewHolder helper, final ContactVosBean contact) {
        ((ImageView) helper.getView(R.id.img_user_level)).setImageResource(AccountManager.getInstance().getStarTagIcon(ParseUtils.parseInt(contact.rfmTag)));
        ViewUtils.setViewsInvisible(contact.userType == 1, helper.getView(R.id.img_user_level));
        ViewUtils.setViewsInvisible(contact.churnTag == 1, helper.getView(R.id.img_user_level_low));
        // Both branches run on every bind because holders are reused; without the else, a row
        // recycled from a tappable contact would keep the old popup listener.
        if (contact.userType == 1 || contact.churnTag == 1) {
            helper.getView(R.id.img_user_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow(helper.getView(R.id.img_user_level), ParseUtils.parseInt(contact.rfmTag), contact.churnTag == 1);
                }
            });
        } else {
            helper.getView(R.id.img_user_ll).setOnClickListener(null);
            // View.setOnClickListener turns clickable on even when given null, so clickability has
            // to be cleared after removing the listener.
            helper.getView(R.id.img_user_ll).setClickable(false);
        }
    }

    /**
     * Builds a fresh window for each tap, positions it against the level icon, then shifts it
     * left. Example: a computed x of 680 px at density 3 moves 40 dp = 120 px to 560 when churned
     * is false, or 17 dp = 51 px to 629 when it is true.
     */
    private void showPopupWindow(View parent, int level, boolean churned) {
        PopContactWindow popupWindow = null;
        popupWindow = new PopContactWindow(mContext, churned, contactListener);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        Map<String, Object> map = calculatePopWindowPos(parent, popupWindow.getInflatedView());

        // The casts rely on calculatePopWindowPos storing Integers under these exact keys; a
        // renamed key gives null and a NullPointerException on unboxing.
        int[] windowPos = new int[]{(Integer) map.get("windowPos0"), (Integer) map.get("windowPos1")};
        popupWindow.setArrowVisible((Boolean) map.get("isNeedShowUp"));

        int dx = churned ? DisplayUtils.dpToPx(17.0F) : DisplayUtils.dpToPx(40.0F);
        windowPos[0] -= dx;
        popupWindow.setLevel(level);
        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);
        contactListener.setGroupSelected(true);
    }

    /**
     * 获取显示布局位置
     */
    public Map<String, Object> calculatePopWindowPos(final View anchorView, final View contentView) {
        // Right-aligns the window to the screen and puts it under the anchor unless the space
        // below is smaller than the content height. measure(0, 0) passes UNSPECIFIED specs so the
        // unattached content reports its natural size. Example: screen 1080x1920, anchor top at
        // 1700 and 60 tall, content 400x300: 1920 - 1700 - 60 = 160 < 300, so isNeedShowUp is
        // true, x = 1080 - 400 = 680 and y = 1700 - 300 = 1400.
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
