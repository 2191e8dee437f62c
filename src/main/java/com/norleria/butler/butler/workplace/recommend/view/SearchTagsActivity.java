/*
 * Lets the user pick or type a search tag, keeps a per-type history of used tags as clickable
 * chips, and opens SearchResultActivity for the chosen tag. initView reads the "type" and "bundle"
 * extras, builds the presenter with that type, draws the saved history into the FlowLayout,
 * prepares the suggestion popup and asks the presenter for tags. Typed text goes to the
 * presenter's searchTags, and its results arrive in onTagsLoaded, which fills the popup list.
 * Picking a suggestion or confirming from the keyboard runs addTag and starts the result screen,
 * and onDestroy saves the chips left in the FlowLayout back under searchType.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendSelectContract;
import com.norleria.butler.butler.workplace.recommend.presenter.ImageWordPresenter;
import com.norleria.butler.butler.workplace.recommend.widget.DimPopupWindow;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.tabview.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchTagsActivity extends BaseActivity implements RecommendSelectContract.ImageWordViewContract {

    @BindView(R.id.edt_search_contacts)
    CleanEditText edtSearchContacts;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    /**
     * Suggestion popup anchored at the search box; its list shows searchResults through adapter,
     * and initPopup builds all three together.
     */
    private DimPopupWindow popupWindow;
    private ArrayAdapter<String> adapter;
    private ArrayList<String> searchResults;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    /**
     * Only used inside initTagViews, to collect the history chips before they are added to
     * flowLayout.
     */
    private ArrayList<LinearLayout> tagLayouts;
    /**
     * In-memory history for the current type; addTag checks it for duplicates and
     * deleteImageViewOnClick empties it. It stays null until initTagViews runs, and addTag returns
     * early while it is null.
     */
    private List<String> tags;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.search_empty_tv)
    TextView searchEmptyTv;
    @BindView(R.id.activity_bonus_order_detail)
    LinearLayout activityBonusOrderDetail;

    @BindView(R.id.search_rl_bg)
    RelativeLayout searchRlBg;
    /**
     * Key for both the presenter and the stored history; it stays null when the intent has no
     * "type" extra.
     */
    private String searchType;
    private RecommendSelectContract.ImageWordPresenterContract presenter;
    /**
     * The intent's "bundle" extra, passed unchanged to every SearchResultActivity.start call.
     */
    private Bundle extraBundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_product_tag_layout;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        readIntent();

        presenter = new ImageWordPresenter(this, searchType);

        // readIntent must run first because the presenter and initTagViews both use searchType,
        // and initPopup must run before loadTags because onTagsLoaded writes to searchResults,
        // adapter and popupWindow.
        initTagViews();
        initPopup();
        loadTags();
    }

    private void loadTags() {
        // Only the "service_tag" type changes the hint, and the null check covers intents sent
        // without a type.
        if (null != searchType)if (searchType.equals("service_tag")) {
            edtSearchContacts.setHint("请输入服务名称");
        }
        presenter.loadTags();
    }

    @Override
    public void onTagsLoaded(List<String> dataList) {
        searchResults.clear();
        searchResults.addAll(dataList);
        adapter.notifyDataSetChanged();
        popupWindow.show(edtSearchContacts, 0, 0);
    }

    @Override
    public void onTagsReset() {
        if(popupWindow.isShowing()) {
            popupWindow.dismissPopup();
        }
    }

    private void initPopup() {
        popupWindow = new DimPopupWindow.Builder(this)
                .setLayoutRes(R.layout.pop_search)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDimAlpha(1.0f)
                .build();
        ListView searchListLv = (ListView) popupWindow.findViewById(R.id.search_list_lv);
        searchResults = new ArrayList<>();
        // The adapter keeps a reference to searchResults, so the clear and addAll in onTagsLoaded
        // show up after notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, searchResults);
        searchListLv.setAdapter(adapter);
        searchListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 添加标签
                addTag(searchResults.get(i));
                // Switches to the non-empty state that initTagViews uses when history exists:
                // empty hint hidden, delete button shown, white background.
                searchEmptyTv.setVisibility(View.GONE);
                deleteIv.setVisibility(View.VISIBLE);
                searchRlBg.setBackgroundColor(ResourceHelper.getColor(R.color.white));
                popupWindow.dismissPopup();
                // addTag clears the search box, which through afterTextChanged only dismisses the
                // popup and leaves searchResults untouched, so index i still points at the picked
                // tag.
                SearchResultActivity.start(SearchTagsActivity.this, searchResults.get(i), searchType, extraBundle);
            }
        });
    }

    private void readIntent() {
        if (getIntent().hasExtra("type")) {
            searchType = getIntent().getStringExtra("type");
        }
        extraBundle = getIntent().getBundleExtra("bundle");
    }

    private void initTagViews() {
        tagLayouts = new ArrayList<>();
        // Loads the stored history for this type; the list is used directly here and later by
        // addTag and deleteImageViewOnClick.
        tags = SettingManager.getInstance().getCurrentUserSp().getSearchTags(searchType);

        // With history the empty hint is hidden and the background is white; without it the delete
        // button is hidden and the color_common_bg_3f5 background is used.
        if (tags.size() > 0) {
            searchEmptyTv.setVisibility(View.GONE);
            searchRlBg.setBackgroundColor(ResourceHelper.getColor(R.color.white));
        } else {
            deleteIv.setVisibility(View.GONE);
            searchRlBg.setBackgroundColor(ResourceHelper.getColor(R.color.color_common_bg_3f5));
        }
        for (int i = 0; i < tags.size(); i++) {
            // Inflated with attachToRoot false so the chip gets FlowLayout's layout params but is
            // added later, in order.
            final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_tags_layout, flowLayout, false);
            TextView textView = (TextView) linearLayout.findViewById(R.id.test_tv);

            // This final copy is captured by the listener, so each chip opens results for its own
            // tag.
            final String tag = tags.get(i);
            textView.setText(tag);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchResultActivity.start(SearchTagsActivity.this, tag, searchType, extraBundle);
                }
            });
            tagLayouts.add(linearLayout);
        }

        for (int i = 0; i < tagLayouts.size(); i++) {
            // Chips are added in stored order; addTag instead inserts new chips at index 0, so the
            // newest appears first.
            flowLayout.addView(tagLayouts.get(i));
            flowLayout.requestLayout();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including on returning from the result screen, so the keyboard
        // reappears each time.
        showKeyboard();
    }
    @OnClick(R.id.cancel_tv)
    public void cancelOnClick() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    @OnClick(R.id.delete_iv)
    public void deleteImageViewOnClick() {
        // Clears the chips, the in-memory list and the stored history for this type, then switches
        // to the empty state that initTagViews uses when there is no history.
        flowLayout.removeAllViews();
        tags.clear();
        SettingManager.getInstance().getCurrentUserSp().clearSearchTags(searchType);
        searchEmptyTv.setVisibility(View.VISIBLE);
        deleteIv.setVisibility(View.GONE);
        searchRlBg.setBackgroundColor(ResourceHelper.getColor(R.color.color_common_bg_3f5));
    }

    @Override
    protected void initData() {
        bindSearchListeners();
    }


    private void bindSearchListeners() {
        edtSearchContacts.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) return;
                String newMobile = s.toString().substring(start, start + count);
                newMobile.equals("\n");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text hides the popup; any other text sends the whole
                // untrimmed string for suggestions after each change.
                if (s.toString().trim().isEmpty()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismissPopup();
                    }
                } else {
                    requestSuggestions(s.toString());
                }
            }
        });
        edtSearchContacts.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Confirms on the Next, Send or Done IME actions, or on a hardware Enter key-down;
                // event is null for plain IME actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Only an exactly empty box is rejected, returning false so default editor
                    // handling runs; a box holding "  " passes and is added as a tag.
                    if(edtSearchContacts.getText().toString().equals("")){
                        return false;
                    }
                    // Read before addTag, because addTag clears the box.
                    String content=edtSearchContacts.getText().toString();
                    addTag(content);
                    searchEmptyTv.setVisibility(View.GONE);
                    deleteIv.setVisibility(View.VISIBLE);
                    searchRlBg.setBackgroundColor(ResourceHelper.getColor(R.color.white));
                    SearchResultActivity.start(SearchTagsActivity.this, content, searchType, extraBundle);
                    return true;
                }
                return false;
            }
        });

        edtSearchContacts.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                // Logs each key event and returns false, so the edit text still handles the key
                // itself.
                Logger2.debugWithTag("xxx", (Object) ("onKey() called with: v = [" + v + "], keyCode = [" + keyCode + "], event = [" + event + "]"));
                return false;
            }
        });
    }

    /**
     * 按关键字查询标签
     *
     * @param content 关键字
     */
    private void requestSuggestions(String content) {
        // Results come back through onTagsLoaded.
        presenter.searchTags(content);
    }

    /**
     * 缓存标签
     */
    @Override
    protected void onDestroy() {
        // Saves the chips exactly as they sit in the FlowLayout, newest first, before stopping the
        // presenter and calling super.
        ArrayList<String> stringList = flowLayout.getStringList();
        SettingManager.getInstance().getCurrentUserSp().saveSearchTags(searchType, stringList);
        presenter.onPresenterStop();
        super.onDestroy();
    }



    public static void start(Context context, String searchType, RecommendGoodParamBean extraBundle) {
        Intent starter = new Intent(context, SearchTagsActivity.class);
        starter.putExtra("type", searchType);
        Bundle bundle = new Bundle();
        bundle.putParcelable("param://recommend_param", extraBundle);
        starter.putExtra("bundle", bundle);
        context.startActivity(starter);
    }

    private void addTag(final String tagString) {
        // Duplicates are ignored without reordering: with history [a, b], adding "a" returns and
        // leaves both chips where they are.
        if (tags == null || tags.contains(tagString)) return;
        tags.add(tagString);

        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.activity_tags_layout, flowLayout, false);
        final TextView textView = (TextView) linearLayout.findViewById(R.id.test_tv);
        textView.setText(tagString);
        // Index 0 puts the newest chip first.
        flowLayout.addView(linearLayout, 0);
        flowLayout.requestLayout();
        // Clearing the text triggers afterTextChanged with empty text, which dismisses the popup.
        edtSearchContacts.setText("");
        flowLayout.keepLines(7);

        // The text is read at click time, so the chip always opens results for the label it shows.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchResultActivity.start(SearchTagsActivity.this, textView.getText().toString(), searchType, extraBundle);
            }
        });
        searchEmptyTv.setVisibility(View.GONE);
        deleteIv.setVisibility(View.VISIBLE);

    }

    private void showKeyboard() {
        KeyboardUtils.showKeyboardDelayed(this, edtSearchContacts, 333);
    }

}
