/*
 * Declares one no-argument callback, getNetData, for implementers to supply.
 */
package com.norleria.butler.butler.msg.listenter;

/**
 * @desc 订单数据获取回调
 */

public interface BonusOrderListenter {
    void getNetData();
}
