/*
 * Shows a client's social contact details, taken from the launching intent, and lets the user edit
 * the email and the two weibo fields and then save them. Setup fills the title and text views from
 * the ClientInfoBean extra. The title bar's right text acts as the save action: it copies the
 * edited text back into the same contactSocial object, serializes it with Gson and sends it
 * through ContactInfoApi. On a successful reply the activity returns the response bean to its
 * caller with RESULT_OK and finishes. contactSocial is the state shared by loading and saving, and
 * while it is null the save tap does nothing.
 */
package com.norleria.butler.butler.mine.userinfo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.bean.SocialInfoEditBean;
import com.norleria.butler.butler.mine.userinfo.presenter.ContactInfoApi;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialInfoEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackarrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.social_id_tv)
    TextView socialIdTv;
    @BindView(R.id.social_name_tv)
    TextView socialNameTv;
    @BindView(R.id.social_reg_tv)
    TextView socialRegTv;
    @BindView(R.id.social_email_tv)
    EditText socialEmailTv;
    @BindView(R.id.social_weibo_id_tv)
    EditText socialWeiboIdTv;
    @BindView(R.id.social_weibo_name_tv)
    EditText socialWeiboNameTv;
    @BindView(R.id.social_phone_system_tv)
    TextView socialPhoneSystemTv;
    @BindView(R.id.social_carrier_tv)
    TextView socialCarrierTv;
    @BindView(R.id.social_device_tv)
    TextView socialDeviceTv;
    private ClientInfoBean clientInfo;
    /**
     * Set only when the intent carries a ClientInfoBean whose result has a non-null contactSocial;
     * it is edited in place on save and is the object that gets sent.
     */
    private ClientInfoBean.ResultBean.ContactSocialBean contactSocial;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_socialinfo_edit_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupViews();
        loadClientInfo();
    }

    private void setupViews() {
        titleBarName.setText("社交信息");
        // The right-side title text is made visible and serves as the save button handled in
        // onClick.
        titleBarRightTxt.setVisibility(View.VISIBLE);
        titleBarRightTxt.setOnClickListener(this);
        // Each editable field gets its own touch listener that focuses it and raises the keyboard.
        socialEmailTv.setOnTouchListener(new FocusOnTouchListener());
        socialWeiboNameTv.setOnTouchListener(new FocusOnTouchListener());
        socialWeiboIdTv.setOnTouchListener(new FocusOnTouchListener());
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    private void loadClientInfo() {
        // Either early return leaves contactSocial null, so the views keep their layout text and
        // the save tap becomes a no-op.
        clientInfo = (ClientInfoBean) getIntent().getSerializableExtra("ClientInfoBean");
        if (clientInfo == null){
					return;
				}
        contactSocial = clientInfo.result.contactSocial;
        if (contactSocial == null){
					return;
				}
        // Concatenating with "" turns the uid into a string for setText.
        socialIdTv.setText(contactSocial.norleriaUid + "");
        socialIdTv.setText(contactSocial.norleriaUid + "");
        // regTime is rendered as a year-month-day date by DateUtils.
        socialRegTv.setText(DateUtils.formatTimestamp(contactSocial.regTime, "yyyy-MM-dd"));
        socialEmailTv.setText(contactSocial.email);
        socialWeiboNameTv.setText(contactSocial.weiboNickname);
        socialWeiboIdTv.setText(contactSocial.weiboUid);
        socialPhoneSystemTv.setText(contactSocial.mobileOs);
        socialCarrierTv.setText(contactSocial.carrier);
        socialDeviceTv.setText(contactSocial.deviceNo);
				socialNameTv.setText(contactSocial.nickName);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's right text is handled here; the back arrow goes through backClick
        // instead.
        switch (v.getId()) {
            case R.id.title_bar_right_txt:
                if (contactSocial == null) {
                    break;
                }
                // Only the email and the two weibo fields are read back; the other shown values
                // are sent exactly as they were loaded.
                contactSocial.email = socialEmailTv.getText().toString();
                contactSocial.weiboUid = socialWeiboIdTv.getText().toString();
								contactSocial.weiboNickname = socialWeiboNameTv.getText().toString();
								// The outer result's id is copied onto contactSocial before
								// serializing, so it becomes part of the JSON body.
								contactSocial.id = clientInfo.result.id;
                // The loading dialog shown here is the mLoadingDialog handed to BaseHttpCallback
                // below.
                showLoading();
                Gson gson = new Gson();
                // Gson produces a JSON string, which is then parsed into a JSONObject because
                // modifySocialContact takes that type; if parsing fails, control goes to the catch
                // and no request is made.
                String json = gson.toJson(contactSocial);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    ContactInfoApi.getInstance().modifySocialContact(jsonObject, new BaseHttpCallback(mLoadingDialog) {

                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            // The reply is cast to SocialInfoEditBean, and the caller reads it
                            // from the result intent under the "SocialInfoEditBean" key.
                            SocialInfoEditBean socialInfoEditBean = (SocialInfoEditBean) o;
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("SocialInfoEditBean", socialInfoEditBean);
                            intent.putExtras(bundle);
                            SocialInfoEditActivity.this.setResult(Activity.RESULT_OK, intent);
                            SocialInfoEditActivity.this.finish();
                        }

                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Touch handler shared by the three editable fields; it runs on each touch.
     */
    class FocusOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            EditText editText = (EditText) v;
            // Focus is enabled before it is requested, so the field can take focus even if it was
            // not focusable before.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // Places the cursor after the existing text.
            editText.setSelection(editText.getText().length());
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0);
            // Returning false leaves the event unconsumed, so the EditText's own touch handling
            // still runs.
            return false;
        }
    }
}
