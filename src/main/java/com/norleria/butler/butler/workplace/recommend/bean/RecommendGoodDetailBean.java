/*
 * Models a goods-detail response as a tree of public-field beans: the outer bean holds one
 * GoodResultBean, which holds single nested beans for base data, extras, category, brand,
 * supplier, group buy and promotion, plus lists of attributes, activity tips and service tags.
 * Each class writes its fields to an Android Parcel in a fixed order, and its Parcel constructor
 * reads them back in exactly that order. The two outer levels first hand the Parcel to their base
 * class on both sides. Each static CREATOR is what Parcel uses to reach those constructors when
 * rebuilding the tree.
 */
package com.norleria.butler.butler.workplace.recommend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 推荐商品详情
 */

public class RecommendGoodDetailBean extends BaseHttpBean {
    /**
     * Parcelled as one nested object after the base class data; a null result is written as a null
     * marker and reads back as null.
     */
    public GoodResultBean result;

    /**
     * Holds the actual goods data. Its parcel layout is the base class data, then sub-beans,
     * strings and lists in the order set by writeToParcel below, which is not declaration order.
     */
    public static class GoodResultBean extends BaseHttpResultBean {

        /**
         * Kept as a string and parcelled between supplier and group_ext, so its position in the
         * parcel differs from its position here.
         */
        public String buy_status;
        public String shipping_fee;
        public String shop_name;
        public String g_promotion_price;
        public String degree;
        public BaseBean base;
        public ExtBean ext;
        public CateBean cate;
        public BrandBean brand;
        public SupplierBean supplier;
        public GroupExtBean group_ext;
        public PromotionExtBean promotion_ext;
        /**
         * These three lists go through writeList and readList, so each element is written with its
         * class name and rebuilt with the element type's class loader.
         */
        public List<AttributeBean> attribute;
        public List<ActivityTipBean> activity_tip;
        public List<ServiceTagBean> service_tag;

        /**
         * Core goods fields, all strings except goodsActType. The parcel order here follows
         * declaration order, so a new field must go in at the same position in both writeToParcel
         * and the Parcel constructor.
         */
        public static class BaseBean implements Parcelable {
            public String rule;
            public int goodsActType;
            public String goodsRewardBonus;
            public String goodsBonus;
            public String goods_id;
            public String goods_name;
            public String subtitle;
            public String p_price;
            public String sell_mode;
            public String stock_left;
            public String sold_num;
            public String desc;
            public String p_h5;
            public String p_status;
            public String audit_reject_reason;
            public String audit_down_reason;
            public String updated_at;
            /**
             * writeStringList and createStringArrayList round-trip this list: null comes back as
             * null and an empty list as an empty ArrayList.
             */
            public List<String> h5_image;
            public String deliveryFee;
            public String bought;

            /**
             * Zero means no file descriptors are carried. That holds for every bean here, since
             * they only write strings, ints, lists and nested beans.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel stores no field names, only values in sequence. The Parcel constructor must
             * read the same types in the same order, or every later field shifts onto the wrong
             * value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.rule);
                dest.writeInt(this.goodsActType);
                dest.writeString(this.goodsRewardBonus);
                dest.writeString(this.goodsBonus);
                dest.writeString(this.goods_id);
                dest.writeString(this.goods_name);
                dest.writeString(this.subtitle);
                dest.writeString(this.p_price);
                dest.writeString(this.sell_mode);
                dest.writeString(this.stock_left);
                dest.writeString(this.sold_num);
                dest.writeString(this.desc);
                dest.writeString(this.p_h5);
                dest.writeString(this.p_status);
                dest.writeString(this.audit_reject_reason);
                dest.writeString(this.audit_down_reason);
                dest.writeString(this.updated_at);
                dest.writeStringList(this.h5_image);
                dest.writeString(this.deliveryFee);
                dest.writeString(this.bought);
            }

            /**
             * Empty bean with all fields null or zero, to be filled through the public fields.
             */
            public BaseBean() {
            }

