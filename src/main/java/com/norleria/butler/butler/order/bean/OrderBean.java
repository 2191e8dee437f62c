/*
 * Holds one order row whose identity is its taskNo, so collections treat rows sharing a taskNo as
 * one order.
 */
package com.norleria.butler.butler.order.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

public class OrderBean extends BaseHttpBean {
    public int id;
    public String taskNo;
    public String userId;
    public int merchantId;
    public String orderType;
    public int status;
    public long createAt;
    public long updateAt;
    public String cancelReason;
    public String address;
    public int norleriaUid;
    public int income;
    public int actualIncome;
    public long takeOverAt;
    public long competeEndAt;
    public long expectEndAt;
    public String actualIncomeYuan;

    /**
     * taskNo 相同即视为同一订单
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null taskNo makes this order equal only to itself, never to another instance, even one
        // whose taskNo is also null.
        if (!(o instanceof OrderBean) || taskNo == null) {
            return false;
        }
        if (taskNo.equals(((OrderBean) o).taskNo)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null maps to 0 to match equals. Two rows with taskNo "T1" but different status hash
        // alike, and a HashSet keeps only one.
        return taskNo == null ? 0 : taskNo.hashCode();
    }
}
