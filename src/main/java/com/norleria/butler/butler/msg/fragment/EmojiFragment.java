/*
 * Emoji picker that lays out every emoji name from EmojiParseUtils as pages of seven-column grids
 * inside a ViewPager, with an indicator marking the current page. onAttach takes the target
 * EditText from the host activity. On lazy load, init sizes the cells, builds the pages and then
 * wires the indicator, which needs the page count and height. Tapping a cell inserts that emoji's
 * name at the cursor, or, for the last cell, sends a backspace.
 */
package com.norleria.butler.butler.msg.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.butler.msg.activity.ChatActivity;
import com.norleria.butler.butler.msg.activity.GroupChatActivity;
import com.norleria.butler.butler.msg.activity.GroupSendActivity;
import com.norleria.butler.butler.msg.adapter.EmojiGridAdapter;
import com.norleria.butler.butler.msg.adapter.EmojiPagerAdapter;
import com.norleria.butler.butler.msg.utils.EmojiParseUtils;
import com.norleria.butler.butler.msg.utils.EmojiUtils;
import com.norleria.butler.butler.msg.utils.SimpleViewPagerListener;
import com.norleria.butler.butler.msg.view.IndicatorView;
import com.norleria.butler.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @desc 表情Fragment
 */

public class EmojiFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;

    private EmojiPagerAdapter pagerAdapter = null;
    /**
     * Stays null when the host is none of the three chat activities; taps then change nothing.
     */
    private EditText mEditText;

    private List<GridView> eViews = new ArrayList<>();   // 表情布局集合
    private List<String> eNames = new ArrayList<>();    // 名字
    private int screenWidth, spacing, itemWidth, gridViewH;  // 屏幕宽度 间隙 item宽度 GridView高度
    /**
     * Starts at 0 to match the pager's first page, so the first page change moves the indicator
     * from page 0.
     */
    private int prePagerPosition = 0;                // 前一个的位置

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gragment_chat_emoji;
    }

    @Override
    public void onAttach(@SuppressWarnings("deprecation") Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ChatActivity) {
            mEditText = ((ChatActivity) activity).getEmojiEditText();
        } else if (activity instanceof GroupSendActivity) {
            mEditText = ((GroupSendActivity) activity).getEmojiEditText();
        } else if (activity instanceof GroupChatActivity) {
            mEditText = ((GroupChatActivity) activity).getEmojiEditText();
        }
    }

    private void init() {
        initParam();
        initEmojiView();
        initIndicator(screenWidth, gridViewH, eViews);
    }

    // 初始化参数
    private void initParam() {
        screenWidth = DisplayUtils.getScreenWidth();
        spacing = DisplayUtils.dpToPx(10f);
        // Seven items share the width with eight gaps: both edges plus six between. Example: a
        // 1080 px screen with 30 px spacing gives itemWidth (1080 - 240) / 7 = 120 and gridViewH
        // 120 * 3 + 90 = 450.
        itemWidth = (screenWidth - spacing * 8) / 7;
        gridViewH = itemWidth * 3 + spacing * 3;
    }

    // 初始化表情GridView
    private void initEmojiView() {
        Set<String> set = EmojiParseUtils.getEmojiMap().keySet();
        Iterator<String> iterator = set.iterator();

        // Names are taken in the key set's iteration order and cut into pages of 20. After each
        // full page a fresh list is started, so later names go into a separate list.
        while (iterator.hasNext()) {
            eNames.add(iterator.next());
            if (eNames.size() == 20) {
                GridView gridView = initEmotionGridView(eNames, screenWidth, spacing, itemWidth, gridViewH);
                eViews.add(gridView);
                eNames = new ArrayList<>();
            }
        }

        // 不足20个时
        if (eNames.size() > 0 && eNames.size() < 20) {
            for (int i = eNames.size(); i < 20; i++) {
                eNames.add("");
            }
            GridView gridView = initEmotionGridView(eNames, screenWidth, spacing, itemWidth, gridViewH);
            eViews.add(gridView);
        }
        pagerAdapter = new EmojiPagerAdapter(eViews);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initIndicator(int screenWidth, int gridViewH, final List<GridView> eViews) {
        indicatorView.initIndicator(eViews.size());
        // The pager gets the same width and height as each grid.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, gridViewH);

        viewPager.setLayoutParams(params);
        viewPager.addOnPageChangeListener(new SimpleViewPagerListener() {
            @Override
            public void onPageSelected(int position) {
                // Passes the old and new page so the indicator can move its highlight, then stores
                // the new page for the next change.
                indicatorView.indicatorView(prePagerPosition, position);
                prePagerPosition = position;
            }
        });
    }

    /**
     * 加载表情
     */
    private GridView initEmotionGridView(List<String> mySmileyList,
                                         int screenWidth, int spacing, int itemWidth, int gridViewH) {
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(7);
        gridView.setPadding(spacing, spacing, spacing, spacing);
        gridView.setHorizontalSpacing(spacing);
        // Half the horizontal gap matches the spacing * 3 term in gridViewH: two padding edges
        // plus two half gaps between three rows.
        gridView.setVerticalSpacing(spacing / 2);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth,
                gridViewH));
        gridView.setAdapter(new EmojiGridAdapter(getActivity(), mySmileyList,
                itemWidth));
        gridView.setOnItemClickListener(getOnItemClickListener(getActivity()));

        return gridView;
    }

    /**
     * 获取被点击表情
     */
    public AdapterView.OnItemClickListener getOnItemClickListener(final Context context) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmojiGridAdapter) {
                    EmojiGridAdapter ada = (EmojiGridAdapter) adapter;
                    // 点击最后一个按钮时，当作删除键处理
                    if (position == (ada.getCount() - 1)) {
                        if (mEditText != null) {
                            // A synthetic DEL key-down makes the EditText delete as if the key
                            // were typed.
                            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        }
                    } else {
                        // 将表情名插入到光标位置
                        String res = ada.getItem(position);
                        if (mEditText != null) {
                            int start = mEditText.getSelectionStart();
                            StringBuilder sb = new StringBuilder(mEditText.getText().toString());
                            sb.insert(start, res);
                            // The whole text, not only the new name, is passed through EmojiUtils
                            // before being set back.
                            mEditText.setText(EmojiUtils.getInstance().getEmotionContent(context,
                                    mEditText, sb.toString()));
                            // Example: text "ab", cursor at 1 and a name of length 4 give "a" +
                            // name + "b", with the cursor at 1 + 4 = 5, just after the name. A
                            // blank padding cell inserts nothing and leaves the cursor where it
                            // was.
                            mEditText.setSelection(start + res.length());
                        }
                    }
                }
            }
        };
    }
}