            /**
             * Reads the sequence writeToParcel wrote: one string, one int, fifteen strings, a
             * string list, then two strings.
             */
            protected BaseBean(Parcel in) {
                this.rule = in.readString();
                this.goodsActType = in.readInt();
                this.goodsRewardBonus = in.readString();
                this.goodsBonus = in.readString();
                this.goods_id = in.readString();
                this.goods_name = in.readString();
                this.subtitle = in.readString();
                this.p_price = in.readString();
                this.sell_mode = in.readString();
                this.stock_left = in.readString();
                this.sold_num = in.readString();
                this.desc = in.readString();
                this.p_h5 = in.readString();
                this.p_status = in.readString();
                this.audit_reject_reason = in.readString();
                this.audit_down_reason = in.readString();
                this.updated_at = in.readString();
                this.h5_image = in.createStringArrayList();
                this.deliveryFee = in.readString();
                this.bought = in.readString();
            }

            /**
             * Parcel looks up this static field by name when unparcelling. createFromParcel hands
             * off to the Parcel constructor, and newArray only allocates an array of nulls.
             */
            public static final Creator<BaseBean> CREATOR = new Creator<BaseBean>() {
                @Override
                public BaseBean createFromParcel(Parcel source) {
                    return new BaseBean(source);
                }

                @Override
                public BaseBean[] newArray(int size) {
                    return new BaseBean[size];
                }
            };
        }

        /**
         * Seven strings parcelled in declaration order with no conversion, so length, width,
         * height and weight are never parsed as numbers here.
         */
        public static class ExtBean implements Parcelable {
            public String specs;
            public String length;
            public String width;
            public String height;
            public String weight;
            public String tax_rate;
            public String supplier_sn;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.specs);
                dest.writeString(this.length);
                dest.writeString(this.width);
                dest.writeString(this.height);
                dest.writeString(this.weight);
                dest.writeString(this.tax_rate);
                dest.writeString(this.supplier_sn);
            }

            public ExtBean() {
            }

            /**
             * Seven readString calls that must stay in step with the seven writeString calls
             * above.
             */
            protected ExtBean(Parcel in) {
                this.specs = in.readString();
                this.length = in.readString();
                this.width = in.readString();
                this.height = in.readString();
                this.weight = in.readString();
                this.tax_rate = in.readString();
                this.supplier_sn = in.readString();
            }

