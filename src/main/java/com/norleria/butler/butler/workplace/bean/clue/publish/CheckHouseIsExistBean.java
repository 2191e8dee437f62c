/*
 * Response model whose result only reports, through a boolean, whether a house exists.
 */
package com.norleria.butler.butler.workplace.bean.clue.publish;

import com.norleria.butler.common.http.bean.BaseHttpBean;

public class CheckHouseIsExistBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        public boolean exists;
    }
}
