/*
 * Declares the workplace screen's MVP contract. The presenter reacts to tab selection, edit-mode
 * changes and scroll-to-top requests. The view receives a pager adapter, a list adapter, a
 * top-item adapter with its column count, tab titles and the service-center name. The model
 * fetches the configuration and the top numbers.
 */
package com.norleria.butler.butler.workplace.tab.express;

import android.support.v4.app.FragmentStatePagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.bean.housemanager.WorkPlaceTopNumBean;
import com.norleria.butler.butler.workplace.tab.bean.WorkPlaceConfigBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface WorkPlaceContract {
    interface WorkPlaceView extends PresenterView<WorkPlacePresenter>{
        void showFragment (FragmentStatePagerAdapter adapter);

        void setListAdapter (BaseQuickAdapter adapter);

        /**
         * The adapter and its column count arrive together in one call.
         */
        void  showTopItems (BaseRecyclerAdapter adapter, int columnCount);

        void showServiceCenterName (String name);

        void showTabTitles (String[] titles);

        /**
         * This is separate from showTopItems, so the top items can be shown or hidden without
         * passing a new adapter.
         */
        void setTopItemsVisible (boolean visible);

        void hideTopName();

        void scrollToTop();
    }

    interface WorkPlacePresenter extends PresenterLifecycle{
        void onTabSelected (int position);

        /**
         * The view reports the edit mode as a plain boolean, so the presenter is told each change
         * rather than a toggle.
         */
        void onEditModeChanged (boolean isEditMode);

        void  scrollToTop();
    }

    interface WorkPlaceModel extends MessageCallback{
        /**
         * The fetch methods answer asynchronously through their callbacks, while
         * getServiceCenterName returns directly.
         */
        void  fetchWorkPlaceConfig(DataCallback<WorkPlaceConfigBean> requestCallback);

        /**
         * centerId and groupId are both Strings, so their order must be kept by callers.
         */
        void  fetchTopNumbers (String centerId, String groupId, DataCallback<WorkPlaceTopNumBean> requestCallback);

        String getServiceCenterName();
    }

}
