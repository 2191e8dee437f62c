/*
 * JSON model for a push extra, with one nested content object that holds a type, flags, a tag and
 * a data string.
 */
package com.norleria.butler.common.push.bean;

public class ExtraMsgBean {

    public OpensdkContentBean opensdk_content;

    public class OpensdkContentBean {

        public int type;
        public int isButler;
        public String tag;
        public String data;

    }


}
