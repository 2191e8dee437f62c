/*
 * Holds two id strings, fileid and picid, beside the base response fields.
 */
package com.norleria.butler.butler.order.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

public class UploadFileBean extends BaseHttpBean {

    public String fileid;
    public String picid;

}
