/*
 * Shows paged balance flows for one account, filtered to all, income or expense, with a title
 * chosen from the detail type passed in the bundle. Requests go through the presenter's queryBills
 * with accountId, the current type, and pageSize and pageNum as strings; results come back through
 * changeListViewData. onResume and every filter tap reset to page 1. Stopping a scroll at the
 * bottom asks for the next page only when the last batch filled a whole page. pageNum, type and
 * flowSize are shared by the click, scroll and callback paths, so each request path sets them
 * before calling queryBills.
 */
package com.evdetra.sdk.act.fragment.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.R;
import com.evdetra.sdk.act.adapter.BalanceDetailAdapter;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.model.ResultFlows;
import com.evdetra.sdk.presenter.IBalanceDetailPresenter;
import com.evdetra.sdk.presenter.impl.BalanceDetaillPresenterImpl;
import com.evdetra.sdk.presenter.iview.IBalanceDetailView;
import com.evdetra.sdk.utils.event.ClassEvent;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailFragment extends BaseFragment<BalanceDetaillPresenterImpl> implements AbsListView.OnScrollListener,IBalanceDetailView {
    private LinearLayout ll_head;
    private LinearLayout ll_head_title;
    private RelativeLayout head_back_relative;
    private TextView head_title;
    private ImageView head_title_icon;
    private LinearLayout ll_select_layout;
    private RelativeLayout rl_all_money;
    private RelativeLayout rl_income;
    private RelativeLayout rl_expend;
    private ImageView iv_all_money_check;
    private ImageView iv_income_check;
    private ImageView iv_expend_check;
    private ListView balance_detail_lv;
    private BalanceDetailAdapter adapter;
    /**
     * Set by onScroll when the last row is on screen; read when scrolling stops.
     */
    private boolean isBottom;
    private String accountId;//查询流水的账户ID
    IBalanceDetailPresenter balanceDetailPresenter;
    /**
     * Size of the most recent batch; a value equal to pageSize means another page may exist.
     */
    private int flowSize;
    /**
     * True while the filter panel is hidden, so the next title tap opens it.
     */
    private boolean layoutVieible = true;
    private int pageSize = 20;//每次加载数据默认20条
    private int pageNum = 1;//默认加载第一页
    private String typeIncome  = "1";//收入
    private String typeExpend  = "2";//支出
    private String type = "";//列表全部交易
    List<ResultFlows.Flow> list;
    private String typeDetail;//1可用余额明细，其他为冻结余额明细

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        // setPresenter hands out this instance, so it is null until this hook has run.
        balanceDetailPresenter = new BalanceDetaillPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return balanceDetailPresenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_balance_detail_fragment;
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
        customFinish();
    }

    /**
     * The adapter is bound to an empty list here; rows arrive later through changeListViewData.
     */
    @Override
    public void initView() {
        ll_head = currentView.findViewById(R.id.ll_head);
        ll_head_title = currentView.findViewById(R.id.ll_head_title);
        head_back_relative = currentView.findViewById(R.id.head_back_relative);
        head_title = currentView.findViewById(R.id.head_title);
        head_title_icon = currentView.findViewById(R.id.head_title_icon);
        ll_select_layout = currentView.findViewById(R.id.ll_select_layout);
        rl_all_money = currentView.findViewById(R.id.rl_all_money);
        rl_income = currentView.findViewById(R.id.rl_income);
        rl_expend = currentView.findViewById(R.id.rl_expend);
        iv_all_money_check = currentView.findViewById(R.id.iv_all_money_check);
        iv_income_check = currentView.findViewById(R.id.iv_income_check);
        iv_expend_check = currentView.findViewById(R.id.iv_expend_check);
        balance_detail_lv = currentView.findViewById(R.id.balance_detail_lv);
        list = new ArrayList<ResultFlows.Flow>();
        adapter = new BalanceDetailAdapter(getContext(),list);
        balance_detail_lv.setAdapter(adapter);
    }

    /**
     * typeDetail must already have been set by updateIntent; "1" gives the available-balance
     * title, and any other value gives the frozen-balance title.
     */
    @Override
    public void initData() {
        if(typeDetail.equals("1")){
            head_title.setText("可用余额明细");
        }else{
            head_title.setText("冻结余额明细");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page with the active filter type every time the fragment resumes.
        pageNum = 1;
        balanceDetailPresenter.queryBills(accountId,type,pageSize+"",pageNum+"");
    }

    @Override
    public void initListener() {
        super.initListener();
        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackMethod();
            }
        });
        // Toggles the filter panel and its arrow icon, flipping layoutVieible on each tap.
        ll_head_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(layoutVieible){
                    head_title_icon.setImageResource(R.drawable.evdetra_icon_triangle_up);
                    ll_select_layout.setVisibility(View.VISIBLE);
                    layoutVieible = false;
                }else {
                    head_title_icon.setImageResource(R.drawable.evdetra_icon_triangle_down);
                    ll_select_layout.setVisibility(View.GONE);
                    layoutVieible = true;
                }
            }
        });
        // Each filter tap clears every check mark, marks its own, closes the panel, resets to page
        // 1 and queries with its type; an empty type requests all flows.
        rl_all_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedGone();
                iv_all_money_check.setVisibility(View.VISIBLE);
                ll_select_layout.setVisibility(View.GONE);
                head_title_icon.setImageResource(R.drawable.evdetra_icon_triangle_down);
                type = "";
                pageNum = 1;
                layoutVieible = true;
                balanceDetailPresenter.queryBills(accountId,type,pageSize+"",pageNum+"");
            }
        });
        rl_income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedGone();
                iv_income_check.setVisibility(View.VISIBLE);
                ll_select_layout.setVisibility(View.GONE);
                head_title_icon.setImageResource(R.drawable.evdetra_icon_triangle_down);
                type = typeIncome;
                pageNum = 1;
                layoutVieible = true;
                balanceDetailPresenter.queryBills(accountId,type,pageSize+"",pageNum+"");
            }
        });
        rl_expend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedGone();
                iv_expend_check.setVisibility(View.VISIBLE);
                ll_select_layout.setVisibility(View.GONE);
                head_title_icon.setImageResource(R.drawable.evdetra_icon_triangle_down);
                type = typeExpend;
                pageNum = 1;
                layoutVieible = true;
                balanceDetailPresenter.queryBills(accountId,type,pageSize+"",pageNum+"");
            }
        });
        balance_detail_lv.setOnScrollListener(this);
    }

    /**
     * Hides all three filter marks so that only the tapped one is shown afterward.
     */
    public void checkedGone(){
        iv_all_money_check.setVisibility(View.GONE);
        iv_income_check.setVisibility(View.GONE);
        iv_expend_check.setVisibility(View.GONE);
    }

    /**
     * Records the batch size for paging, then passes page 1 to adapter.add and later pages to
     * adapter.updateData.
     */
    @Override
    public void changeListViewData(List<ResultFlows.Flow> flows) {
        flowSize = flows.size();
        if(pageNum == 1){
            adapter.add(flows);
        }else {
            adapter.updateData(flows);
        }
    }

    /**
     * The bundle supplies accountId and typeDetail; a null bundle leaves both unchanged.
     */
    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if(bundle != null){
            accountId = bundle.getString("accountId");
            typeDetail = bundle.getString("typeDetail");
        }
    }

    /**
     * Loads the next page only after scrolling stops at the bottom with a full last batch: after
     * 20 rows, pageNum goes from 1 to 2; a batch of 7 stops paging.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if(isBottom && scrollState == SCROLL_STATE_IDLE){
            if(flowSize == pageSize){
                pageNum ++ ;
                balanceDetailPresenter.queryBills(accountId,type,pageSize+"",pageNum+"");
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first 15 plus visible 5 equals a total of 20, so the last row is visible;
        // an empty list gives 0 == 0, but a flowSize of 0 then blocks any request.
        int lastVisibleItem = firstVisibleItem + visibleItemCount;
        if(lastVisibleItem == totalItemCount){
            isBottom = true;
        }else {
            isBottom = false;
        }
    }

    /**
     * Passes refresh events on to the presenter after the base class has handled them.
     */
    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        balanceDetailPresenter.onRefresh(event);
    }
}
