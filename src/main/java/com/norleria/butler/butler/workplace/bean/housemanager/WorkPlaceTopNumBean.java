/*
 * Maps a response whose result carries a single count, num. The sample's pageSize, page and total
 * are not declared in this class.
 */
package com.norleria.butler.butler.workplace.bean.housemanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class WorkPlaceTopNumBean extends BaseHttpBean {

    /**
     * code : 0
     * message : success
     * result : {"pageSize":"10","page":1,"total":0,"num":4}
     */
    public ResultBean result;

    /**
     * The sample sends pageSize as a quoted string and num as a bare number.
     */
    public static class ResultBean extends BaseHttpResultBean {
        /**
         * pageSize : 10
         * page : 1
         * total : 0
         * num : 4
         */
        public int num;
    }
}
