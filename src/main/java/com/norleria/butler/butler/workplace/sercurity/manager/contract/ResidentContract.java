/*
 * Declares the model, presenter and view roles of the paged resident search. The model fetches one
 * page by page number, row count, keyword and comma-joined community ids and answers through a
 * DataCallback carrying ResidentQueryBean; the view supplies the keyword and community ids and
 * receives the resident list, the current page and the service centers to pick from. The presenter
 * adds nothing to BasePresenter.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.contract;

import com.norleria.butler.base.mvp.BasePresenter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentQueryBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.ArrayList;
import java.util.List;

public interface ResidentContract {
    interface ResidentModel extends MessageCallback {
        void requestResidents(int page, int rows, String keyword, String communityIds,
                              DataCallback<ResidentQueryBean> callback);
    }

    interface ResidentPresenter extends BasePresenter {

    }

    interface ResidentView extends PresenterView<ResidentPresenter> {
        /**
         * The text in the search box.
         */
        String getKeyword();

        /**
         * The ids of the communities picked, comma-joined; "" for no filter.
         */
        String getCommunityIds();

        /**
         * 展示列表，用于对接返回数据
         */
        void showResidents(List<ResidentDetailBean> beans);

        /**
         * 用于更新页码
         */
        void showPage(int i);

        /**
         * Takes an ArrayList, whereas the vehicle list view accepts any List.
         */
        void showServiceCenters(ArrayList<ServiceCenterListBean.SCLDataBean> list);
    }
}
