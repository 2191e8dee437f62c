/*
 * Turns a card-style JSON notice into plain objects with public fields. NoticeCard.parse reads the
 * top level and hands each nested object to its own static parser. CardEntity handles source,
 * object, target and group, CardAction handles the main and extra actions, and CardExt handles the
 * extension block, which in turn reads CardStatus and CardTail. Each parser that takes an object
 * returns null for a null input, and most string fields use a null fallback, so an absent key
 * leaves the field null rather than empty.
 */
package com.norleria.butler.common.sdk.event;

import com.norleria.butler.common.http.bean.IKeepInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeCard implements IKeepInterface {

    public CardEntity source;

    /**
     * 类型
     */
    public String type;

    /**
     * 卡片名称
     */
    public String desc;

    public CardEntity object;

    public CardEntity target;

    /**
     * 群组
     */
    public CardEntity group;

    /**
     * 点击卡片跳转
     */
    public String href;

    /**
     * 卡片动作
     */
    public CardAction action;

    public String businessId;

    public List<CardAction> extActions;

    public CardExt ext;

    /**
     * Returns null only for a null object; each missing nested object just leaves its field null.
     */
    public static NoticeCard parse(final JSONObject jsonObject) {
        NoticeCard noticeCard = null;
        if (jsonObject != null) {
            noticeCard = new NoticeCard();
            noticeCard.source = CardEntity.parse(jsonObject.optJSONObject("source"));
            noticeCard.type = jsonObject.optString("type", null);
            noticeCard.desc = jsonObject.optString("desc", null);
            noticeCard.object = CardEntity.parse(jsonObject.optJSONObject("object"));
            noticeCard.target = CardEntity.parse(jsonObject.optJSONObject("target"));
            noticeCard.group = CardEntity.parse(jsonObject.optJSONObject("group"));
            noticeCard.href = jsonObject.optString("href", null);
            noticeCard.action = CardAction.parse(jsonObject.optJSONObject("action"));
            // The JSON key is business_id, in snake case unlike the neighbouring keys.
            noticeCard.businessId = jsonObject.optString("business_id", null);
            // Never null: an absent extActions array gives an empty list.
            noticeCard.extActions = CardAction.parseList(jsonObject.optJSONArray("extActions"));
            noticeCard.ext = CardExt.parse(jsonObject.optJSONObject("ext"));
        }

        return noticeCard;
    }

    /**
     * One shape serves source, object, target and group alike; each call passes the matching
     * sub-object.
     */
    public static class CardEntity {
        public String id;
        /**
         * 名称
         */
        public String desc;

        public String img;

        public String href;

        /**
         * 类型
         */
        public String type;

        public CardExt ext;

        public String name;

        public CardDetail detail;

        public static CardEntity parse(final JSONObject jsonObject) {
            CardEntity cardEntity = null;
            if (jsonObject != null) {
                cardEntity = new CardEntity();
                cardEntity.id = jsonObject.optString("id", null);
                cardEntity.desc = jsonObject.optString("desc", null);
                cardEntity.img = jsonObject.optString("img", null);
                cardEntity.href = jsonObject.optString("href", null);
                cardEntity.type = jsonObject.optString("type", null);
                cardEntity.ext = CardExt.parse(jsonObject.optJSONObject("ext"));
                cardEntity.name = jsonObject.optString("name", null);
                cardEntity.detail = CardDetail.parse(jsonObject.optJSONObject("detail"));
            }

            return cardEntity;
        }
    }

    public static class CardDetail {
        public int groupNum;

        public static CardDetail parse(final JSONObject jsonObject) {
            CardDetail cardDetail = null;
            if (jsonObject != null) {
                cardDetail = new CardDetail();
                // Defaults to 0 when groupNum is absent.
                cardDetail.groupNum = jsonObject.optInt("groupNum");
            }
            return cardDetail;
        }
    }

    public static class CardExt {
        public String groupType;
        public int maxMembers;
        public int members;
        public CardStatus status;

        public String comment;
        public CardTail tail;

        /**
         * Private, so only parsers inside NoticeCard can call it.
         */
        private static CardExt parse(final JSONObject jsonObject) {
            CardExt cardExt = null;
            if (jsonObject != null) {
                cardExt = new CardExt();
                cardExt.groupType = jsonObject.optString("groupType", null);
                // -1 marks a missing count, keeping it apart from a real 0.
                cardExt.maxMembers = jsonObject.optInt("maxMembers", -1);
                cardExt.members = jsonObject.optInt("members", -1);
                cardExt.status = CardStatus.parse(jsonObject.optJSONObject("status"));

                cardExt.comment = jsonObject.optString("comment", null);
                // Receives the whole ext object, not its tail; CardTail.parse looks up "tail"
                // itself.
                cardExt.tail = CardTail.parse(jsonObject);
            }
            return cardExt;
        }
    }

    public static class CardStatus {
        /**
         * 状态id
         */
        public String id;
        /**
         * 状态描述
         */
        public String desc;

        /**
         * 跳转链接
         */
        public String href;

        /**
         * 状态类型
         */
        public String type;

        public static CardStatus parse(final JSONObject jsonObject) {
            CardStatus cardStatus = null;
            if (jsonObject != null) {
                cardStatus = new CardStatus();
                cardStatus.id = jsonObject.optString("id", null);
                cardStatus.href = jsonObject.optString("href", null);
                cardStatus.desc = jsonObject.optString("desc", null);
                cardStatus.type = jsonObject.optString("type", null);
            }
            return cardStatus;
        }

    }

    public static class CardTail {

        public String content;
        /**
         * 创建时间, 毫秒
         */
        public long createTime;
        /**
         * 更新时间, 毫秒
         */
        public long updateTime;

        /**
         * 图片链接
         */
        public String pic;

        /**
         * The argument must be non-null, since optJSONObject is called on it straight away;
         * CardExt.parse calls it only after its own null check. Returns null when there is no
         * "tail" object.
         */
        public static CardTail parse(JSONObject jsonObject) {
            if (jsonObject.optJSONObject("tail") != null) {
                CardTail cardTail = new CardTail();
                jsonObject = jsonObject.optJSONObject("tail");
                // Unlike most fields here, a missing content becomes an empty string, not null.
                cardTail.content = jsonObject.optString("content");
                // Times arrive in seconds and are stored in milliseconds: create_time 1500 becomes
                // 1500000, and a missing value stays 0.
                cardTail.createTime = jsonObject.optLong("create_time") * 1000;
                cardTail.updateTime = jsonObject.optLong("update_time") * 1000;
                // "pics" wins over "pic": only its first element is kept, and when "pics" is
                // present but empty or not an array, pic stays null even if "pic" also exists.
                if (jsonObject.has("pics")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("pics");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        try {
                            cardTail.pic = jsonArray.getString(0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (jsonObject.has("pic")) {
                    cardTail.pic = jsonObject.optString("pic");
                }
                return cardTail;
            }
            return null;
        }
    }

    /**
     * 卡片动作
     */
    public static class CardAction {
        /**
         * 按钮名称
         */
        public String label;

        /**
         * 点击之后跳转url
         */
        public String href;

        public int status;

        /**
         * 卡片处理完后再次更新卡片的label
         */
        public String labelAfterProcessed;
        public List<CardParameter> parameters;

        public static CardAction parse(final JSONObject jsonObject) {
            CardAction action = null;
            if (jsonObject != null) {
                action = new CardAction();
                action.label = jsonObject.optString("label", null);
                action.href = jsonObject.optString("href", null);
                // -1 when status is absent.
                action.status = jsonObject.optInt("status", -1);
                action.labelAfterProcessed = jsonObject.optString("lable_after_processed", null);
                action.parameters = CardParameter.parseList(jsonObject.optJSONArray("parameters"));
            }

            return action;
        }

        /**
         * Elements that are not JSON objects are skipped, and the result is always a list,
         * possibly empty.
         */
        public static List<CardAction> parseList(final JSONArray jsonArray) {
            List<CardAction> actions = new ArrayList<>();

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    CardAction action = CardAction.parse(jsonArray.optJSONObject(i));

                    if (action != null) {
                        actions.add(action);
                    }
                }
            }
            return actions;
        }
    }

    /**
     * 卡片动作参数
     */
    public static class CardParameter {
        public String name;
        public String value;

        /**
         * Unlike CardAction.parseList, returns null, not an empty list, when the array is absent.
         */
        public static List<CardParameter> parseList(final JSONArray jsonArray) {
            List<CardParameter> parameters = null;

            if (jsonArray != null) {
                parameters = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); ++i) {
                    CardParameter parameter = CardParameter.parse(jsonArray.optJSONObject(i));
                    if (parameter != null) {
                        parameters.add(parameter);
                    }
                }
            }

            return parameters;
        }

        public static CardParameter parse(final JSONObject jsonObject) {
            CardParameter parameter = null;
            if (jsonObject != null) {
                parameter = new CardParameter();
                parameter.name = jsonObject.optString("name", null);
                parameter.value = jsonObject.optString("value", null);
            }
            return parameter;
        }

        /**
         * Equality looks at name only, so two parameters with the same name and different values
         * are equal; a null name equals only another null name.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof CardParameter
                    && (name == null ? ((CardParameter) o).name == null : name.equals(((CardParameter) o).name));

        }
    }
}