            public static final Creator<ExtBean> CREATOR = new Creator<ExtBean>() {
                @Override
                public ExtBean createFromParcel(Parcel source) {
                    return new ExtBean(source);
                }

                @Override
                public ExtBean[] newArray(int size) {
                    return new ExtBean[size];
                }
            };
        }

        /**
         * Parent and child category ids and names plus allow_7day_return, all kept as strings and
         * parcelled in declaration order.
         */
        public static class CateBean implements Parcelable {
            public String parent_cate_id;
            public String parent_cate_name;
            public String child_cate_id;
            public String child_cate_name;
            public String allow_7day_return;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.parent_cate_id);
                dest.writeString(this.parent_cate_name);
                dest.writeString(this.child_cate_id);
                dest.writeString(this.child_cate_name);
                dest.writeString(this.allow_7day_return);
            }

            public CateBean() {
            }

            /**
             * Mirrors writeToParcel: five strings in the same order.
             */
            protected CateBean(Parcel in) {
                this.parent_cate_id = in.readString();
                this.parent_cate_name = in.readString();
                this.child_cate_id = in.readString();
                this.child_cate_name = in.readString();
                this.allow_7day_return = in.readString();
            }

            public static final Creator<CateBean> CREATOR = new Creator<CateBean>() {
                @Override
                public CateBean createFromParcel(Parcel source) {
                    return new CateBean(source);
                }

                @Override
                public CateBean[] newArray(int size) {
                    return new CateBean[size];
                }
            };
        }

        /**
         * Brand id and the two brand names, three strings parcelled in declaration order.
         */
        public static class BrandBean implements Parcelable {
            public String b_id;
            public String brand_name_zh;
            public String brand_name_en;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.b_id);
                dest.writeString(this.brand_name_zh);
                dest.writeString(this.brand_name_en);
            }

            public BrandBean() {
            }

            protected BrandBean(Parcel in) {
                this.b_id = in.readString();
                this.brand_name_zh = in.readString();
                this.brand_name_en = in.readString();
            }

            public static final Creator<BrandBean> CREATOR = new Creator<BrandBean>() {
                @Override
                public BrandBean createFromParcel(Parcel source) {
                    return new BrandBean(source);
                }

                @Override
                public BrandBean[] newArray(int size) {
                    return new BrandBean[size];
                }
            };
        }

        /**
         * Mixes types: supplier_id and channel_id are ints. They must be written and read with
         * writeInt and readInt at the second and third positions; reading them as strings would
         * misalign supplier_name and status.
         */
        public static class SupplierBean implements Parcelable {
            public String supplier_type;
            /**
             * Primitive ints default to 0 on the empty constructor and always round-trip as a
             * number, never as null.
             */
            public int supplier_id;
            public int channel_id;
            public String supplier_name;
            public String status;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.supplier_type);
                dest.writeInt(this.supplier_id);
                dest.writeInt(this.channel_id);
                dest.writeString(this.supplier_name);
                dest.writeString(this.status);
            }

            public SupplierBean() {
            }

            protected SupplierBean(Parcel in) {
                this.supplier_type = in.readString();
                this.supplier_id = in.readInt();
                this.channel_id = in.readInt();
                this.supplier_name = in.readString();
                this.status = in.readString();
            }

            public static final Creator<SupplierBean> CREATOR = new Creator<SupplierBean>() {
                @Override
                public SupplierBean createFromParcel(Parcel source) {
                    return new SupplierBean(source);
                }

                @Override
                public SupplierBean[] newArray(int size) {
                    return new SupplierBean[size];
                }
            };
        }

        /**
         * Eleven strings parcelled in declaration order. Its price, sold_num and rule are separate
         * fields from the same-named ones in other beans.
         */
        public static class GroupExtBean implements Parcelable {
            public String price;
            public String supplier;
            public String limit;
            public String img;
            public String need_user;
            public String pprice;
            public String time_length;
            public String extra_price;
            public String groupon_num;
            public String sold_num;
            public String rule;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.price);
                dest.writeString(this.supplier);
                dest.writeString(this.limit);
                dest.writeString(this.img);
                dest.writeString(this.need_user);
                dest.writeString(this.pprice);
                dest.writeString(this.time_length);
                dest.writeString(this.extra_price);
                dest.writeString(this.groupon_num);
                dest.writeString(this.sold_num);
                dest.writeString(this.rule);
            }

            public GroupExtBean() {
            }

            /**
             * Eleven reads matching the eleven writes above, one for one.
             */
            protected GroupExtBean(Parcel in) {
                this.price = in.readString();
                this.supplier = in.readString();
                this.limit = in.readString();
                this.img = in.readString();
                this.need_user = in.readString();
                this.pprice = in.readString();
                this.time_length = in.readString();
                this.extra_price = in.readString();
                this.groupon_num = in.readString();
                this.sold_num = in.readString();
                this.rule = in.readString();
            }

            public static final Creator<GroupExtBean> CREATOR = new Creator<GroupExtBean>() {
                @Override
                public GroupExtBean createFromParcel(Parcel source) {
                    return new GroupExtBean(source);
                }

                @Override
                public GroupExtBean[] newArray(int size) {
                    return new GroupExtBean[size];
                }
            };
        }

        /**
         * Fourteen strings, including start_ts and left_ts, which stay as text; nothing here
         * parses or compares them.
         */
        public static class PromotionExtBean implements Parcelable {
            public String promotion_id;
            public String is_open;
            public String promotion_title;
            public String promotion_rule;
            public String stock;
            public String promotion_count;
            public String promotion_price;
            public String price;
            public String user_limit;
            public String device_limit;
            public String promotion_limit;
            public String goods_limit;
            public String start_ts;
            public String left_ts;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.promotion_id);
                dest.writeString(this.is_open);
                dest.writeString(this.promotion_title);
                dest.writeString(this.promotion_rule);
                dest.writeString(this.stock);
                dest.writeString(this.promotion_count);
                dest.writeString(this.promotion_price);
                dest.writeString(this.price);
                dest.writeString(this.user_limit);
                dest.writeString(this.device_limit);
                dest.writeString(this.promotion_limit);
                dest.writeString(this.goods_limit);
                dest.writeString(this.start_ts);
                dest.writeString(this.left_ts);
            }

            public PromotionExtBean() {
            }

            /**
             * Fourteen reads in the same order as the writes, so promotion_price and price cannot
             * be swapped without changing both sides.
             */
            protected PromotionExtBean(Parcel in) {
                this.promotion_id = in.readString();
                this.is_open = in.readString();
                this.promotion_title = in.readString();
                this.promotion_rule = in.readString();
                this.stock = in.readString();
                this.promotion_count = in.readString();
                this.promotion_price = in.readString();
                this.price = in.readString();
                this.user_limit = in.readString();
                this.device_limit = in.readString();
                this.promotion_limit = in.readString();
                this.goods_limit = in.readString();
                this.start_ts = in.readString();
                this.left_ts = in.readString();
            }

            public static final Creator<PromotionExtBean> CREATOR = new Creator<PromotionExtBean>() {
                @Override
                public PromotionExtBean createFromParcel(Parcel source) {
                    return new PromotionExtBean(source);
                }

                @Override
                public PromotionExtBean[] newArray(int size) {
                    return new PromotionExtBean[size];
                }
            };
        }

        /**
         * Parcel order differs from declaration order: tipType is written and read first, then
         * title and content. Only the write and read order matters for the parcel.
         */
        public static class ActivityTipBean implements Parcelable {
            public String title;
            public String content;
            /**
             * Int field, so it defaults to 0 and never round-trips as null.
             */
            public int tipType;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.tipType);
                dest.writeString(this.title);
                dest.writeString(this.content);
            }

            public ActivityTipBean() {
            }

            protected ActivityTipBean(Parcel in) {
                this.tipType = in.readInt();
                this.title = in.readString();
                this.content = in.readString();
            }

            public static final Creator<ActivityTipBean> CREATOR = new Creator<ActivityTipBean>() {
                @Override
                public ActivityTipBean createFromParcel(Parcel source) {
                    return new ActivityTipBean(source);
                }

                @Override
                public ActivityTipBean[] newArray(int size) {
                    return new ActivityTipBean[size];
                }
            };
        }

        /**
         * Attribute id and name plus value id and value, four strings in declaration order.
         */
        public static class AttributeBean implements Parcelable {
            public String attr_id;
            public String attr_name;
            public String av_id;
            public String attr_value;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.attr_id);
                dest.writeString(this.attr_name);
                dest.writeString(this.av_id);
                dest.writeString(this.attr_value);
            }

            public AttributeBean() {
            }

            protected AttributeBean(Parcel in) {
                this.attr_id = in.readString();
                this.attr_name = in.readString();
                this.av_id = in.readString();
                this.attr_value = in.readString();
            }

            /**
             * Parcelable.Creator is the same type as the bare Creator used by the other beans,
             * which resolves through the Parcelable interface this class implements.
             */
            public static final Parcelable.Creator<AttributeBean> CREATOR = new Parcelable.Creator<AttributeBean>() {
                @Override
                public AttributeBean createFromParcel(Parcel source) {
                    return new AttributeBean(source);
                }

                @Override
                public AttributeBean[] newArray(int size) {
                    return new AttributeBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the base class data first, then the nested beans and strings in this exact
         * sequence, then the three lists. The Parcel constructor below mirrors it step by step.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // writeParcelable records the nested bean's class name before its data, or a null
            // marker, so a missing sub-bean reads back as null.
            dest.writeParcelable(this.base, flags);
            dest.writeParcelable(this.ext, flags);
            dest.writeParcelable(this.cate, flags);
            dest.writeParcelable(this.brand, flags);
            dest.writeParcelable(this.supplier, flags);
            dest.writeString(this.buy_status);
            dest.writeParcelable(this.group_ext, flags);
            dest.writeParcelable(this.promotion_ext, flags);
            dest.writeString(this.shipping_fee);
            dest.writeString(this.shop_name);
            // Unlike the other fields, degree is not written as-is but through
            // StringUtils.defaultIfEmpty with "0" as the fallback.
            dest.writeString(StringUtils.defaultIfEmpty(this.degree, "0"));
            dest.writeString(this.g_promotion_price);
            // writeList writes a size, then each element tagged with its type. Elements must be
            // types Parcel can write as values; here they are all Parcelable beans.
            dest.writeList(this.attribute);
            dest.writeList(this.activity_tip);
            dest.writeList(this.service_tag);
        }

        public GoodResultBean() {
        }

        /**
         * super(in) must run first because the base class wrote its data first. After it, each
         * read matches one write in writeToParcel.
         */
        protected GoodResultBean(Parcel in) {
            super(in);
            // Each readParcelable gets the nested class's loader so the class name written by
            // writeParcelable can be resolved.
            this.base = in.readParcelable(BaseBean.class.getClassLoader());
            this.ext = in.readParcelable(ExtBean.class.getClassLoader());
            this.cate = in.readParcelable(CateBean.class.getClassLoader());
            this.brand = in.readParcelable(BrandBean.class.getClassLoader());
            this.supplier = in.readParcelable(SupplierBean.class.getClassLoader());
            this.buy_status = in.readString();
            this.group_ext = in.readParcelable(GroupExtBean.class.getClassLoader());
            this.promotion_ext = in.readParcelable(PromotionExtBean.class.getClassLoader());
            this.shipping_fee = in.readString();
            this.shop_name = in.readString();
            // Receives the value produced by defaultIfEmpty at write time, so the rebuilt degree
            // is that result rather than the field's original value.
            this.degree = in.readString();
            this.g_promotion_price = in.readString();
            // The lists are created here and filled by readList, so attribute, activity_tip and
            // service_tag are never null after unparcelling. If the writer held a null or empty
            // list, they stay empty.
            this.attribute = new ArrayList<AttributeBean>();
            in.readList(this.attribute, AttributeBean.class.getClassLoader());
            this.activity_tip = new ArrayList<ActivityTipBean>();
            in.readList(this.activity_tip, ActivityTipBean.class.getClassLoader());
            this.service_tag = new ArrayList<ServiceTagBean>();
            // ServiceTagBean is declared on the outer bean, not inside GoodResultBean, but its
            // class loader is used the same way.
            in.readList(this.service_tag, ServiceTagBean.class.getClassLoader());
        }

        /**
         * Used by readParcelable in the outer bean's Parcel constructor to rebuild result through
         * the protected constructor.
         */
        public static final Parcelable.Creator<GoodResultBean> CREATOR = new Parcelable.Creator<GoodResultBean>() {
            @Override
            public GoodResultBean createFromParcel(Parcel source) {
                return new GoodResultBean(source);
            }

            @Override
            public GoodResultBean[] newArray(int size) {
                return new GoodResultBean[size];
            }
        };
    }

    /**
     * Declared on the outer bean but in this file referenced only from GoodResultBean.service_tag.
     * It holds three strings parcelled in declaration order.
     */
    public static class ServiceTagBean implements Parcelable {
        public String id;
        public String name;
        public String img;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.img);
        }

        public ServiceTagBean() {
        }

        protected ServiceTagBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.img = in.readString();
        }

        public static final Creator<ServiceTagBean> CREATOR = new Creator<ServiceTagBean>() {
            @Override
            public ServiceTagBean createFromParcel(Parcel source) {
                return new ServiceTagBean(source);
            }

            @Override
            public ServiceTagBean[] newArray(int size) {
                return new ServiceTagBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two steps: base class data, then result as a nested Parcelable. The Parcel constructor below
     * reads in the same two steps.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.result, flags);
    }

    public RecommendGoodDetailBean() {
    }

    /**
     * Base class data is read before result, matching the write order.
     */
    protected RecommendGoodDetailBean(Parcel in) {
        super(in);
        this.result = in.readParcelable(GoodResultBean.class.getClassLoader());
    }

    /**
     * Entry point Parcel uses to rebuild the whole tree; nested beans are rebuilt through their
     * own CREATOR fields as result is read.
     */
    public static final Parcelable.Creator<RecommendGoodDetailBean> CREATOR = new Parcelable.Creator<RecommendGoodDetailBean>() {
        @Override
        public RecommendGoodDetailBean createFromParcel(Parcel source) {
            return new RecommendGoodDetailBean(source);
        }

        @Override
        public RecommendGoodDetailBean[] newArray(int size) {
            return new RecommendGoodDetailBean[size];
        }
    };
}
