/*
 * Holds a reply with an apistatus code and a result whose isSuccess flag reports the outcome.
 */
package com.norleria.butler.butler.msg.bean;

public class RelationBean {

    /**
     * apistatus : 200
     * result : {"isSuccess":true}
     */

    public int apistatus;
    public ResultBean result;

    public static class ResultBean {
        /**
         * isSuccess : true
         */

        public boolean isSuccess;
    }
}
