/*
 * Contract for completing an inspection point. The Model fetches the point's item tasks, submits
 * an item exception, a repair request or the point's finish, and saves a
 * SaveEquipmentInspectionCompleteBean. View2 supplies the entered content and drives the submit
 * button, messages, loading state and the closing result.
 */
package com.norleria.butler.butler.workplace.equipment.manager.contract;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionCompleteBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.SaveEquipmentInspectionCompleteBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.SubmitCommonBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface EquipmentInspectionCompleteContract {
    interface Model extends MessageCallback {

        /**
         * Every Model call takes its ids as Strings, though the beans hold them as ints, for
         * example SaveEquipmentInspectionCompleteBean.pointTaskId.
         */
        void fetchInspectionComplete(String pointTaskId, DataCallback<EquipmentInspectionCompleteBean> callback);
        /**
         * These three calls share one parameter list. Only requestItemRepair returns a
         * SubmitCommonBean; the other two return a plain BaseHttpBean.
         */
        void reportItemException(String pointTaskId, String itemTaskId, String remark, String imageUrls, DataCallback<BaseHttpBean> callback);
        void requestItemRepair(String pointTaskId, String itemTaskId, String content, String imageUrls, DataCallback<SubmitCommonBean> callback);
        /**
         * Unlike the two calls above it, the second id here is a line task id, not an item task
         * id.
         */
        void finishPatrolPoint(String pointTaskId, String lineTaskId, String remark, String imageUrls, DataCallback<BaseHttpBean> callback);
        void saveInspectionComplete(SaveEquipmentInspectionCompleteBean bean, DataCallback<BaseHttpBean> callback);
    }

    interface Presenter extends PresenterLifecycle {
    }

    interface View2 {

        String getContent();

        /**
         * There are two adapter setters: android.widget.BaseAdapter serves AdapterView widgets
         * such as ListView, while com.chad.library's BaseQuickAdapter serves a RecyclerView.
         */
        void setLegacyAdapter(BaseAdapter baseAdapter);

        void setQuickAdapter(BaseQuickAdapter baseQuickAdapter);

        void showTitle(String title);

        void showContent(String content, String hint);

        void enableSubmit();

        void showSubmitText(String text);

        void disableSubmit();

        void showTip(String message);

        void showNotice(String message);

        /**
         * This has Activity's own getIntent signature, so an Activity implementing View2 meets it
         * with the inherited method.
         */
        Intent getIntent();

        void finishWithResult(Intent intent, int resultCode);

        void showLoading();

        void hideLoading();

        void showMsg(String msg);
    }

}
