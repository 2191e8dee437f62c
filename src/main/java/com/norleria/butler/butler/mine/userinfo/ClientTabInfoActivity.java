/*
 * Shows one client's profile: a header with sex icon, name, id, avatar and level badges, and three
 * tabs whose fragments (basic, housing, social) each receive the same ClientInfoBean from the
 * launching intent. initView and onNewIntent both run loadClientInfo and then initTabs.
 * loadClientInfo must come first because it reads the intent extras into clientInfo and tabType,
 * and it recreates the empty fragments list that initTabs fills. A tab click reaches onTabClick
 * with a 1-based id; it swaps the matching fragment into main_frame_layout and remembers it as
 * currentFragment, so activity results can be passed on to it.
 */
package com.norleria.butler.butler.mine.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.fragment.BasicUserInfoTabFragment;
import com.norleria.butler.butler.mine.userinfo.fragment.HousingInfoTabFragment;
import com.norleria.butler.butler.mine.userinfo.fragment.SocialInfoTabFragment;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.tabview.TabButton;
import com.norleria.butler.common.widget.tabview.TabItem;
import com.norleria.selectpictrue.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ClientTabInfoActivity extends BaseActivity implements TabButton.OnTabClickListener{

    /**
     * Page name handed to EventTracker on every resume.
     */
    private static final String logTag = "ClientTabInfoActivity";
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
    @BindView(R.id.user_sex_iv)
    ImageView userSexIv;
    @BindView(R.id.user_id_tv)
    TextView userIdTv;
    @BindView(R.id.tabButton)
    TabButton tabButton;
    @BindView(R.id.tab_layou)
    LinearLayout tabLayou;
    @BindView(R.id.main_frame_layout)
    FrameLayout mainFrameLayout;
    @BindView(R.id.img_user_level)
    ImageView imgUserLevel;
    @BindView(R.id.img_user_level_low)
    ImageView imgUserLevelLow;


    /**
     * Read from the "ClientInfoBean" extra; loadClientInfo dereferences result, contactBase and
     * contactSocial without checks, so the extra must carry all of them.
     */
    public ClientInfoBean clientInfo;

    /**
     * Index i holds the fragment for tab id i + 1; each loadClientInfo call replaces it with a new
     * empty list.
     */
    private List<Fragment> fragments;
    private Fragment currentFragment;
    /**
     * Tab to open on entry, from the "tab_type" extra; 0, the default when the extra is absent,
     * skips selectTab.
     */
    public int tabType;
    private long userId;

    /**
     * Possible tabType values; they equal the ids given to the three TabItems in initTabs.
     */
    public final int basicTab = 1;
    public final int housingTab = 2;
    public final int socialTab = 3;

    BasicUserInfoTabFragment basicInfoFragment;
    HousingInfoTabFragment housingInfoFragment;
    SocialInfoTabFragment socialInfoFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_tabinfo_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recorded on every resume, so coming back from another screen counts as a new page view.
        trackPageView();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadClientInfo();
        initTabs();
    }

    private void trackPageView() {
        EventTracker.getInstance().recordPagePath(logTag, "m_user_information");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Drops the previous client's tabs so that initTabs does not append a second set.
        tabButton.clearTabs();
        // As in onCreate, no listener is set while addTabs clicks the first tab, since the
        // fragments list is still empty then; initTabs sets it again.
        tabButton.setOnClickTabListener(null);
        // Must precede loadClientInfo, which reads its extras through getIntent; otherwise the old
        // intent's client would be shown again.
        setIntent(intent);
        loadClientInfo();
        initTabs();
    }

    private void loadClientInfo() {

        clientInfo = (ClientInfoBean) getIntent().getSerializableExtra("ClientInfoBean");
        titleBarName.setText("客户信息");
        fragments = new ArrayList<>();
        tabType = getIntent().getIntExtra("tab_type", 0);
        userId = getIntent().getLongExtra("userId", 0);

        // Any sex value other than 1 gets the female icon and, below, the female default avatar.
        if (clientInfo.result.contactBase.sex==1){
            userSexIv.setImageResource(R.drawable.icon_man);
        }else {
            userSexIv.setImageResource(R.drawable.icon_woman);
        }
        userNameTv.setText(clientInfo.result.contactBase.name);
        userIdTv.setText(String.valueOf(clientInfo.result.id));
        ImageLoader.loadImage(ImageFileUtils.getAvatarUrl(String.valueOf(clientInfo.result.contactSocial.norleriaUid), String.valueOf(clientInfo.result.contactBase.img), "0", 120), imgAvatar, clientInfo.result.contactBase.sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
        // tags[0] is used as a drawable id for the level badge, with 0 meaning none; whether
        // tags[1] equals 1 decides the second badge's visibility.
        int[] tags = ContactUtils.getContactTags(clientInfo.result.contactSocial.norleriaUid);
        imgUserLevel.setImageResource(tags[0]);
        ViewUtils.setViewsInvisible(tags[0] != 0, imgUserLevel);
        ViewUtils.setViewsInvisible(tags[1] == 1, imgUserLevelLow);
    }

    private void initTabs() {
        List<TabItem> tabData = new ArrayList<>();
        tabData.add(new TabItem(1, "基本信息"));
        tabData.add(new TabItem(2, "房屋信息"));
        tabData.add(new TabItem(3, "社交信息"));
        tabButton.addTabs(tabData);
        tabButton.setOnClickTabListener(this);

        // New fragment instances are made on each call, so a repeated intent does not reuse the
        // previous client's fragments; all three share one Bundle.
        basicInfoFragment = new BasicUserInfoTabFragment();
        housingInfoFragment = new HousingInfoTabFragment();
        socialInfoFragment = new SocialInfoTabFragment();
        Bundle data = new Bundle();
        data.putSerializable("ClientInfoBean", clientInfo);
        basicInfoFragment.setArguments(data);
        housingInfoFragment.setArguments(data);
        socialInfoFragment.setArguments(data);

        // Insertion order defines the mapping onTabClick relies on: tab id 1 goes to index 0, 2 to
        // 1 and 3 to 2.
        fragments.add(basicInfoFragment);
        fragments.add(housingInfoFragment);
        fragments.add(socialInfoFragment);
        // Runs after the fragments are added because a selected tab reaches onTabClick through the
        // listener set above, and onTabClick reads this list.
        if (tabType != 0){
            selectTab(tabType);
        }
    }


    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @Override
    public void onTabClick(int position) {
        // For example, position 3 puts socialInfoFragment (index 2) into the container; replace
        // removes whatever fragment main_frame_layout held before.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame_layout, fragments.get(position - 1));
        currentFragment = fragments.get(position - 1);
        ft.show(fragments.get(position - 1)).commit();
    }

    // Tab buttons are separated by divider views, so each tab sits at every second child
    private void selectTab(int tabType) {
       // Tab ids 1, 2 and 3 map to children 0, 2 and 4; any other tabType selects nothing.
       if (tabType == basicTab)
           tabButton.onClick(tabButton.getChildAt(0));
       if (tabType == housingTab)
           tabButton.onClick(tabButton.getChildAt(2));
       if (tabType == socialTab)
           tabButton.onClick(tabButton.getChildAt(4));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // currentFragment stays null until the first tab click, and until then results are handled
        // only by the base class.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


}
