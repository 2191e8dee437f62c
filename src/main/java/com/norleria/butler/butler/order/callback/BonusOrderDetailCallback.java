/*
 * Callback for a loaded order detail: onLoaded receives the bean, and onEmpty signals that there
 * is none.
 */
package com.norleria.butler.butler.order.callback;

import com.norleria.butler.butler.msg.bean.BonusOrderDetailBean;

public interface BonusOrderDetailCallback {
    /**
     * 获取订单详情
     */
    void onLoaded(BonusOrderDetailBean bean);

    void onEmpty();
}
