package com.norleria.butler.butler.workplace.house.service.clue.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.bean.clue.manager.ClueBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

/**
 * Contract for a clue list page. Regular, waste and Dila lists all page by currentPage and
 * pageSize and filter by search text and communityIds. Each one delivers a ClueBean.ResultBean.
 */
public interface ClueListContract {

    /******************
     * 数据层
     */
    interface ClueListModel extends MessageCallback {
        /**
         * 获取常规线索列表-按照小区分配
         */
        void getRegularClueList(int currentPage, int pageSize, String searchWorld, String communityIds, DataCallback<ClueBean.ResultBean> callback);

        /**
         * 接收线索
         */
        void receiveClue(String clueId, final DataCallback<BaseHttpBean> callback);

        /**
         * 装修线索-接收线索
         */
        void receiveDecorationClue(String clueId, final DataCallback<BaseHttpBean> callback);

        /**
         * 获取垃圾品处理信息列表
         */
        void getWasteClueList(int currentPage, int pageSize, String searchWorld, String communityIds, DataCallback<ClueBean.ResultBean> callback);

        /**
         * 获取嘀啦信息列表
         */
        void getDilaClueList(int currentPage, int pageSize, String searchWorld, String communityIds, DataCallback<ClueBean.ResultBean> callback);
    }

    /******************
     * 展示层
     */
    interface ClueListView extends PresenterView<ClueListPresenter> {
        /**
         * 获取选中的小区id列表
         */
        void setSelectedCommunityIds(String communityIds);

        /**
         * 通知网络请求结束
         */
        void onRequestFinished(int clueCount);

        /**
         * 更新常规线索Tab提醒圆点
         */
        void updateTabDot(String tabText, int clueCount);

        /**
         * 更新列表
         */
        void updateList(List<ClueBean.ResultBean.RecordsBean> records, boolean isFirstPage);

        /**
         * 检查常规线索列表是否空
         */
        void checkListEmpty();

        /**
         * Redeclared from PresenterView; it adds no behaviour of its own.
         */
        @Override
        void showMsg(String msg);
    }

    /******************
     * 控制层
     */
    interface ClueListPresenter extends PresenterLifecycle {
        /**
         * 设置小区-刷新列表
         */
        void refreshList(int currentPage, String searchWorld, String communityIds);

        /**
         * 获取线索后刷新列表
         */
        void refreshAfterReceive(int clueId);

        /**
         * The presenter takes the clue id as an int, while the model's receive methods take it as
         * a String.
         */
        void receiveClue(int clueId);

        /**
         * 获取未接收的线索数量
         */
        void getUnreceivedClueCount();
    }
}
