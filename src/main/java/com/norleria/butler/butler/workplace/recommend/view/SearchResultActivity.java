/*
 * Shows search results for a query passed in by the start method. The results come from a
 * RecommendBaseFragment whose first argument depends on the search type. initView fills the search
 * box, adds the fragment, and makes any touch on the box close the screen. The cancel button hides
 * the keyboard and closes it as well.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.view.fragment.RecommendBaseFragment;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.widget.CleanEditText;

/**
 * 搜索结果
 */

public class SearchResultActivity extends BaseActivity{
    private String searchContent;
    private String searchType;
    private RecommendGoodParamBean recommendParam;
    private Bundle extraBundle;

    @BindView(R.id.edt_search_result)
    CleanEditText searchResultEdit;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.activity_bonus_order_detail)
    LinearLayout activityBonusOrderDetail;

    /**
     * The extra keys written here are the same ones initView reads back, and the bundle may carry
     * the recommendation parameter.
     */
    public static void start(Context context, String searchContent, String searchType, Bundle extraBundle) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("searchContent", searchContent);
        intent.putExtra("type", searchType);
        intent.putExtra("bundle", extraBundle);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        extraBundle = getIntent().getBundleExtra("bundle");
        // The recommendation parameter is optional, and recommendParam stays null when it is
        // absent.
        if(extraBundle != null && extraBundle.containsKey("param://recommend_param")){
            recommendParam = extraBundle.getParcelable("param://recommend_param");
        }
        // The results fragment is added only when both the query and the type are present.
        // Otherwise the screen shows an empty search box.
        if (getIntent().hasExtra("searchContent") && getIntent().hasExtra("type")) {
            searchContent = getIntent().getStringExtra("searchContent");
            searchType = getIntent().getStringExtra("type");
            searchResultEdit.setText(searchContent);
            // Places the cursor after the last character of the query.
            searchResultEdit.setSelection(searchContent.length());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            RecommendBaseFragment fragment;
            // The type "product_tag" builds the fragment with 153, and every other type builds it
            // with 152.
            if (searchType.equals("product_tag")){
                fragment = RecommendBaseFragment.newInstance(153,recommendParam);
            }else {
                fragment = RecommendBaseFragment.newInstance(152,recommendParam);
            }
            // The fragment is added with an empty tag into the result_fl container.
            transaction.add(R.id.result_fl,fragment,"");
            transaction.commit();
            // The keyword is handed to the fragment instance directly, after the transaction has
            // been queued.
            fragment.setSearchKeyword(searchContent);
        }
        searchResultEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the search box closes this screen. Returning false leaves the touch
                // event unconsumed.
                finish();
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.cancel_tv)
    public void cancelOnClick() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

}
