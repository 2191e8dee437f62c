/*
 * Loads and shows one client's profile and routes taps to related screens. Each onResume records a
 * page view and calls loadTags, which asks ClientInfoHelper for the client data with a new
 * ClientInfoCallback. Its showTagLayouts adds tag views to flowLayout, and onResult stores the
 * ClientInfoBean, may replace norleriaUid and contactUid, fills the name, id, sex, avatar and
 * remark views, and sets userLevels. The click handlers read this shared state: the tab rows pass
 * clientInfo, the level icons read userLevels, and the message button waits for clientInfo to
 * load.
 */
package com.norleria.butler.butler.mine.userinfo;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedHashTreeMap;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.contact.view.PopContactWindow;
import com.norleria.butler.butler.mine.ClientOrderListActivity;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.helper.ClientInfoHelper;
import com.norleria.butler.butler.mine.userinfo.listener.UserInfoLayoutListener;
import com.norleria.butler.butler.msg.activity.ChatActivity;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.tabview.FlowLayout;
import com.norleria.selectpictrue.image.ImageLoader;

import java.util.ArrayList;
import java.util.Map;

/**
 * Shows one client's profile. The client comes from the "userId" or "norleriaUid" intent extra, and
 * 0 in either one means it was not given.
 */
public class ClientInfoActivity extends BaseActivity {
    /**
     * Holds the last loaded response and is null until onResult runs, so the tab-row clicks pass
     * null if they are tapped before the data arrives.
     */
    private ClientInfoBean clientInfo;
    /**
     * Taken from the "userId" extra; when it is nonzero, loadTags loads by this id and never falls
     * back to norleriaUid.
     */
    int clientUserId;
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackarrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_id_tv)
    TextView userIdTv;
    @BindView(R.id.tag_edit_iv)
    ImageView tagEditIv;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.no_tags_tv)
    TextView noTagsTv;
    @BindView(R.id.remark_name_tv)
    TextView remarkNameTv;
    @BindView(R.id.basic_info_rl)
    RelativeLayout basicInfoRl;
    @BindView(R.id.housing_info_rl)
    RelativeLayout housingInfoRl;
    @BindView(R.id.social_Info_rl)
    RelativeLayout socialInfoRl;
    @BindView(R.id.user_sex_iv)
    ImageView userSexIv;
    @BindView(R.id.remark_name_rl)
    RelativeLayout remarkNameRl;
    @BindView(R.id.img_user_level)
    ImageView imgUserLevel;
    @BindView(R.id.img_user_level_low)
    ImageView imgUserLevelLow;
    @BindView(R.id.order_info_rl)
    RelativeLayout orderInfoRl;
    Map<String, Object> extras;
    /**
     * Starts as the "norleriaUid" extra and is replaced in onResult by a nonzero
     * contactSocial.norleriaUid; the chat, group move, level lookup and popup level all read it.
     */
    private int norleriaUid;
    /**
     * Set only in onResult from ContactUtils.getContactTags; index 1 equal to 1 both shows the low
     * icon and selects the popup mode in the level clicks.
     */
    private int[] userLevels;
    /**
     * Names of the tags already added to flowLayout; loadTags runs on every resume, and this list
     * keeps a reload from adding the same tag twice.
     */
    ArrayList<String> tagNames;
    /**
     * Id passed to the order list as a string. loadTags sets it to norleriaUid when loading by
     * that id, and onResult then overwrites it with contactSocial.norleriaUid whenever
     * contactSocial is present, even if that value is 0.
     */
    private int contactUid;
    /**
     * Also passed as the first argument when the page view is recorded.
     */
    private static final String logTag = "ClientInfoActivity";

    public ClientInfoActivity() {
        extras = new LinkedHashTreeMap();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_info_layout;
    }

    /**
     * Reads both ids from the intent, with 0 when an extra is absent; loadTags depends on these
     * values, so they must be read before the first onResume.
     */
    private void initViews() {
        titleBarName.setText("客户信息");
        clientUserId = getIntent().getIntExtra("userId", 0);
        norleriaUid = getIntent().getIntExtra("norleriaUid", 0);
        titleBarRightImage.setImageResource(R.drawable.icon_phone);
        tagNames = new ArrayList();
    }

    /**
     * ClientInfoHelper binds the remark row and its text to a name editor for this user and
     * norleriaUid; onResult calls this with the response's id.
     */
    private void loadRemarkName(int userId, int norleriaUid) {
        ClientInfoHelper.getInstance().bindNameEditor(this, remarkNameRl, remarkNameTv, userId, norleriaUid);
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs on every return to the foreground, so the page view is recorded and the client data is
     * requested again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        trackPageView();
        loadTags();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initViews();
    }

    private void trackPageView() {
        EventTracker.getInstance().recordPagePath(logTag, "kehu_detail");
    }

    /**
     * Hands the activity to ClientInfoHelper.clear; what the tag edit icon does is decided there.
     */
    @OnClick({R.id.tag_edit_iv})
    public void editClick() {
        ClientInfoHelper.getInstance().clear(this);
    }

    /**
     * The basic, housing and social rows differ only in the number 1, 2 or 3 they pass to
     * openClientTabInfo along with the current clientInfo.
     */
    @OnClick({R.id.basic_info_rl})
    public void basicInfoClick() {
        ClientInfoHelper.getInstance().openClientTabInfo(this, 1, clientInfo);
    }

    @OnClick({R.id.housing_info_rl})
    public void housingInfoClick() {
        ClientInfoHelper.getInstance().openClientTabInfo(this, 2, clientInfo);
    }

    @OnClick({R.id.social_Info_rl})
    public void socialInfoClick() {
        ClientInfoHelper.getInstance().openClientTabInfo(this, 3, clientInfo);
    }

    @OnClick({R.id.btn_move_contact_to_group})
    public void onMoveContactClick() {
        // Uses norleriaUid as it stands: the intent value before the response arrives, the
        // response's nonzero id after.
        AddContactToGroupsActivity.start(this, norleriaUid);
    }

    @OnClick({R.id.order_info_rl})
    public void onOrderClick() {
        ClientOrderListActivity.Companion.launch(String.valueOf(contactUid), this);
    }

    /**
     * Both level icons open the same popup below imgUserLevel, with the level from
     * ContactUtils.getContactRfmTag and popup mode true when userLevels[1] is 1.
     */
    @OnClick({R.id.img_user_level})
    public void onImgUserLevelClick() {
        this.showContactPopup(imgUserLevel, ContactUtils.getContactRfmTag(norleriaUid), userLevels[1] == 1);
    }

    @OnClick({R.id.img_user_level_low})
    public void onImgUserLevelLowClick() {
        this.showContactPopup(imgUserLevel, ContactUtils.getContactRfmTag(norleriaUid), userLevels[1] == 1);
    }

    /**
     * Builds a PopContactWindow with no arrow and a default ColorDrawable background, sets its
     * level, and shows it below popupView moved 250 pixels to the left.
     */
    private void showContactPopup(View popupView, int level, boolean popUpMode) {
        PopContactWindow popupWindow = new PopContactWindow(this, popUpMode, null);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setArrowVisible(false);
        popupWindow.setLevel(level);
        popupWindow.showAsDropDown(popupView, -250, 0);
    }

    public void loadTags() {
        // clientUserId takes precedence over norleriaUid. If both are 0, nothing loads and the views
        // keep their layout defaults.
        if (clientUserId != 0) {
            ClientInfoHelper.getInstance().loadClientInfo(this, flowLayout, clientUserId, new ClientInfoCallback());
        } else if (norleriaUid != 0) {
            // Lets the order list open with the intent id before onResult supplies its own value.
            contactUid = norleriaUid;
            ClientInfoHelper.getInstance().loadClientInfoSilently(this, flowLayout, norleriaUid, new ClientInfoCallback());
        }

    }

    @OnClick({R.id.title_bar_back_arrow})
    public void backClick() {
        finish();
    }

    @OnClick({R.id.btn_send_msg})
    public void onSendMsgClick() {
        // The chat opens only when norleriaUid is known and the base name is non-null. Nothing
        // opens until clientInfo has loaded.
        if (norleriaUid != 0 && clientInfo != null && clientInfo.result.contactBase != null && clientInfo.result.contactBase.name != null) {
            // Any user type other than 1 counts as isNorleria.
            boolean isNorleria = ContactUtils.getContactUserType(clientInfo.result.contactSocial != null ? clientInfo.result.contactSocial.norleriaUid : norleriaUid) != 1;
            // The remark text is read from the view, so it reflects whatever onResult or the
            // remark editor last put there.
            String remark = remarkNameTv.getText().toString().trim();
            // Falls back to the base name when contactSocial or its nickName is null; for example,
            // no social data and base name "A" gives "A".
            String nickName = clientInfo.result.contactSocial == null || clientInfo.result.contactSocial.nickName == null ? clientInfo.result.contactBase.name : clientInfo.result.contactSocial.nickName;
            // If the remark row still shows the unfilled placeholder, the chat title is the
            // nickname; otherwise the remark text is used.
            String showName = remark.equals(this.getString(R.string.unfilled)) ? nickName : remark;
            ChatActivity.open(this, String.valueOf(norleriaUid), showName, String.valueOf(clientInfo.result.contactBase.img), isNorleria, clientInfo.result.contactBase.sex);
        }

        userIdTv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });

        userIdTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable edit) {
            }
        });
    }


    /**
     * An inner class so it can write the activity's fields and views directly; ClientInfoHelper
     * delivers tag views through showTagLayouts and the response through onResult.
     */
    class ClientInfoCallback implements UserInfoLayoutListener {
        @Override
        public void showTagLayouts(ArrayList<LinearLayout> layouts) {
            // Hides the empty-tags hint on every call, including one with an empty list.
            noTagsTv.setVisibility(View.GONE);

            for (int i = 0; i < layouts.size(); i++) {
                // Each layout's first child must be the TextView carrying the tag name, or the
                // cast fails.
                TextView tagTv = (TextView) layouts.get(i).getChildAt(0);
                String tagName = tagTv.getText().toString();
                // A tag whose name is already in tagNames is skipped, so a reload after onResume
                // only adds names not yet shown.
                if (!tagNames.contains(tagName)) {
                    tagNames.add(tagName);
                    flowLayout.addView(layouts.get(i));
                    flowLayout.requestLayout();
                }
            }
        }

        @Override
        public void onResult(Object result) {
            // The result must be a ClientInfoBean; any other type throws ClassCastException here.
            clientInfo = (ClientInfoBean) result;
            if (clientInfo.result.contactSocial != null) {
                contactUid = clientInfo.result.contactSocial.norleriaUid;
            }
            String remarkName;
            // The remark text changes only for a non-null, non-empty remarkName; otherwise the
            // view keeps its current text.
            if (!"".equals(clientInfo.result.remarkName) && clientInfo.result.remarkName != null) {

                remarkName = clientInfo.result.remarkName;
                remarkNameTv.setText(StringUtils.isEmpty(remarkName) ? getString(R.string.unfilled) : remarkName);
            }

            // norleriaUid changes only when the response carries a nonzero id; otherwise the intent
            // value is kept.
            if (clientInfo.result.contactSocial != null && clientInfo.result.contactSocial.norleriaUid != 0) {
                norleriaUid = clientInfo.result.contactSocial.norleriaUid;
            }

            if (clientInfo.result.contactBase != null) {
                userNameTv.setText(clientInfo.result.contactBase.name);
            }

            // The hint is shown only for a null tag list; an empty list leaves its visibility
            // unchanged.
            if (clientInfo.result.tags == null) {
                noTagsTv.setVisibility(View.VISIBLE);
            }

            // Sex 1 picks the man icon; any other value, or a missing contactBase, picks the woman
            // icon.
            if (clientInfo.result.contactBase != null && clientInfo.result.contactBase.sex == 1) {
                userSexIv.setImageResource(R.drawable.icon_man);
            } else {
                userSexIv.setImageResource(R.drawable.icon_woman);
            }

            userIdTv.setText(String.valueOf(clientInfo.result.id));

            // When contactSocial exists its norleriaUid is passed even if it is 0, unlike the
            // update of the norleriaUid field above.
            loadRemarkName(clientInfo.result.id, clientInfo.result.contactSocial != null ? clientInfo.result.contactSocial.norleriaUid : norleriaUid);
            if (clientInfo.result.contactSocial != null && clientInfo.result.contactBase != null) {
                // The avatar loads only when both contactSocial and contactBase are present, with
                // a placeholder chosen by sex the same way as the sex icon.
                String imgUrl = ImageFileUtils.getAvatarUrl(String.valueOf(clientInfo.result.contactSocial.norleriaUid), String.valueOf(clientInfo.result.contactBase.img), "0", 120);
                ImageLoader.loadImage(imgUrl, imgAvatar, clientInfo.result.contactBase.sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
            }
            // This must run after norleriaUid may have been updated above. userLevels[0] is used as
            // a drawable resource id, with 0 meaning no level icon. userLevels[1] == 1 controls
            // the low icon.
            userLevels = ContactUtils.getContactTags(norleriaUid);
            imgUserLevel.setImageResource(userLevels[0]);
            ViewUtils.setViewsInvisible(userLevels[0] != 0, imgUserLevel);
            ViewUtils.setViewsInvisible(userLevels[1] == 1, imgUserLevelLow);
        }
    }
}
