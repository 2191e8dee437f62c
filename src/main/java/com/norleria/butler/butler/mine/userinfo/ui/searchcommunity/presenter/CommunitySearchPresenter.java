/*
 * Loads the community names for one city, feeds them to the list adapter it creates, and offers
 * in-memory search over them. setCityId stores the city and starts loadData; getNetData issues the
 * request, and CommunityListCallback keeps the full list in communityNames while showing it.
 * filter works on that saved list and issues no request, so narrowing and widening the query reuse
 * the last load.
 */
package com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.presenter;

import android.content.Context;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.adapter.SelectCommunityListAdapter;
import com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.bean.CommunityResponse;
import com.norleria.butler.butler.msg.utils.PinyinUtils;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunitySearchPresenter extends BaseNetLoader<CommunityResponse> {

    private Context context;

    private ListView listView;

    private SelectCommunityListAdapter adapter;

    private String cityId;

    /**
     * Full result of the last successful load; null before any load and after an empty response,
     * which makes filter a no-op.
     */
    private List<String> communityNames;

    public CommunitySearchPresenter(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
        setApiCallback(new CommunityListCallback(ptrListView));
        initAdapter();
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
        loadData();
    }

    @Override
    protected void getNetData() {
        showRefreshing();
        // The refresh indicator is shown before the request, and cityId goes as the only
        // parameter.
        HttpFacade.request(ApiUrls.housekeeperUrl() + "house/query/community",
                buildParams(),
                CommunityResponse.class,
                apiCallback);
    }

    private Map<String, String> buildParams() {

        Map<String, String> params = new HashMap<>();

        // A null cityId is put into the map as a null value.
        params.put("cityId", cityId);

        return params;
    }

    private void setCommunities(List<String> communityNames) {
        this.communityNames = communityNames;
        adapter.setList(communityNames);
    }

    private void initAdapter() {
        if (adapter == null) {
            adapter = new SelectCommunityListAdapter(context);
        }

        listView.setAdapter(adapter);
    }

    // Filters the loaded community names by comparing their pinyin forms
    public void filter(String filterStr) {
        List<String> filterDateList = new ArrayList<>();

        // Both the query and each name are converted to pinyin, and a name matches when its pinyin
        // contains the query's as a substring.
        String filterStrWithPinyin = PinyinUtils.getPingYin(filterStr);

        if (communityNames != null && communityNames.size() > 0) {
            for (String s : communityNames) {

                String nameWithPingyin = PinyinUtils.getPingYin(s);

                if (nameWithPingyin.contains(filterStrWithPinyin)) {
                    filterDateList.add(s);
                }
            }

            // An empty query restores the full list regardless of matches; with no names loaded
            // the adapter is left as it is.
            adapter.setList(filterStr.length() == 0 ? communityNames : filterDateList);
        }
    }

    private class CommunityListCallback extends BaseHttpCallback<CommunityResponse> {

        public CommunityListCallback(PullToRefreshBase ptrListView) {
            super(ptrListView);
        }

        @Override
        public void onSuccess(CommunityResponse response) {
            // Only a non-empty data list is shown; a null or empty result clears both the saved
            // names and the adapter.
            if (response != null && response.result != null && response.result.data != null
                    && response.result.data.size() > 0) {
                setCommunities(response.result.data);
            } else {
                communityNames = null;
                adapter.clear();
            }

        }
    }
}
