/*
 * Edits the user's personal signature. The field starts with the value held by AccountManager, a
 * counter shows the room left, and the right title text sends the new text to the server. Length
 * is weighted by countWeightedLength, where characters above code point 255 count double, and a
 * limit of 30 units is enforced while typing. A successful save returns result code 153 to the
 * caller that opened the screen with request code 152, and only then is AccountManager updated.
 */
package com.norleria.butler.butler.mine.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;
import com.norleria.butler.common.utils.ToastUtils;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PersonalSignActivity extends BaseActivity {

    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackarrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.ed_num)
    TextView edNum;
    @BindView(R.id.personal_sign_et)
    EditText personalSignEt;

    /**
     * Text reported by the latest beforeTextChanged call; afterTextChanged measures it for the
     * counter and for the limit check.
     */
    private CharSequence previousText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_sign;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitleBar();
        loadSignature();
        initTextWatcher();
    }

    private void loadSignature() {
        String signature = AccountManager.getInstance().getSignature();
        personalSignEt.setText(signature);
        // The counter shows half the remaining units, using integer division: "abc" weighs 3,
        // giving (30 - 3) / 2 = 13, and an empty signature gives 15.
        edNum.setText((30 - countWeightedLength(signature)) / 2 + "");
        // Places the cursor after the loaded text.
        personalSignEt.setSelection(personalSignEt.getText().length());
    }

    private void initTextWatcher() {
        personalSignEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int selStart = personalSignEt.getSelectionStart();
                int selEnd = personalSignEt.getSelectionEnd();
                // For example, two ideographs weigh 4, so the counter shows (30 - 4) / 2 = 13.
                int edNums = 30 - countWeightedLength(previousText.toString());
                edNum.setText((edNums / 2) + "");
                // Over the limit, the text from one before the selection start up to the selection
                // end is deleted; with no selection, that is the single character before the
                // cursor. setText then redraws the text, and the cursor moves to the end.
                if (countWeightedLength(previousText.toString()) > 30) {
                    int num = selStart - 1;
                    editable.delete(num, selEnd);
                    personalSignEt.setText(editable);
                    personalSignEt.setSelection(personalSignEt.getText().length());
                }
            }
        });
    }

    private void initTitleBar() {
        titleBarName.setText("个性签名");
        titleBarRightTxt.setVisibility(View.VISIBLE);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalSignActivity.class);
        ((Activity) context).startActivityForResult(starter, 152);
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick(){
        finish();
    }

    @OnClick(R.id.title_bar_right_txt)
    public void httpPersonalSign(){
        updateSignature(personalSignEt.getText().toString());
    }
    /**
     * 更改个性签名
     * @param signature 更改后的个性签名
     */
    public void updateSignature(final String signature) {
        String encodedSignature;
        try {
            // Encoding keeps spaces, ampersands and non-ASCII characters from breaking the query
            // string; if UTF-8 were unavailable, the raw text is sent instead.
            encodedSignature = URLEncoder.encode(signature, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedSignature = signature;
        }
        HttpFacade.request(ApiUrls.housekeeperUrl() + "user/sign-info?id="+AccountManager.getInstance().getButlerUserId()+"&signature="+encodedSignature
                , (JSONObject) null, BasePostResultBean.class
                , new BaseHttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        BasePostResultBean resultBean = (BasePostResultBean) response;
                        if (resultBean.apistatus == 1) {
                            if (resultBean.result.isSuccess) {
                                // The result is set before finish so the caller receives 153; the
                                // toast and the AccountManager update still run after finish is
                                // requested.
                                setResult(153);
                                finish();

                                ToastUtils.showText("修改成功");
                                AccountManager.getInstance().setSignature(signature);
                            } else {
                                // Shows the server's own error text when the request got through
                                // but the change was refused.
                                ToastUtils.showText(resultBean.result.error_zh_CN);
                            }
                        } else {
                            ToastUtils.showText("修改失败");
                        }

                    }
                });
    }
    /**
     * 获取字符串的长度，对于双字节字符计两个字符长度，对于单字节字符计一个字符。
     */
    public int countWeightedLength(String value) {
        // Steps over char indices, so a character outside the Basic Multilingual Plane is visited
        // twice, as high and low surrogate, and counts 4. For example, "a中" gives 1 + 2 = 3; null
        // or empty input returns 0.
        int count = 0;
        if (value != null && value.length() >= 1) {
            for (int i = 0; i < value.length(); i++) {
                int temp = Character.codePointAt(value, i);
                if (temp >= 0 && temp <= 255) {
                    count += 1;
                } else {
                    count += 2;
                }
            }
        }
        return count;
    }
}
