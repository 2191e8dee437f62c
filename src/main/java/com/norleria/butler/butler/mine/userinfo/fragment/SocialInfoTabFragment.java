/*
 * Shows a client's social and device details from the ClientInfoBean argument and opens
 * SocialInfoEditActivity to change them. showSocialInfo reads the argument, keeps the
 * contactSocial section in socialBean and fills the views; it runs on lazy load and again after a
 * successful edit. A click on the edit row sends the whole record with request code 153. A
 * RESULT_OK result with that code copies every returned field into socialBean before the views are
 * filled again.
 */
package com.norleria.butler.butler.mine.userinfo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.ButlerApplication;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.bean.SocialInfoEditBean;
import com.norleria.butler.butler.mine.userinfo.ui.SocialInfoEditActivity;
import com.norleria.butler.common.utils.DateUtils;

public class SocialInfoTabFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.social_id_tv)
    TextView socialIdTv;
    @BindView(R.id.social_name_tv)
    TextView socialNameTv;
    @BindView(R.id.social_reg_tv)
    TextView socialRegTv;
    @BindView(R.id.social_email_tv)
    TextView socialEmailTv;
    @BindView(R.id.social_weibo_id_tv)
    TextView socialWeiboIdTv;
    @BindView(R.id.social_weibo_name_tv)
    TextView socialWeiboNameTv;
    @BindView(R.id.social_phone_system_tv)
    TextView socialPhoneSystemTv;
    @BindView(R.id.social_carrier_tv)
    TextView socialCarrierTv;
    @BindView(R.id.social_device_tv)
    TextView socialDeviceTv;
    @BindView(R.id.edit_ll)
    LinearLayout editLl;
    private ButlerApplication app;
    private ClientInfoBean clientInfo;
    /**
     * Social section of the current record; onActivityResult writes the edited values into it.
     */
    private ClientInfoBean.ResultBean.ContactSocialBean socialBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_socialinfo_tab_layout;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        showSocialInfo();

    }

    private void showSocialInfo() {
        clientInfo = (ClientInfoBean) getArguments().getSerializable("ClientInfoBean");
        app = (ButlerApplication) getActivity().getApplication();
        if (clientInfo == null || clientInfo.result.contactSocial == null) {
            return;
        }
        socialBean = clientInfo.result.contactSocial;
        // The numeric id is turned into text by joining it with an empty string, because setText
        // with an int would be taken as a resource id.
        socialIdTv.setText(socialBean.norleriaUid + "");
        socialIdTv.setText(socialBean.norleriaUid + "");
        // The registration time is shown as a yyyy-MM-dd date.
        socialRegTv.setText(DateUtils.formatTimestamp(socialBean.regTime, "yyyy-MM-dd"));
        socialEmailTv.setText(socialBean.email);
        socialWeiboNameTv.setText(socialBean.weiboNickname);
        socialWeiboIdTv.setText(socialBean.weiboUid);
        socialPhoneSystemTv.setText(socialBean.mobileOs);
        socialCarrierTv.setText(socialBean.carrier);
        socialDeviceTv.setText(socialBean.deviceNo);
        socialNameTv.setText(socialBean.nickName);
        // The listener is attached only after clientInfo and its social section are found, so
        // without them the edit row does nothing.
        editLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_ll:
                Intent intent = new Intent(getActivity(), SocialInfoEditActivity.class);
                intent.putExtra("ClientInfoBean", clientInfo);
                // The edit screen is started from the host activity with code 153, the same code
                // onActivityResult checks for.
                getActivity().startActivityForResult(intent, 153);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, and any edit that does not return RESULT_OK, leaves socialBean
        // unchanged.
        if (requestCode == 153 && resultCode == Activity.RESULT_OK) {
            SocialInfoEditBean socialInfo = (SocialInfoEditBean) data.getExtras().getSerializable("SocialInfoEditBean");
            // Every field is overwritten with the returned value, null included, so a field
            // cleared on the edit screen is cleared here too.
            socialBean.weiboNickname = socialInfo.result.weiboNickname;
            socialBean.weiboUid = socialInfo.result.weiboUid;
            socialBean.email = socialInfo.result.email;
            socialBean.deviceNo = socialInfo.result.deviceNo;
            socialBean.carrier = socialInfo.result.carrier;
            socialBean.id = socialInfo.result.id;
            socialBean.mobile = socialInfo.result.mobile;
            socialBean.mobileOs = socialInfo.result.mobileOs;
            socialBean.nickName = socialInfo.result.nickName;
            socialBean.norleriaUid = socialInfo.result.norleriaUid;
            socialBean.regTime = socialInfo.result.regTime;
            // The views are filled again through the same path as the first load.
            showSocialInfo();
        }
    }
}
