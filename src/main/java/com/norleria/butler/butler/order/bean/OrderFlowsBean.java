/*
 * One status step in a flow, with its key-value lines and picture lists.
 */
package com.norleria.butler.butler.order.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderFlowsBean {

    public int statusId;
    public String statusStr;
    public List<ContentVOsBean> contentVOs;
    public ArrayList<String> repairNotePictureList;
    public ArrayList<String> solutionPictureList;

    public static class ContentVOsBean {

        public String key;
        public String value;
        /**
         * 弹出点击 的位置
         */
        public int outPosition=-1;
    }
}
