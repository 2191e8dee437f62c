/*
 * Declares how the image-and-word tag picker exchanges data. The presenter loads all tags or
 * searches by keyword, and the view receives the titles or a reset.
 */
package com.norleria.butler.butler.workplace.recommend.contract;

import com.norleria.butler.base.mvp.PresenterLifecycle;

import java.util.List;

public interface RecommendSelectContract {
    interface ImageWordViewContract {
        /**
         * 成功
         *
         * @param titles 标题列表
         */
        void onTagsLoaded(List<String> titles);

        /**
         * 标题复位
         */
        void onTagsReset();
    }

    interface ImageWordPresenterContract extends PresenterLifecycle {
        void loadTags();

        /**
         * 按关键字查询标签
         *
         * @param keyword 关键字
         */
        void searchTags(String keyword);
    }
}
