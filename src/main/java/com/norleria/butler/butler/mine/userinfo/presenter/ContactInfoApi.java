/*
 * Lazily created singleton that wraps the housekeeper contact endpoints. Each method builds a URL
 * from ApiUrls.housekeeperUrl(), picks a response bean class and hands both to HttpFacade together
 * with the caller's callback. Query calls send their parameters in the URL or in a HashMap. Modify
 * calls send a JSONObject body, which is null for the remark-name call. queryUserId alone goes
 * through HttpManager's typed API service. Apart from the instance itself, nothing is kept between
 * calls.
 */
package com.norleria.butler.butler.mine.userinfo.presenter;

import com.google.gson.Gson;
import com.norleria.butler.butler.mine.userinfo.bean.BasicUserInfoEditBean;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.bean.QueryUserIdBean;
import com.norleria.butler.butler.mine.userinfo.bean.SocialInfoEditBean;
import com.norleria.butler.butler.mine.userinfo.bean.SubCommuntiyBean;
import com.norleria.butler.butler.mine.userinfo.bean.TagsBean;
import com.norleria.butler.butler.mine.userinfo.bean.TagsEditBean;
import com.norleria.butler.butler.mine.userinfo.bean.TagsRequestBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;
import com.norleria.butler.common.http.request.HttpManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactInfoApi {

    private static ContactInfoApi instance;

    private ContactInfoApi() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ContactInfoApi getInstance() {

        if (null == instance) {
            instance = new ContactInfoApi();
        }

        return instance;
    }

    /**
     * Builds the body from a TagsRequestBean through Gson, then parses the JSON text again into a
     * JSONObject, because the HttpFacade overload used here takes a JSONObject body.
     */
    public void modifyContactTags(long id, String tags, HttpCallback callback) {
        String url = ApiUrls.housekeeperUrl() + "contact/modifyContactTags/";

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("tags", tags);

        TagsRequestBean tagsRequestBean = new TagsRequestBean();
        tagsRequestBean.id = id;
        tagsRequestBean.tags = tags;

        Gson gson = new Gson();
        String tagsRequest = gson.toJson(tagsRequestBean);

        try {
            JSONObject obj = new JSONObject(tagsRequest);
            HttpFacade.request(url, obj, TagsEditBean.class, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取客户详细信息
     */
    public void queryContact(long contactId, HttpCallback callback) {
        // contactId is appended as a path segment; for example, id 42 gives .../contact/query/42.
        HttpFacade.request(ApiUrls.housekeeperUrl() + "contact/query/" + contactId, (HashMap<String, String>) null, ClientInfoBean.class, callback);
    }

    /**
     * This call goes through HttpManager's API service rather than HttpFacade; tag and
     * requestCode are passed through unchanged, and the id is sent as a string.
     */
    public void queryUserId(String tag, int requestCode, long norleriaUserId, com.norleria.butler.common.http.request.HttpCallback<QueryUserIdBean> callback) {
        HttpManager.getInstance().request(tag, requestCode, HttpManager.getInstance().getApiService().queryUserId(String.valueOf(norleriaUserId)), callback);
    }

    /**
     * 获取客户的详细信息
     */
    public void queryContactByNorleRiaUid(long norleRiaUid, HttpCallback callback) {
        // Works like queryContact but looks the contact up by the platform user id, under the path
        // contact/queryByNorleRiaUid/{id}.
        HttpFacade.request(ApiUrls.housekeeperUrl() + "contact/queryByNorleRiaUid/" + norleRiaUid, (HashMap<String, String>) null, ClientInfoBean.class, callback);
    }

    /**
     * 获取所有的标签
     */
    public void queryTags(HttpCallback callback) {
        // Takes no parameters; with a null map, the URL alone defines the request.
        HttpFacade.request(ApiUrls.housekeeperUrl() + "tag/query", (HashMap<String, String>) null, TagsBean.class, callback);
    }

    public void querySubCommunities(long cityId, String keyword, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // cityId is turned into a decimal string, and keyword goes out unchanged as communityName;
        // when keyword is null, the map holds null for that key.
        map.put("cityId", cityId + "");
        map.put("communityName", keyword);
        HttpFacade.request(ApiUrls.housekeeperUrl() + "house/query/subCommunity", map, SubCommuntiyBean.class, callback);
    }

    /**
     * The caller builds the whole JSON body; this method only chooses the endpoint and the
     * BasicUserInfoEditBean response type.
     */
    public void modifyBasicContact(JSONObject obj, HttpCallback callback) {
        HttpFacade.request(ApiUrls.housekeeperUrl() + "contact/modifyBasicContact", obj, BasicUserInfoEditBean.class, callback);
    }

    /**
     * Same shape as modifyBasicContact, but for the social endpoint, with SocialInfoEditBean as
     * the response type.
     */
    public void modifySocialContact(JSONObject obj, HttpCallback callback) {
        HttpFacade.request(ApiUrls.housekeeperUrl() + "contact/modifySocialContact", obj, SocialInfoEditBean.class, callback);
    }

    /**
     * For example, id 7 and remark name "a b" give ...?id=7&remarkName=a+b, since URLEncoder turns
     * spaces into plus signs.
     */
    public void modifyRemarkName(int id, String remarkName, HttpCallback callback) {
        // id and the URL-encoded remarkName are concatenated into the query string, and no body is sent.
        HttpFacade.request(ApiUrls.housekeeperUrl() + "contact/modifyContactRemarkName?id=" + id + "&remarkName=" + encodeQueryValue(remarkName), (JSONObject) null, BasePostResultBean.class, callback);
    }

    /**
     * Every Java platform must support UTF-8, so the fallback that returns the unencoded value is
     * not expected to run.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
