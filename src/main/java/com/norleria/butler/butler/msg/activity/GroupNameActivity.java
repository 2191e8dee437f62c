/*
 * Lets the user rename one group chat and hands the new name back to the screen that opened it.
 * open() starts this screen for a result with the group id and current name. initParam stores
 * them, and the current name is shown as the input's hint. Tapping the right-hand title text sends
 * the trimmed input through GroupHttpManager. When the callback's onCancel gets a reply whose
 * parsed result name is non-null, the screen sets result code 8 with that name and closes.
 */
package com.norleria.butler.butler.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.msg.bean.GroupNameBean;
import com.norleria.butler.butler.msg.controller.GroupHttpManager;
import com.norleria.butler.common.http.core.EmptyHttpCallback;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.ToastUtils;

public class GroupNameActivity extends BaseActivity {

    /**
     * Intent extra keys: open() writes them and initParam reads them back into gid and gName.
     */
    public static final String GROUP_GID = "data://group_gid";
    public static final String GROUP_GNAME = "data://group_gname";
    /**
     * Request code that open() passes to startActivityForResult. The caller sees it again with
     * result code 8 once a rename succeeds.
     */
    public static final int GROUP_GNAME_CODE = 3;
    private String gid;
    private String gName;

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.group_name)
    EditText groupName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat_name;
    }

    @Override
    protected void initData() {

    }

    /**
     * initParam must run before initView because the hint is built from gName.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initParam();

        initTitle();

        initView();
    }

    private void initParam() {
        Intent intent = getIntent();
        gid = intent.getStringExtra(GROUP_GID);
        gName = intent.getStringExtra(GROUP_GNAME);
    }

    private void initTitle() {
        titleBarName.setText("群聊名称");
        titleBarRightTxt.setVisibility(View.VISIBLE);
        titleBarRightTxt.setText("完成");
    }

    private void initView() {
        // The name goes into the hint, not the text, so the field starts empty and tapping done
        // without typing only shows a toast. A null or empty gName shows "未命名" instead.
        groupName.setHint(TextUtils.isEmpty(gName) ? "未命名" : gName);
    }


    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.title_bar_right_txt)
    public void saveClick() {
        changeGroupName();
    }

    /**
     * 群聊改名
     */
    private void changeGroupName() {
        String txtName = groupName.getText().toString().trim();
        if (TextUtils.isEmpty(txtName)) {
            ToastUtils.showShortText("请输入群聊名称");
            return;
        }
        // The trimmed text is sent exactly as typed. An empty string is not sent.
        GroupHttpManager.getInstance().changeGroupName(this, gid, txtName, new EmptyHttpCallback() {
            @Override
            public void onCancel(Object object) {
                super.onCancel(object);
                // A null object leaves the screen open with no message.
                if (object != null) {
                    GroupNameBean groupNameBean = JsonUtils.fromJson(object.toString(), GroupNameBean.class);
                    // If the parsed result has a null name, nothing is returned and the screen
                    // stays open.
                    String name = groupNameBean.result.name;
                    if (name != null) {
                        Intent intent = new Intent();
                        intent.putExtra("BUNDLE_GROUP_NAME", name);
                        // The caller must read result code 8 and the "BUNDLE_GROUP_NAME" extra.
                        // Neither value is the request code or one of the extra keys above.
                        GroupNameActivity.this.setResult(8, intent);
                        GroupNameActivity.this.finish();
                    }
                }
            }

            @Override
            public void onError(Object object) {
                super.onError(object);
                // Shows the error object's own text as the toast.
                ToastUtils.showShortText(object.toString());
            }
        });
    }

    /**
     * Takes an Activity rather than a Context because startActivityForResult is called on it.
     */
    public static void open(Activity context, String gid, String gName) {
        Intent intent = new Intent(context, GroupNameActivity.class);
        intent.putExtra(GROUP_GID, gid);
        intent.putExtra(GROUP_GNAME, gName);
        context.startActivityForResult(intent, GROUP_GNAME_CODE);
    }
}
