/*
 * Response model for a dictionary lookup: result is a list of entries, each with an integer id and
 * value, a name, a key, an extra value, a description and an integer sort position.
 */
package com.norleria.butler.butler.workplace.bean.clue.manager;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class DictionaryBean extends BaseHttpBean {

    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public int value;
        public String name;
        public String key;
        public String ext_value;
        public String describe;
        public int sort;
    }
}
