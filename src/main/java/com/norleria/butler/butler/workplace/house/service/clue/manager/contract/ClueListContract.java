/*
 * Splits a clue list screen into model, view and presenter. The presenter gets the clue type and
 * the filter once through init, fetches pages through the model's load calls and hands rows to
 * showList. The model loads by type, but deletion exists only for house and customer clues; no
 * decoration delete is declared.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.bean.clue.manager.ClueBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

/**
 * Contract for a clue list page. House, customer-source and decoration lists all page by page_no
 * and page_size and filter by service centre and community. Each one delivers a
 * ClueBean.ResultBean.
 */
public interface ClueListContract {

    /******************
     * 数据层
     */
    interface ClueListModel extends MessageCallback {
        /**
         * 房源线索列表
         */
        void loadHouseClueList(int page_no, int page_size, String service_center_id, String community_id, DataCallback<ClueBean.ResultBean> callback);

        /**
         * 客源线索列表
         */
        void loadCustomerClueList(int page_no, int page_size, String service_center_id, String community_id, DataCallback<ClueBean.ResultBean> callback);

        /**
         * 装修线索列表
         */
        void loadDecorationClueList(int page_no, int page_size, String service_center_id, String community_id, DataCallback<ClueBean.ResultBean> callback);

        /**
         * 删除房源线索
         */
        void deleteHouseClue(String clueId, DataCallback<BaseHttpBean> callback);

        /**
         * 删除客源线索
         */
        void deleteCustomerClue(String clueId, DataCallback<BaseHttpBean> callback);
    }

    /******************
     * 展示层
     */
    interface ClueListView extends PresenterView<ClueListPresenter> {

        void showContentView();

        /**
         * Unlike openSourceDetail, this takes a type alongside the id, so one housing detail
         * screen can serve more than one clue type.
         */
        void openHousingDetail(String id, int type);

        void openSourceDetail(String id);

        /**
         * 更新列表
         */
        void showList(List<ClueBean.ResultBean.RecordsBean> data, boolean hasNext);

        /**
         * Rows are addressed by list position here, as in onItemClick and onItemDelete, while the
         * model deletes by clue id.
         */
        void removeItem(int position);
    }

    /******************
     * 控制层
     */
    interface ClueListPresenter extends PresenterLifecycle {
        /**
         * 设置线索类型与筛选条件-刷新列表
         */
        void init(int type, String mid, String communityId);

        /**
         * Takes no page number, so the presenter must keep the current page_no between calls and
         * reset it on init.
         */
        void loadNextPage();

        void onItemClick(int position);

        /**
         * Deletion goes through the presenter by position; the view removes the row only through
         * removeItem.
         */
        void onItemDelete(int position);
    }
}
