/*
 * Loads the express company list from the model, gives each company a sort letter from the first
 * letter of its pinyin name, sorts the list with "#" last, and shows it through one adapter. Two
 * lists are kept: allCompanies holds the full sorted result, and shownCompanies is the adapter's
 * backing list, refilled in place on each load or filter. Filtering keeps companies whose pinyin
 * contains the pinyin of the trimmed, lower-cased query, and it does nothing until a load has
 * produced companies. Tapping a company posts its name on the event bus and closes the view.
 */
package com.norleria.butler.butler.workplace.client.service.presenter;

import android.content.Context;
import android.view.View;

import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.butler.msg.utils.PinyinUtils;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.EventBusBean;
import com.norleria.butler.butler.workplace.client.service.adapter.ExpressCompanyAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressCompanyBean;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressCompanyContract;
import com.norleria.butler.butler.workplace.client.service.impl.ExpressCompanyImpl;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.EventBusUtils;
import com.norleria.butler.common.utils.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ExpressCompanyPresenter implements ExpressCompanyContract.Presenter {

    private ExpressCompanyContract.View2 view;
    private Context context;
    private ExpressCompanyAdapter expressAdapter;
    private List<ExpressCompanyBean.ResultBean> allCompanies;
    private List<ExpressCompanyBean.ResultBean> shownCompanies;
    private ExpressCompanyContract.Model model;

    public ExpressCompanyPresenter(ExpressCompanyContract.View2 view) {
        this.view = view;
        this.model = new ExpressCompanyImpl();
        // The view must also be a Context, or this cast throws ClassCastException.
        this.context = (Context) this.view;
    }

    @Override
    public void onPresenterStart() {
        view.showCompanies(new ArrayList<>());
        loadCompanies();
    }

    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://getAllExpressInfo");
    }

    @Override
    public void loadCompanies() {
        // The adapter is built only on the first load and holds shownCompanies itself, so later
        // updates must change that list's contents rather than assign a new list to the field.
        if (expressAdapter == null) {
            allCompanies = new ArrayList<>();
            shownCompanies = new ArrayList<>();
            expressAdapter = new ExpressCompanyAdapter(shownCompanies);
            expressAdapter.setOnItemClickListener(new BaseRecyclerAdapter.RecyclerItemClickListener<ExpressCompanyBean.ResultBean>() {
                @Override
                public void onItemClick(View view, int viewType, ExpressCompanyBean.ResultBean resultBean, int position) {
                    EventBusBean eventBean = new EventBusBean();
                    eventBean.flag = "data://eventBusCompanyName";
                    // The chosen company's name travels in position_id, and the flag string
                    // identifies the event.
                    eventBean.position_id = resultBean.name;
                    EventBusUtils.postEvent(eventBean);
                    // The qualified name is needed because the listener's View parameter shadows
                    // the presenter's view field.
                    ExpressCompanyPresenter.this.view.close();
                }
            });
            view.setAdapter(expressAdapter);
        }
        view.showLoading();
        model.requestCompanies(new DataCallback<List<ExpressCompanyBean.ResultBean>>() {
            @Override
            public void onSuccess(List<ExpressCompanyBean.ResultBean> resultBeans) {
                view.hideLoading();
                // Sort letters must be set before sorting because the comparator reads
                // sortLetters. Collections.sort is stable, so companies sharing a letter keep the
                // server's order.
                assignSortLetters(resultBeans);
                Collections.sort(resultBeans, new SortLetterComparator());
                showCompanies(resultBeans);
                // allCompanies refers to the sorted list itself, while shownCompanies holds a copy
                // of its elements.
                allCompanies = resultBeans;
                view.showCompanies(allCompanies);
                view.showContentState();
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                // Code 610 switches to the retry state and skips the content state. Code -1 skips
                // the message but still shows content.
                if (code == 610) {
                    view.showRetryState();
                    return;
                }
                if (code != -1) {
                    view.showMsg(msg);
                }
                view.showContentState();
            }
        });
    }

    @Override
    public void filterCompanies(String filter) {
        if (allCompanies == null || allCompanies.size() <= 0) {
            return;
        }

        List<ExpressCompanyBean.ResultBean> filterCompanies = new ArrayList<>();
        // The filter must not be null, since trim is called on it directly.
        filter = filter.trim().toLowerCase();
        String filterPingYin = PinyinUtils.getPingYin(filter);
        for (ExpressCompanyBean.ResultBean companyBean : allCompanies) {
            String companyPingYin = PinyinUtils.getPingYin(companyBean.name);
            if (companyPingYin.contains(filterPingYin)) {
                filterCompanies.add(companyBean);
            }
        }

        // 如果输入框为空
        if (filter.length() == 0) {
            // An empty query replaces the loop's result with the full list.
            filterCompanies = allCompanies;
        }
        // 过滤菜单
        showCompanies(filterCompanies);
    }

    /**
     * 根据名称拼音首字母设置排序字母,非字母的为#
     */
    private void assignSortLetters(List<ExpressCompanyBean.ResultBean> companyBeans) {
        for (ExpressCompanyBean.ResultBean companyBean : companyBeans) {
            String pinyin = PinyinHelper.getInstance().toPinyin(companyBean.name);
            String sortString = "#";
            // Only pinyin longer than one character yields a letter. If toPinyin returns "abc",
            // sortString becomes "A", while a one-character or empty result stays "#".
            if (pinyin.length() > 1) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            }
            // A first character that is not A–Z after upper-casing, such as a digit, falls back to
            // "#".
            if (sortString.matches("[A-Z]"))// 正则表达式
            {
                companyBean.sortLetters = sortString.toUpperCase();
            } else {
                companyBean.sortLetters = "#";
            }
        }
    }

    /**
     * 显示公司列表
     */
    private void showCompanies(List<ExpressCompanyBean.ResultBean> requestBeans) {
        // The list is cleared and refilled rather than replaced, so the adapter keeps seeing the
        // same list instance.
        shownCompanies.clear();
        shownCompanies.addAll(requestBeans);
        expressAdapter.notifyDataSetChanged();
    }

    /**
     * 对List进行排序,实现Comparator接口，
     * 覆写compare方法
     *
     * 规则:
     * 字母升序,#排在最后
     */
    public class SortLetterComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            // The raw Comparator casts both arguments, so it only works on lists of ResultBean.
            return compareBySortLetter((ExpressCompanyBean.ResultBean) o1, (ExpressCompanyBean.ResultBean) o2);
        }

        /**
         * 根据sortLetters升序
         */
        public int compareBySortLetter(ExpressCompanyBean.ResultBean emp1, ExpressCompanyBean.ResultBean emp2) {
            // 根据ABCDEFG...来排序
            if (emp2.sortLetters.equals("#")) {
                // Two "#" entries are equal; otherwise a lettered emp1 comes before a "#" emp2, so
                // "B" against "#" gives -1.
                return emp1.sortLetters.equals("#") ? 0 : -1;
            } else if (emp1.sortLetters.equals("#")) {
                // A "#" emp1 sorts after any letter, so "#" against "A" gives 1.
                return 1;
            } else {
                // Two letters compare by string order, so "A" against "C" is negative.
                return emp1.sortLetters.compareTo(emp2.sortLetters);
            }
        }
    }

}
