/*
 * Gson target for a response whose "result" object holds a "data" list of strings, with each
 * annotation naming the JSON key for its field.
 */
package com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityResponse {


    @SerializedName("result")
    public CommunityResult result;

    public class CommunityResult {
        @SerializedName("data")
        public List<String> data;

    }
}
