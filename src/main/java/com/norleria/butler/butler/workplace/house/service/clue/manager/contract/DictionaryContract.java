package com.norleria.butler.butler.workplace.house.service.clue.manager.contract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.bean.clue.manager.DictionaryBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * Contract for picking a value from a dictionary list and submitting the edited field.
 */
public interface DictionaryContract {
    /******************
     * Model
     */
    interface DictionaryModel extends MessageCallback {
        void getDictionary(DataCallback<DictionaryBean> callback);

        /**
         * 处理编辑返回的数据
         *
         * @param param 带有拼好的数据的整条参数, 不需要自行拼接, 直接传入apiName即可
         * @param callback 回调接口
         */
        void submitEditData(String apiName, int clueId, int typeIndex, String param, DataCallback<BaseHttpBean> callback);
    }

    /******************
     * View
     */
    interface DictionaryView extends PresenterView<DictionaryPresenter> {
        /**
         * Takes a raw BaseQuickAdapter, so the item type is not checked at compile time.
         */
        void setAdapter(BaseQuickAdapter adapter);

        void setSelectedType(int typeIndex);

        void onSubmitSuccess();

        void finishView();

        void setResultJson(String json);

        void showError(String message);
    }

    /******************
     * Presenter
     */
    interface DictionaryPresenter extends PresenterLifecycle {
        void loadDictionary();

        void submitData();

        /**
         * selectType picks by the type's text, while setTypeIndex and setSelectedType work with an
         * index.
         */
        void selectType(String type);

        void setTypeIndex(int typeIndex);
    }
}
