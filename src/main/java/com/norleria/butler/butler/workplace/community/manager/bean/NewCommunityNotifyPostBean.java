/*
 * Form data of a new notice; PostNotifyModelImpl serializes the whole object with JsonUtils as the
 * JSON body of its post request.
 */
package com.norleria.butler.butler.workplace.community.manager.bean;

public class NewCommunityNotifyPostBean {
        public int pushStatus;
        public String title;
        public String content;
        public String imgs;
        public String startTime;
        public String endTime;
        public String userId;
        public String groupId;
}
