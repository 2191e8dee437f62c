/*
 * Click listener for list items that hands back the clicked view and its typed data.
 */
package com.norleria.butler.butler.workplace.recommend.callback;

import android.view.View;

public interface RecommendItemClickCallback<DATA> {

    void onItemClick(View view, DATA data);
}
