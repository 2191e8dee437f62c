/*
 * Carries the inputs of one recommendation of a good or a service, together with the users it goes
 * to, between Android components through Parcelable. The outer bean writes its fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order. The recipient list is written as a typed list whose elements use their own
 * writeToParcel and CREATOR. mBaseOnType and mRecommendType hold the int constants declared at the
 * top of the class.
 */
package com.norleria.butler.butler.workplace.recommend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norleria.butler.common.utils.StringUtils;

import java.util.List;

/**
 * The base-on pair and the type pair share the values 0 and 1, so an int alone does not say which
 * pair it came from. mBaseOnType takes the first pair and mRecommendType takes the second.
 */
public class RecommendGoodParamBean implements Parcelable{


    //基础商品引荐
    public static final int RECOMMEND_BASE_ON_GOOD = 0;
    //基于客户的商品引荐
    public static final int RECOMMEND_BASE_ON_CLIENT = 1;

    //商品的推荐
    public static final int RECOMMEND_TYEP_GOOD = 0;
    //服务的推荐
    public static final int RECOMMEND_TYEP_SERVICE = 1;

    //推荐用户信息
    public List<RecommendGoodUserBean> mToUsers;
    //商品的名称
    public String mGoodName;
    //参考价
    public String mGoodPrice;
    //服务 推荐的serviceID
    public String mServiceId;
    //服务推荐的服务分类ID
    public String mServiceCategoryId;
    //bonus
    public String mGoodBonus;
    //比例
    public String mPercent;
    //活动类型
    public int goodActivityType;

    //推荐语
    public String mRecommendWord;
    //商品的logo
    public String mGoodLogo;
    //商品的ID
    public String mGoodId;
    //推荐的种类：基于商品或基于客户(BASE_ON_GOOD或BASE_ON_CLIENT)
    public int mBaseOnType;
    //商品的种类或 推荐服务的种类（RECOMMEND_TYEP_GOOD、RECOMMEND_TYEP_SERVICE）
    public int mRecommendType;
    public RecommendGoodParamBean(){}

    /**
     * Sets only the id and the two type flags; every other field stays null or 0 until it is
     * assigned.
     */
    public RecommendGoodParamBean(String mGoodId,int mBaseOnType,int mRecommendType) {
        this.mGoodId = mGoodId;
        this.mBaseOnType = mBaseOnType;
        this.mRecommendType = mRecommendType;
    }

    /**
     * Sets only mBaseOnType, so mGoodId stays null and mRecommendType stays 0, which equals
     * RECOMMEND_TYEP_GOOD.
     */
    public RecommendGoodParamBean(int mBaseOnType) {
        this.mBaseOnType = mBaseOnType;
    }


    /**
     * One recipient of the recommendation, parcelled field by field; its writeToParcel and its
     * Parcel constructor must keep the same order, because a Parcel carries no field names.
     */
    public static class RecommendGoodUserBean implements Parcelable {
        public String id;
        public String avatar;
        public String name;
        public String nickName;
        public String remarkName;
        public int sex;
        public String norleriaUid;
        //等级
        public String degree = "0";
        //是否是管家用户
        public boolean isButler;

        public RecommendGoodUserBean(){

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(avatar);
            dest.writeString(name);
            dest.writeString(nickName);
            dest.writeString(remarkName);
            dest.writeInt(sex);
            dest.writeString(norleriaUid);
            // degree is passed through StringUtils.orDefault with "0" before it is written, so the
            // matching readString returns that call's result rather than the raw field.
            dest.writeString(StringUtils.orDefault(degree, "0"));
            // The flag travels as one byte, 1 for true and 0 for false; the reader treats any
            // non-zero byte as true.
            dest.writeByte(isButler ? (byte) 1 : (byte) 0);
        }

        public static final Creator<RecommendGoodUserBean> CREATOR = new Creator<RecommendGoodUserBean>(){

            @Override
            public RecommendGoodUserBean createFromParcel(Parcel source) {
                return new RecommendGoodUserBean(source);
            }

            @Override
            public RecommendGoodUserBean[] newArray(int size) {
                return new RecommendGoodUserBean[size];
            }
        };

        protected RecommendGoodUserBean(Parcel in) {
            id = in.readString();
            avatar=in.readString();
            name = in.readString();
            nickName = in.readString();
            remarkName = in.readString();
            sex = in.readInt();
            norleriaUid = in.readString();
            degree = in.readString();
            isButler = in.readByte() != 0;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor below: the list, then eight
        // strings, then two ints, then mPercent and goodActivityType last. A new field must be
        // appended at the same position on both sides, or every later read shifts.
        dest.writeTypedList(mToUsers);
        dest.writeString(mGoodName);
        dest.writeString(mGoodPrice);
        dest.writeString(mServiceId);
        dest.writeString(mServiceCategoryId);
        dest.writeString(mGoodBonus);
        dest.writeString(mRecommendWord);
        dest.writeString(mGoodLogo);
        dest.writeString(mGoodId);
        dest.writeInt(mBaseOnType);
        dest.writeInt(mRecommendType);
        dest.writeString(mPercent);
        dest.writeInt(goodActivityType);
    }

    public static final Creator<RecommendGoodParamBean> CREATOR = new Creator<RecommendGoodParamBean>(){

        @Override
        public RecommendGoodParamBean createFromParcel(Parcel source) {
            return new RecommendGoodParamBean(source);
        }

        @Override
        public RecommendGoodParamBean[] newArray(int size) {
            return new RecommendGoodParamBean[size];
        }
    };

    protected RecommendGoodParamBean(Parcel in) {
        // createTypedArrayList pairs with writeTypedList and builds each element with the nested
        // CREATOR; a null mToUsers on the writing side comes back as null.
        mToUsers = in.createTypedArrayList(RecommendGoodUserBean.CREATOR);
        mGoodName = in.readString();
        mGoodPrice = in.readString();
        mServiceId = in.readString();
        mServiceCategoryId = in.readString();
        mGoodBonus = in.readString();
        mRecommendWord = in.readString();
        mGoodLogo = in.readString();
        mGoodId = in.readString();
        mBaseOnType = in.readInt();
        mRecommendType = in.readInt();
        mPercent = in.readString();
        goodActivityType = in.readInt();
    }

}
