/*
 * Full-screen popup that lists communities to choose from. The constructor inflates and binds the
 * layout, sets the window flags and attaches an adapter over a list the popup owns.
 * updateCommunities refills that list in place, and tapping a row reports the item to the listener
 * and closes the popup. A tap on the parent layout also closes it, without reporting anything.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BasePopupWindow;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.butler.workplace.client.service.adapter.ExpressSelectCommunityAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressCommunityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小区 Popup
 */
public class ExpressSelectCommunityDialog extends BasePopupWindow {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private Context context;
    private ExpressSelectCommunityAdapter adapter;
    /**
     * This list is shared with the adapter by reference. It is cleared and refilled rather than
     * replaced, so the adapter always sees the current data.
     */
    private List<ExpressCommunityBean.ResultBean> communities;
    private OnCommunitySelectedListener listener;
    private ExpressCommunityBean.ResultBean selectedCommunity;

    public ExpressSelectCommunityDialog(Context context) {
        super(context);

        this.context = context;

        // init must run in the constructor, because rvList exists only after initWindow has
        // inflated and bound the layout.
        init();
    }

    private void init() {
        // initWindow has to come first: it binds rvList, which the next two steps use.
        initWindow();

        rvList.setLayoutManager(new LinearLayoutManager(context));

        initAdapter();
    }

    /**
     * The items are copied into the owned list, so later changes to the caller's list are not seen
     * until the next update.
     */
    public void updateCommunities(List<ExpressCommunityBean.ResultBean> communities, ExpressCommunityBean.ResultBean selectedCommunity) {
        this.selectedCommunity = selectedCommunity;
        // Passing null for communities throws from addAll, and by then the old items have already
        // been cleared.
        this.communities.clear();
        this.communities.addAll(communities);
        adapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        communities = new ArrayList<>();
        adapter = new ExpressSelectCommunityAdapter(communities);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.RecyclerItemClickListener<ExpressCommunityBean.ResultBean>() {
            @Override
            public void onItemClick(View v, int viewType, ExpressCommunityBean.ResultBean item, int position) {
                if (listener != null) {
                    listener.onCommunitySelected(item);
                }
                // The popup closes after any row tap, whether or not a listener is set.
                dismiss();
            }
        });
        rvList.setAdapter(adapter);
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setOnCommunitySelectedListener(OnCommunitySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化弹出窗口
     */
    private void initWindow() {
        // The view is inflated with no parent and bound before setContentView, so rvList and the
        // rl_parent click are ready. Setting focusable and outside-touchable together with a
        // background lets the back key and outside taps close the popup.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_express_select_community, null);
        // 绑定视图
        ButterKnife.bind(this, view);
        // 设置内容view
        setContentView(view);
        // 设置弹出窗口的宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口的高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口可获得焦点
        setFocusable(true);
        // 使弹出窗口能够响应外部点击事件
        setOutsideTouchable(true);
        // 设置背景色
        setBackgroundDrawable(new ColorDrawable(50000000));
    }

    @OnClick(R.id.rl_parent)
    void onClick() {
        // Taps on rl_parent close the popup without notifying the listener.
        dismiss();
    }

    /**
     * 选择回调接口
     */
    public interface OnCommunitySelectedListener {

        void onCommunitySelected(ExpressCommunityBean.ResultBean community);
    }
}
