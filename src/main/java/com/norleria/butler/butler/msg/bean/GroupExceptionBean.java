package com.norleria.butler.butler.msg.bean;

/**
 * In the sample, apistatus is 404 while result.error_code is 10401. Check error_code to tell
 * errors apart.
 */
public class GroupExceptionBean {

    /**
     * apistatus : 404
     * result : {"error":"Very Frequent Reaceting No Group Message Enabed","error_code":10401,"error_zh_CN":"频繁申请群@enable","request":"POST /api/v1/groups/2836029/at_all"}
     */

    public int apistatus;
    public ResultBean result;

    public static class ResultBean {
        /**
         * error : Very Frequent Reaceting No Group Message Enabed
         * error_code : 10401
         * error_zh_CN : 频繁申请群@enable
         * request : POST /api/v1/groups/2836029/at_all
         */

        public String error;
        public int error_code;
        public String error_zh_CN;
        public String request;
    }
}
