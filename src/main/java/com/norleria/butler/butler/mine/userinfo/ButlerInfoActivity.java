/*
 * Shows one contact's profile. The intent supplies norleriaUid and contactId; initData queries
 * user info by norleriaUid and fills the name, id, department, star sign, role, sex icon and
 * avatar when the answer arrives. The send button opens a chat from the loaded info, the move
 * button opens the group screen with contactId, and each onResume records a page path.
 */
package com.norleria.butler.butler.mine.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.userinfo.bean.QueryUserIdBean;
import com.norleria.butler.butler.mine.userinfo.listener.QueryUserIdListener;
import com.norleria.butler.butler.mine.userinfo.helper.InfoNavigator;
import com.norleria.butler.butler.msg.activity.ChatActivity;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.selectpictrue.loader.ImageLoader;

import java.util.Calendar;
import java.util.Date;

/**
 * 联系人 管家 详情页面
 */
public class ButlerInfoActivity extends BaseActivity {
    private static final String TAG = "ButlerInfoActivity";
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackarrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.account_id)
    TextView accountId;
    @BindView(R.id.service_center_tv)
    TextView serviceCenterTv;
    @BindView(R.id.user_type_tv)
    TextView userTypeTv;
    @BindView(R.id.constellation_tv)
    TextView constellationTv;
    @BindView(R.id.user_sex_iv)
    ImageView userSexIv;
    @BindView(R.id.btn_send_msg)
    Button btnSendMsg;
    /**
     * Both ids are public and read from intent extras in initViews, defaulting to 0 when an extra
     * is missing.
     */
    public int norleriaUid;
    public int contactId;
    /**
     * Null until the query returns a result, so tapping send before then does nothing.
     */
    private QueryUserIdBean userInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_butler_info_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen records the page path again.
        trackPageView();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected void initData() {
        loadUserInfo();
    }

    private void trackPageView() {
        EventTracker.getInstance().recordPagePath(TAG, "kehu_detail");
    }

    @OnClick(R.id.title_bar_back_arrow)
    void back() {
        finish();
    }

    /**
     * Must run before loadUserInfo, which sends the norleriaUid read here.
     */
    public void initViews() {
        titleBarName.setText("管家信息");
        norleriaUid = getIntent().getIntExtra("norleriaUid", 0);
        contactId = getIntent().getIntExtra("contactId", 0);
        titleBarRightImage.setImageResource(R.drawable.icon_phone);
    }

    @OnClick(R.id.btn_send_msg)
    public void onSendMsgClick() {
        if (userInfo != null) {
            // The display name falls back from fullName to userName to the numeric norleriaUid.
            String usertName = userInfo.result.fullName == null ?
                    (userInfo.result.userName == null ? String.valueOf(userInfo.result.norleriaUid) : userInfo.result.userName) : userInfo.result.fullName;

            // userType other than 1 is passed as a flag, and img goes through String.valueOf,
            // which yields "null" for a null value.
            ChatActivity.open(ButlerInfoActivity.this,
                    String.valueOf(userInfo.result.norleriaUid),
                    usertName,
                    String.valueOf(userInfo.result.img),
                    userInfo.result.userType != 1, userInfo.result.sex);
        }
    }

    @OnClick(R.id.btn_move_contact_to_group)
    public void onMoveContactClick() {
        // contactId, not norleriaUid, becomes the butlerId the group screen adds.
        AddContactToGroupsActivity.start(this, contactId);
    }

    public void loadUserInfo() {
        // A null result returns without touching the views or userInfo.
        InfoNavigator.getInstance().queryUserId(TAG, 0, norleriaUid, new QueryUserIdListener() {
            @Override
            public void onUserIdQueried(QueryUserIdBean userIdBean) {
                if (userIdBean == null) {
                    return;
                }
                userInfo = userIdBean;
                userNameTv.setText(userIdBean.result.fullName);
                accountId.setText(String.valueOf(userIdBean.result.id));
                serviceCenterTv.setText(userIdBean.result.departmentName);
                if (userIdBean.result.birthdate != null) {
                    try {
                        // First treats birthdate as a millisecond timestamp; Long.valueOf throws
                        // for other text, which moves on to the catch branch. The timestamp is
                        // formatted as yyyy-MM-dd and the month part has 1 subtracted to make it
                        // zero-based, so "2000-03-21" gives month 2 and day 21.
                        long birthdate = Long.valueOf(userIdBean.result.birthdate);
                        String date = DateUtils.formatTimestamp(birthdate, "yyyy-MM-dd");
                        String zodiacSign = DateUtils.getZodiacSign(ButlerInfoActivity.this, Integer.valueOf(date.split("-")[1]) - 1, Integer.valueOf(date.split("-")[2]));
                        constellationTv.setText(zodiacSign);
                    } catch (Exception e) {
                        // birthdate is not a timestamp, parse it as a date string instead
                        String birthday = userIdBean.result.birthdate;
                        Calendar calendar = Calendar.getInstance();
                        // The string is parsed with dateTimePattern; Calendar.MONTH is already
                        // zero-based, so no subtraction is needed here.
                        calendar.setTime(new Date(DateUtils.parseDate(DateUtils.dateTimePattern, birthday)));
                        String zodiacSign = DateUtils.getZodiacSign(ButlerInfoActivity.this, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        constellationTv.setText(zodiacSign);
                    }
                }
                userTypeTv.setText(ContactUtils.getRoleName(userIdBean.result.bigUserType, userIdBean.result.userType));

                // Sex 1 selects the male icon and every other value the female one; the avatar
                // placeholder below follows the same rule.
                if (userIdBean.result.sex == 1) {
                    userSexIv.setImageResource(R.drawable.icon_man);
                } else {
                    userSexIv.setImageResource(R.drawable.icon_woman);
                }
                // The avatar URL is built from the norleriaUid passed in the intent, with size 120.
                String avatarUrl = ImageFileUtils.getAvatarUrl(String.valueOf(norleriaUid), String.valueOf(userIdBean.result.img), "0", 120);
                ImageLoader.load(avatarUrl, imgAvatar, userIdBean.result.sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
            }
        });
    }
}
