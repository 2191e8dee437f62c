package com.norleria.butler.butler.msg.bean;

/**
 * Error body for a missing group. In the sample, apistatus 404 is repeated in result.error_code.
 */
public class DissolvedGroupBean {

    /**
     * apistatus : 404
     * result : {"error":"Group Not Found","error_code":404,"error_zh_CN":"找不到相应的群(组)","request":"GET /api/v1/groups/2822809"}
     */

    public int apistatus;
    public ResultBean result;

    public static class ResultBean {
        /**
         * error : Group Not Found
         * error_code : 404
         * error_zh_CN : 找不到相应的群(组)
         * request : GET /api/v1/groups/2822809
         */

        public String error;
        public int error_code;
        public String error_zh_CN;
        public String request;
    }
}
