/*
 * Single-method callback that delivers one string result.
 */
package com.norleria.butler.butler.workplace.recommend.callback;

public interface RecommendTextCallback {

    void onResult(String text);
}
