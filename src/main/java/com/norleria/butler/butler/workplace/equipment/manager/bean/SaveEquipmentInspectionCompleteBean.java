/*
 * Request body passed to saveInspectionComplete, built by the caller rather than read from a
 * response, so it has no BaseHttpBean base. pointTaskId is an int here, though the contract's
 * Model methods take ids as Strings.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

import java.util.List;

public class SaveEquipmentInspectionCompleteBean {

    public int userId;
    public int pointTaskId;
    public String content;
    public String imgs;
    public List<OptionListBean> optionList;

    public static class OptionListBean {
        public int first;
        public double second;
    }

}
