/*
 * Shows the group-send recipient list with a swipe-to-delete action and returns the edited list.
 * The list arrives under GROUP_CONTACTS and feeds a ManageMassAdapter inside a SwipeMenuListView.
 * Swiping a row reveals one delete item, and tapping it removes that contact from the activity's
 * list and refreshes the adapter. Both the title back arrow and the system back go through back(),
 * which returns the list with result code 1 and closes.
 */
package com.norleria.butler.butler.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.msg.adapter.ManageMassAdapter;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.Logger2;
import com.yju.swipemenu.SwipeMenu;
import com.yju.swipemenu.SwipeMenuCreator;
import com.yju.swipemenu.SwipeMenuItem;
import com.yju.swipemenu.SwipeMenuListView;

import java.util.ArrayList;

public class ManageMassActivity extends BaseActivity {

    public static final String GROUP_CONTACTS = "data://group_contacts";
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.listView)
    SwipeMenuListView listView;

    private ManageMassAdapter adapter = null;
    private ArrayList<ContactVosBean> list = null;

    /**
     * Builds one 90dp "删除" item per row. It is the only menu item, so it arrives at index 0.
     */
    private SwipeMenuCreator creator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem item = new SwipeMenuItem(ManageMassActivity.this);
            item.setBackground(R.color.red);
            item.setWidth(DisplayUtils.dpToPx(90.0F));
            item.setTitle("删除");
            item.setTitleSize(18);
            item.setTitleColor(Color.WHITE);
            menu.addMenuItem(item);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_mass;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initParam();
        initTitle();
        initView();
    }

    private void initParam() {
        Intent intent = getIntent();
        list = intent.getParcelableArrayListExtra(GROUP_CONTACTS);
        // Logs the received list, including when the extra is absent and it is null.
        Logger2.debugWithTag("ManageMassActivity", (Object) ("ManageMassActivity list" + list));
    }

    private void initTitle() {
        titleBarName.setText("群发人员");
    }

    private void initView() {
        // The menu creator is set before the adapter so rows are built with their swipe menu.
        listView.setMenuCreator(creator);
        adapter = new ManageMassAdapter(this);
        adapter.setList(list);
        listView.setAdapter(adapter);

        initItemView();
    }

    private void initItemView() {
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // 点击删除
                if (index == 0) {
                    // position indexes the activity's list, which is the same one handed to the
                    // adapter.
                    ContactVosBean bean = list.get(position);
                    delItem(bean);
                }
                return false;
            }
        });
    }

    private void delItem(ContactVosBean bean) {
        // Removes by object, so a duplicate entry in the list loses only its first match.
        list.remove(bean);
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        back();
    }

    @Override
    public void onBackPressedSupport() {
        // back() sets the result before finishing, so the edited list still reaches the caller
        // when system back is pressed.
        back();
        super.onBackPressedSupport();
    }

    private void back() {
        Intent intent = new Intent();
        intent.putExtra(GROUP_CONTACTS, list);
        // Result code 1 is the value GroupSendActivity checks for. The extra holds the list after
        // any deletions.
        setResult(1, intent);
        finish();
    }

    /**
     * Starts the screen without a result request and without a list, so initParam reads null.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ManageMassActivity.class);
        context.startActivity(intent);
    }

}
