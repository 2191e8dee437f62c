/*
 * Serializable result with errCode, errMsg and a list of picture items, each holding space, spaces
 * and a list of thumbnail image strings.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import java.io.Serializable;
import java.util.List;

public class CaseBean implements Serializable{

    public int errCode;
    public String errMsg;

    public List<PicItemBean> data;


    public static class PicItemBean implements  Serializable{
        public String space;
        public String spaces;

        public List<String> thumb_images;
    }


}
