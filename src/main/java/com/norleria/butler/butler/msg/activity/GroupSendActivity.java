/*
 * Composes one text message and sends it to each contact in a recipient list passed in by open().
 * Each keystroke in the emoji input is copied into a preview view and recolours the send button.
 * Sending reads the preview, not the input. The recipient list can be edited in
 * ManageMassActivity, and a result with code 1 replaces the list and redraws the names and count.
 * After a send, a stored group-send limit is reduced by one and the app returns to MainActivity.
 */
package com.norleria.butler.butler.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.msg.controller.GroupSendController;
import com.norleria.butler.butler.msg.fragment.EmojiFragment;
import com.norleria.butler.butler.msg.view.EmojiEditText;
import com.norleria.butler.butler.msg.view.EmojiTextView;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupSendActivity extends BaseActivity {

    /**
     * Extra key for an ArrayList of Parcelable ContactVosBean recipients.
     */
    public static final String GROUP_SEND_ID = "data://group_send_id";
    /**
     * Request code for ManageMassActivity. onActivityResult checks only the result code, not this
     * value.
     */
    public static final int REQUEST_CODE = 4;

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.group_editText)
    EmojiEditText groupEditText;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.emoji_container)
    FrameLayout emojiContainer;
    @BindView(R.id.group_contact)
    TextView groupContact;
    @BindView(R.id.chat_group_content)
    EmojiTextView chatGroupContent;
    @BindView(R.id.group_count)
    TextView groupCount;

    private LoadingDialog dialog = null;
    private EmojiFragment emojiFragment = null;
    private GroupSendController controller = null;
    private ArrayList<ContactVosBean> listContacts = null;

    /**
     * The empty body replaces the BaseActivity behaviour for this screen.
     */
    @Override
    public void initStatusBarStyle() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_send;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initParam runs first because initView calls bindView, which reads listContacts.
        initParam();
        initTitle();
        initEmojiView();
        initEditInput();
        initView();
    }

    private void initParam() {
        Intent intent = getIntent();
        listContacts = intent.getParcelableArrayListExtra(GROUP_SEND_ID);
    }

    private void initTitle() {
        titleBarName.setText("群发");
    }

    private void initView() {
        dialog = new LoadingDialog(this);
        controller = new GroupSendController(this);

        // With a null or empty list, the contact and count labels keep their layout values.
        if (listContacts != null && listContacts.size() > 0) {
            bindView();
        }
    }

    public EmojiEditText getEmojiEditText() {
        return groupEditText;
    }

    private void initEmojiView() {
        emojiFragment = new EmojiFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.emoji_container, emojiFragment).commit();
    }

    private void initEditInput() {
        groupEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Grey when empty, red otherwise. The button is enabled either way, so empty input
                // is only rejected by checkInput when it is tapped.
                btnSend.setBackgroundResource(TextUtils.isEmpty(content) ? R.drawable.btn_gray : R.drawable.btn_red);
                // The preview is the source sendClick reads from.
                chatGroupContent.setText(content);
                btnSend.setEnabled(true);
            }
        });
    }

    private boolean checkInput() {
        String content = chatGroupContent.getText().toString().trim();
        // Whitespace-only text trims to empty. It disables and greys the button, shows a toast and
        // returns false.
        if (TextUtils.isEmpty(content)) {
            btnSend.setEnabled(false);
            btnSend.setBackgroundResource(R.drawable.btn_gray);
            ToastUtils.showText("发送不能为空...");
            return false;
        } else {
            btnSend.setEnabled(true);
            btnSend.setBackgroundResource(R.drawable.btn_red);
            return true;
        }
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.btn_emoji)
    public void emojiClick() {
        // Hides the keyboard before toggling the emoji panel so the two do not appear together.
        KeyboardUtils.hideKeyboardForView(getCurrentFocus());
        emojiContainer.setVisibility((emojiContainer.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.group_user_view)
    public void manageUserClick() {
        Intent intent = new Intent(this, ManageMassActivity.class);
        // The current list is passed as is, and ManageMassActivity returns its edited copy in the
        // same extra key.
        intent.putParcelableArrayListExtra(ManageMassActivity.GROUP_CONTACTS, listContacts);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.btn_send)
    public void sendClick() {
        if (!checkInput())
            return;

        String content = chatGroupContent.getText().toString().trim();
        dialog.setMessage("正在发送");
        dialog.show();
        // One sendTextConversation call per contact, each with the same trimmed content.
        for (ContactVosBean contactVosBean : listContacts) {
            controller.sendTextConversation(contactVosBean, content);
        }
        // The dialog is dismissed as soon as the loop returns.
        dialog.dismiss();

        // 群发消息减1
        int groupSendLimit = SettingManager.getInstance().getGroupSendLimit();
        // The limit drops by one for each send, whatever the number of recipients. For example, a
        // stored 5 becomes 4, and there is no floor here.
        groupSendLimit--;
        SettingManager.getInstance().saveGroupSendLimit(groupSendLimit);

        MainActivity.start(this, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, such as when ManageMassActivity closes without a result intent, keeps the old
        // list.
        if (data == null) {
            return;
        }
        // Result code 1 matches what ManageMassActivity.back() sets.
        if (resultCode == 1) {
            listContacts = data.getParcelableArrayListExtra(ManageMassActivity.GROUP_CONTACTS);
            bindView();
        }
    }

    /**
     * 绑定数据
     */
    private void bindView() {
        // Names are joined by a separator. For example, contacts A and B show "A、B" with a
        // count of 2.
        String contacts = "";
        for (ContactVosBean contactVosBean : listContacts)
            contacts = contacts + contactVosBean.nickName + "、";
        // Removes the trailing separator. An empty list gives an empty label and a count of "0".
        if (!contacts.isEmpty())
            contacts = contacts.substring(0, contacts.length() - 1);
        groupContact.setText(contacts);
        // The "" + prefix makes a String, because setText with a bare int would be treated as a
        // resource id.
        groupCount.setText("" + listContacts.size());
    }

    public static void open(List<ContactVosBean> list, Context context) {
        Intent intent = new Intent(context, GroupSendActivity.class);
        // The cast only succeeds when the caller's list really is an ArrayList.
        intent.putParcelableArrayListExtra(GROUP_SEND_ID, (ArrayList<? extends Parcelable>) list);
        context.startActivity(intent);
    }
}
