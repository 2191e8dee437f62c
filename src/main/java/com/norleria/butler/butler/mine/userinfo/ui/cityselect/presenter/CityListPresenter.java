/*
 * Loads the city list over HTTP and feeds it, sorted, into a SelectCityAdapter on the bound
 * ListView. refresh shows the refreshing state and starts the base-class load. getNetData sends
 * the city/query request, and CityListCallback receives the typed response. A non-empty result
 * gets its sort letters filled, is sorted with CityComparator, and is handed to the adapter. The
 * constructor creates the adapter, but rows appear only after bindListView attaches it to a
 * ListView.
 */
package com.norleria.butler.butler.mine.userinfo.ui.cityselect.presenter;

import android.content.Context;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norleria.butler.butler.mine.userinfo.ui.cityselect.adapter.SelectCityAdapter;
import com.norleria.butler.butler.mine.userinfo.ui.cityselect.bean.CityInfoBean;
import com.norleria.butler.butler.mine.userinfo.ui.cityselect.bean.CityListBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;
import com.norleria.butler.common.utils.ContactUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CityListPresenter extends BaseNetLoader<CityListBean> {
    private static final String TAG = "a";
    private Context context;
    private ListView listView;
    private SelectCityAdapter adapter;

    public CityListPresenter(Context context, PullToRefreshListView ptr_listview) {
        this.context = context;
        // ptrListView is inherited from BaseNetLoader, not declared here.
        this.ptrListView = ptr_listview;
        this.setApiCallback(new CityListCallback(ptr_listview));
        adapter = new SelectCityAdapter(this.context);
    }

    public void refresh() {
        this.showRefreshing();
        this.loadData();
    }

    @Override
    protected void getNetData() {
        // The parameter map is null, so this code adds no request parameters. apiCallback is
        // whatever setApiCallback last set, which is null after the activity releases the
        // presenter.
        HttpFacade.request(ApiUrls.housekeeperUrl() + "city/query", (HashMap) null, CityListBean.class, apiCallback);
    }

    /**
     * Overrides only onSuccess; every other outcome is left to BaseHttpCallback.
     */
    public class CityListCallback extends BaseHttpCallback<CityListBean> {
        public CityListCallback(PullToRefreshListView ptrListView) {
            super(ptrListView);
        }

        @Override
        public void onSuccess(CityListBean responseBody) {
            // A null body, a null result, or an empty data list is ignored, and the rows already
            // shown stay in place.
            if (responseBody != null && responseBody.result != null) {
                if (responseBody.result.data != null && responseBody.result.data.size() > 0) {
                    showCities(responseBody.result.data);
                }
            }
        }
    }
    public void bindListView(ListView listView) {
        this.listView = listView;
        // The constructor always creates the adapter, so this branch only matters if that changes.
        if (adapter == null) {
            adapter = new SelectCityAdapter(context);
        }

        this.listView.setAdapter(adapter);
    }

    private void showCities(List<CityInfoBean> cities) {
        // Letters must be filled in before sorting, because compareCity reads sortLetter.
        ContactUtils.fillCitySortLetters(cities);
        // Sorts the response list in place before the adapter receives it.
        Collections.sort(cities, new CityComparator());
        adapter.updateListView(cities);
    }


    /**
     * 城市按首字母排序，"#" 排在最后
     */
    public class CityComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            CityInfoBean lhsCity = (CityInfoBean) lhs;
            CityInfoBean rhsCity = (CityInfoBean) rhs;
            return compareCity(lhsCity, rhsCity);
        }

        public int compareCity(CityInfoBean lhsCity, CityInfoBean rhsCity) {
            // Examples: lhs "A" with rhs "#" gives -1, so A comes first. lhs "#" with rhs "A"
            // gives 1. Two "#" give 0. Any other pair uses plain String order, so "B" against "C"
            // is negative.
            if (rhsCity.sortLetter.equals("#")) {
                return "#".equals(lhsCity.sortLetter) ? 0 : -1;
            }
            if (lhsCity.sortLetter.equals("#")) {
                return 1;
            }
            return lhsCity.sortLetter.compareTo(rhsCity.sortLetter);
        }
    }

}
