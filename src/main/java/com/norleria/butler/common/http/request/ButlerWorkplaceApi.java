/*
 * Declares the Retrofit endpoints behind the workplace screens: house listings and their shelf and
 * valid status, customer, house and decoration clues, community data, rent, sale and renovation
 * orders, and parcel handling. Retrofit builds the implementation, and each method returns a Call
 * that the caller must execute or enqueue before any request is sent. Paths carry no leading
 * slash, so the "house/", "postal/" and "paas/" prefixes all resolve under the Retrofit base URL.
 * Parameters travel three ways. Methods marked FormUrlEncoded send Field values as a form body.
 * Methods taking a RequestBody send whatever body and content type the caller built. Query and
 * Path values are placed in the URL, including on some POSTs such as getMyExpressList and
 * deleteCustomerClue.
 */
package com.norleria.butler.common.http.request;

import com.norleria.butler.butler.workplace.bean.clue.manager.ClueBean;
import com.norleria.butler.butler.workplace.bean.clue.manager.DictionaryBean;
import com.norleria.butler.butler.workplace.bean.clue.manager.HousingClueDetailBean;
import com.norleria.butler.butler.workplace.bean.clue.manager.SourceClueDetailBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.CheckHouseIsExistBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.HouseInfoBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.HouseInfoTagsBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.LookHouseTimesBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.RoomsInfoBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityHouseBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityInfoBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoApartmentTypePicHttpBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoDetailBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoFollowBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoInnerPicsTypeListHttpBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoManagerListHttpBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoMetaDataBean;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageDetailRenovationBean;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageDetailRentSaleBean;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageRenovationListBean;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageRentListBean;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageSaleListBean;
import com.norleria.butler.butler.workplace.bean.housemanager.WorkPlaceTopNumBean;
import com.norleria.butler.butler.workplace.client.service.bean.AgencyListBean;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressCheckCodeBean;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressCommunityBean;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressDetailBean;
import com.norleria.butler.butler.workplace.client.service.bean.MyExpressListBean;
import com.norleria.butler.butler.workplace.client.service.bean.PostExpressInfoResponseBean;
import com.norleria.butler.butler.workplace.common.qr.scan.bean.QrPostInfoBean;
import com.norleria.butler.butler.workplace.tab.bean.DeliverymanBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressInputUserInfo;
import com.norleria.butler.butler.workplace.tab.bean.ExpressSelfPickUpReasonBean;
import com.norleria.butler.butler.workplace.tab.bean.ExpressTimeBean;
import com.norleria.butler.butler.workplace.tab.bean.SignReasonBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Describe:工作台相关的网络接口
 */

public interface ButlerWorkplaceApi {

    /**
     * 获取看房时间
     */
    @GET("house/app/rent/times")
    Call<LookHouseTimesBean> getLookHouseTimes();

    /**
     * 获取房源标签
     *
     * @param houseWay 房源类型
     */
    @GET("house/app/house/label")
    Call<HouseInfoTagsBean> getHouseLabels(@Query("house_way") int houseWay);

    /**
     * 新增客户线索
     */
    @FormUrlEncoded
    @POST("house/app/customer/insertClue")
    Call<BasePostResultBean> postClientClueData(
            @Field("source") int source,
            @Field("community_id") String community_id,
            @Field("type") int type,
            @Field("customer_name") String customer_name,
            @Field("city_id") String city_id,
            @Field("customer_phone") String customer_phone,
            @Field("price_min") String price_min,
            @Field("price_max") String price_max,
            @Field("house_type") int house_type,
            @Field("admin_id") String admin_id,
            @Field("remark") String remark,
            @Field("service_center_id") String service_center_id,
            @Field("admin_name") String admin_name);

    /**
     * 获取包裹信息
     */
    @GET("postal/app/new-postal/deliveries")
    Call<ExpressBean> getExpressList(
            @Query("last_delivery_id") int last_delivery_id,
            @Query("mid") String mid,
            @Query("uid") String uid,
            @Query("status") int status,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * 添加房源出售信息
     *
     * @param body 销售请求体
     * @return Api调用
     */
    @POST("house/app/sales")
    Call<BasePostResultBean> submitHouse(@Body RequestBody body);

    /**
     * Building list for one community. The query key is "community_id", spelled the same as in
     * getApartmentTypePics, getRentList and getSellList, and the result comes back as HouseInfoBean,
     * which the publish screens also use for house information.
     */
    @GET("house/app/house/buildings")
    Call<HouseInfoBean> getHouseInfo(@Query("community_id") String community_id);

    /**
     * 获取代理列表
     */
    @FormUrlEncoded
    @POST("postal/app/agencyList")
    Call<AgencyListBean> getServiceCenterList(
            @Field("phone") String phone,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    /**
     * 房源列表
     *
     * @param key               输入的关键字查询
     * @param type              房屋类型
     * @param serviceCenterId   服务中心id
     * @param shelfStatus       上下架状态
     * @param page              页数
     * @param pageSize          每页条数
     */
    @GET("house/app/house/list")
    Call<HouseInfoManagerListHttpBean> getHouseInfoList(
            @Query("check_name") String key,
            @Query("house_way") int type,
            @Query("service_center_id") String serviceCenterId,
            @Query("shelf_status") int shelfStatus,
            @Query("current_page") int page,
            @Query("page_size") int pageSize);

    /**
     * Shares its path with getCommunityInfo, so the same community id reads the record with GET
     * and replaces it here with PUT. The id is substituted into the path, and Retrofit rejects a
     * null path value with an IllegalArgumentException when the call is created. The body is
     * passed as built by the caller. The result is parsed as BaseHttpBean, not the
     * BasePostResultBean used by most form posts.
     */
    @PUT("house/mobile/community/{id}")
    Call<BaseHttpBean> saveCommunityInfo(@Path("id") String id, @Body RequestBody body);

    /**
     * 获取二维码信息
     */
    @GET("postal/app/qrCodeInfo")
    Call<QrPostInfoBean> getQrCodeInfo(
            @Query("courier_phone") String courier_phone,
            @Query("secret") String secret);

    /**
     * 获取装修订单列表
     *
     * @param keeperId    参数：管家id
     * @param currentPage 参数：当前页码
     * @param pageSize    参数：每页数量
     */
    @GET("house/app/decorate-order-list")
    Call<HouseManageRenovationListBean> getRenovationList(
            @Query("keeper_id") String keeperId,
            @Query("current_page") String currentPage,
            @Query("page_size") String pageSize);

    /**
     * 我的快递列表
     *
     * @param key         搜索关键词
     * @param phone       手机号
     * @param type        类型
     * @param start_time  筛选时间条件|起始年月
     * @param end_time    筛选时间条件|结束年月
     * @param status      状态
     * @param currentPage 当前页码
     * @param pageSize    每页条数
     */
    @POST("postal/app/myExpressList")
    Call<MyExpressListBean> getMyExpressList(
            @Query("key") String key,
            @Query("phone") String phone,
            @Query("mid") String mid,
            @Query("type") int type,
            @Query("start_time") String start_time,
            @Query("end_time") String end_time,
            @Query("status") int status,
            @Query("current_page") int currentPage,
            @Query("page_size") int pageSize);

    /**
     * 重新推送消息
     *
     * @param singleID     包裹SingleId
     */
    @FormUrlEncoded
    @POST("postal/app/sendMessageAgain")
    Call<BasePostResultBean> postSendSmsAgain(
            @Field("single_id") String singleID,
            @Field("mid") String mid,
            @Field("uid") String uid,
            @Field("username") String username);

    /**
     * 将线索置为无效
     *
     * @param id          线索id
     * @param type        失效类型
     * @param invalidType 无效原因
     * @param invalidText 无效原因描述
     */
    @FormUrlEncoded
    @POST("house/app/clue/invalid")
    Call<BasePostResultBean> invalidateClue(
            @Field("bguid") String bguid,
            @Field("uid") String uid,
            @Field("gjuid") String gjuid,
            @Field("id") String id,
            @Field("type") int type,
            @Field("invalid_type") int invalidType,
            @Field("invalid_txt") String invalidText);

    /**
     * 检查房源是否存在
     * @param way               类型
     * @param commuinityId      社区id
     * @param buildingId        楼栋编号
     * @param numUnit           单元编号
     * @param numRoom           房间编号
     */
    @GET("house/app/house/exist")
    Call<CheckHouseIsExistBean> checkHouseIsExist(
            @Query("way") String way,
            @Query("community_id") String commuinityId,
            @Query("building_no") String buildingId,
            @Query("unit_no") String numUnit,
            @Query("room_no") String numRoom);

    /**
     * 用户取包裹
     *
     * @param singleID       包裹SingleId
     * @param type          类型
     */
    @FormUrlEncoded
    @POST("postal/app/userTakenExpress")
    Call<BasePostResultBean> deleteExpress(
            @Field("single_id") String singleID,
            @Field("mid") String mid,
            @Field("courier_phone") String courier_phone,
            @Field("courier_uid") String courier_uid,
            @Field("courier_name") String courier_name,
            @Field("type") int type);

    /**
     * 加载客户线索
     *
     * @param serviceId  服务中心id
     * @param communityId 社区id
     * @param page       页码
     * @param pageSize   每页数量
     */
    @GET("house/app/clue/customer")
    Call<ClueBean> getCustomerClueList(
            @Query("service_center_id") String serviceId,
            @Query("community_id") String communityId,
            @Query("bguid") String bguid,
            @Query("uid") String uid,
            @Query("gjuid") String gjuid,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * 提交装修线索
     */
    @FormUrlEncoded
    @POST("house/app/decoration/clue")
    Call<BasePostResultBean> postDecorationClueData(
            @Field("mobile") String mobile,
            @Field("username") String username,
            @Field("city_id") String cityId,
            @Field("city_name") String cityName,
            @Field("community_id") String communityId,
            @Field("community_name") String communityName,
            @Field("opration_user") String operationUser,
            @Field("remark") String remark
    );

    /**
     * 获取房屋图片的标签
     */
    @GET("house/app/house/picDict")
    Call<HouseInfoInnerPicsTypeListHttpBean> getHouseInfoInnerPicTypeList();

    /**
     * Rent counterpart of submitHouse. It posts a prebuilt body to "house/app/rent" and declares no
     * individual fields, unlike the posts here that list each field as a parameter. Every value
     * the server needs must already be in the body the caller builds, and the result is
     * BasePostResultBean, as for submitHouse.
     */
    @POST("house/app/rent")
    Call<BasePostResultBean> submitRoomCollection(@Body RequestBody body);

    /**
     * 获取字典信息
     *
     * @param key 字典的key
     */
    @GET("paas/dictionary/{key}")
    Call<DictionaryBean> getDictionary(@Path("key") String key);

    /**
     * 出租房列表
     *
     * @param community_id 社区ID
     * @param page         当前页
     * @param pageSize     当前页条数
     */
    @GET("house/app/rentList")
    Call<CommunityHouseBean> getRentList(
            @Query("community_id") String community_id,
            @Query("current_page") int page,
            @Query("page_size") int pageSize);

    /**
     * 获取房间信息
     *
     * @param buildingId 楼栋ID
     * @param unitId     单元ID
     */
    @GET("house/app/house/rooms")
    Call<RoomsInfoBean> getRoomsInfo(
            @Query("building_id") String buildingId,
            @Query("unit_id") String unitId
    );

    /**
     * 包裹签收
     *
     * @param singleId 包裹SingleId
     */
    @FormUrlEncoded
    @POST("postal/app/sign/key")
    Call<BasePostResultBean> quickTokeExpress(
            @Field("single_id") String singleId,
            @Field("mid") String mid,
            @Field("uid") String uid,
            @Field("user_name") String userName
    );

    /**
     * 将线索恢复为有效
     *
     * @param id         线索id
     * @param type       线索类型
     */
    @GET("house/app/clue/valid")
    Call<BasePostResultBean> verifyClue(
            @Query("bguid") String bguid,
            @Query("uid") String uid,
            @Query("gjuid") String gjuid,
            @Query("id") String id,
            @Query("type") String type);

    /**
     * 上下架房源
     *
     * @param shelfStatus 上下架状态
     */
    @FormUrlEncoded
    @POST("house/app/house/shelfStatus")
    Call<BasePostResultBean> postHouseInfoUp2Shelf(
            @Field("house_id") String houseId,
            @Field("house_no") String houseNo,
            @Field("operator_id") String operatorId,
            @Field("channel_id") String channelId,
            @Field("operator_name") String operatorName,
            @Field("shelf_status") int shelfStatus);

    /**
     * 加载房源线索
     *
     * @param serviceId  服务中心id
     * @param communityId 社区id
     * @param page       页码
     * @param pageSize   每页数量
     */
    @GET("house/app/clue/house")
    Call<ClueBean> getHouseClueList(
            @Query("service_center_id") String serviceId,
            @Query("community_id") String communityId,
            @Query("bguid") String bguid,
            @Query("uid") String uid,
            @Query("gjuid") String gjuid,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * 自提原因列表
     */
    @GET("postal/app/new-postal/self-pick-up-reason")
    Call<ExpressSelfPickUpReasonBean> getSelfPickUpReasons();

    /**
     * 编辑房源
     */
    @POST("house/app/house/edit")
    Call<BasePostResultBean> editHouse(@Body RequestBody body);

    /**
     * 加载房源的跟进记录列表
     *
     * @param houseNo  房屋唯一编号
     */
    @GET("house/app/house/followUpRecordList")
    Call<HouseInfoFollowBean> getHouseFollowUps(@Query("house_no") String houseNo);

    /**
     * 出售房列表
     *
     * @param community_id 社区ID
     * @param page         当前页
     * @param pageSize     当前页条数
     */
    @GET("house/app/saleList")
    Call<CommunityHouseBean> getSellList(
            @Query("community_id") String community_id,
            @Query("current_page") int page,
            @Query("page_size") int pageSize);

    /**
     * 检查包裹代码
     *
     * @param code 待校验的代码
     */
    @GET("postal/app/new-postal/check-code")
    Call<ExpressCheckCodeBean> getPostalCheckCode(
            @Query("code") String code,
            @Query("mid") String mid
    );

    /**
     * 加载客源线索详情
     *
     * @param id    线索id
     */
    @GET("house/app/clue/customer/{id}")
    Call<SourceClueDetailBean> getCustomerClueDetail(
            @Path("id") String id,
            @Query("bguid") String bguid,
            @Query("uid") String uid,
            @Query("gjuid") String gjuid);

    /**
     * 修改房源有效状态
     */
    @FormUrlEncoded
    @POST("house/app/house/validStatus")
    Call<BasePostResultBean> postDeleteHouseInfo(
            @Field("house_id") String houseId,
            @Field("house_no") String houseNo,
            @Field("operator_id") String operatorId,
            @Field("channel_id") String channelId,
            @Field("operator_name") String operatorName);

    /**
     * 加载装修线索
     *
     * @param serviceId  服务中心id
     * @param communityId 社区id
     * @param page       页码
     * @param pageSize   每页数量
     */
    @GET("house/app/clue/adorn")
    Call<ClueBean> getDecorationClueList(
            @Query("service_center_id") String serviceId,
            @Query("community_id") String communityId,
            @Query("bguid") String bguid,
            @Query("uid") String uid,
            @Query("gjuid") String gjuid,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * 签收原因列表
     */
    @GET("postal/app/new-postal/sign-reason-list")
    Call<SignReasonBean> getRemarkTags();

    /**
     * Create counterpart of editHouse: both post a caller-built RequestBody, differing only in the
     * path ("house/app/house/add" versus "house/app/house/edit"). Every field for the new house,
     * and the body's media type, therefore come from the caller.
     */
    @POST("house/app/house/add")
    Call<BasePostResultBean> addHouse(@Body RequestBody body);

    /**
     * 单个订单装修详情
     *
     * @param orderId 订单id
     */
    @GET("house/app/decorate-order-detail")
    Call<HouseManageDetailRenovationBean> getRenovationDetail(@Query("id") String orderId);

    /**
     * 加载房源线索详情
     *
     * @param id    线索id
     */
    @GET("house/app/clue/house/{id}")
    Call<HousingClueDetailBean> getHouseClueDetail(
            @Path("id") String id,
            @Query("bguid") String bguid,
            @Query("uid") String uid,
            @Query("gjuid") String gjuid);

    /**
     * 新增房源跟进
     *
     * @param houseNo  房屋唯一编号
     * @param operatorId  操作人id
     * @param channelId  渠道id
     * @param operatorName  操作人名称
     * @param content  房屋跟进内容
     */
    @FormUrlEncoded
    @POST("house/app/house/followUpRecord")
    Call<BasePostResultBean> addFollowUpRecord(
            @Field("house_no") String houseNo,
            @Field("operator_id") String operatorId,
            @Field("channel_id") String channelId,
            @Field("operator_name") String operatorName,
            @Field("content") String content
    );


    /**
     * 领取包裹
     */
    @POST("postal/app/new-postal/take-delivery")
    Call<BaseHttpBean> takeDelivery(@Body RequestBody body);

    /**
     * 单个订单出租详情
     *
     * @param orderId 订单id
     */
    @GET("house/app/rent-order-detail")
    Call<HouseManageDetailRentSaleBean> getRentDetail(@Query("id") String orderId);

    /**
     * 出租订单列表
     *
     * @param keeperId 管家ID
     * @param pageNum  页码
     * @param pageSize 页的大小
     */
    @GET("house/app/rent-order-list")
    Call<HouseManageRentListBean> getRentList(@Query("order_status") String orderStatus, @Query("keeper_id") String keeperId, @Query("current_page") String pageNum, @Query("page_size") String pageSize);

    /**
     * 返回线索的数量
     *
     * @param communityId 社区id
     */
    @GET("house/mobile/clue/num")
    Call<WorkPlaceTopNumBean> getTopNum(@Query("bguid") String bguid, @Query("uid") String uid, @Query("gjuid") String gjuid, @Query("mid") String masterId, @Query("community_id") String communityId);


    /**
     * 转派包裹
     */
    @POST("postal/app/new-postal/reassign-delivery")
    Call<BaseHttpBean> reassignDelivery(@Body RequestBody body);

    /**
     * 单个订单出售详情
     *
     * @param orderId 订单id
     */
    @GET("house/app/sale-order-detail")
    Call<HouseManageDetailRentSaleBean> getSaleDetail(@Query("id") String orderId);

    /**
     * 出售订单列表
     *
     * @param keeperId 管家ID
     * @param pageNum  页码
     * @param pageSize 页的大小
     */
    @GET("house/app/sale-order-list")
    Call<HouseManageSaleListBean> getSaleList(@Query("order_status") String orderStatus, @Query("keeper_id") String keeperId, @Query("current_page") String pageNum, @Query("page_size") String pageSize);

    /**
     * 快递录入
     * @param requestBodyx 入参
     */
    @POST("postal/app/new-postal/express-in")
    Call<PostExpressInfoResponseBean> postExpressInputInfo(@Body RequestBody requestBodyx);

    /**
     * 拉取单个房源的信息
     */
    @GET("house/app/house/detail")
    Call<HouseInfoDetailBean> getHouseInfoDetail(@Query("house_id") String house_bid);

    /**
     * 修改户型信息
     */
    @FormUrlEncoded
    @POST("house/app/house/roomTypeUpdate")
    Call<BasePostResultBean> postNewApartmentType(
            @Field("community_id") String community_id,
            @Field("pic_id") String pic_id,
            @Field("house_type") String house_type,
            @Field("house_area") String house_area);


    /**
     * 自提
     */
    @POST("postal/app/new-postal/self-pick-up")
    Call<BaseHttpBean> selfPickUp(@Body RequestBody body);


    /**
     * 加载户型图
     */
    @GET("house/app/house/roomTypeId")
    Call<HouseInfoApartmentTypePicHttpBean> getApartmentTypePics(@Query("community_id") String community_id);


    /**
     * 修改客户有效状态
     *
     * @param id            客户线索ID
     * @param operatorId    操作人id
     * @param channelId     渠道ID
     * @param operatorName  操作人名称
     */
    @POST("house/app/customer/validStatus")
    Call<BaseHttpBean> deleteCustomerClue(
            @Query("id") String id,
            @Query("operator_id") String operatorId,
            @Query("channel_id") String channelId,
            @Query("operator_name") String operatorName);

    /**
     * 取出转自提
     */
    @POST("postal/app/new-postal/extract-to-self-pick-up")
    Call<BaseHttpBean> extractToSelfPickUp(@Body RequestBody body);

    /**
     * All requested metadata keys travel in one query value named "keys", so several keys must
     * already be combined into that single string by the caller. If keys is null, Retrofit leaves
     * the parameter out of the URL.
     */
    @GET("house/app/house/houseMetaData")
    Call<HouseInfoMetaDataBean> getHouseMetaData(@Query("keys") String keys);

    /**
     * 修改房源有效状态
     *
     * @param id              房源ID
     * @param operatorId      操作人id
     * @param channelId       渠道ID
     * @param operatorName    操作人名称
     */
    @POST("house/app/house/validStatus")
    Call<BaseHttpBean> deleteHouseClue(
            @Query("house_id") String id,
            @Query("operator_id") String operatorId,
            @Query("channel_id") String channelId,
            @Query("operator_name") String operatorName);

    /**
     * 获取社区信息
     *
     * @param id 社区的id
     */
    @GET("house/mobile/community/{id}")
    Call<CommunityInfoBean> getCommunityInfo(@Path("id") String id);

    /**
     * 包裹详情
     */
    @GET("postal/app/new-postal/delivery/{single_id}")
    Call<ExpressDetailBean> getExpressDetail(@Path("single_id") String singleId);

    /**
     * 获取配送员列表
     */
    @GET("postal/app/new-postal/deliverymen")
    Call<DeliverymanBean> getDeliverymen(@Query("mid") String agencyId);

    /**
     * 预约时段选择
     */
    @GET("postal/app/new-postal/delivery/time-select")
    Call<ExpressTimeBean> getExpressTimes(@Query("mid") String agencyId);

    /**
     * 获取社区列表
     */
    @GET("paas/api/open/agency/{mid}/communities")
    Call<ExpressCommunityBean> getCommunities(@Path("mid") String agencyId);

    /**
     * 根据手机号获取用户地址信息
     *
     * @param userPhone 用户手机号
     */
    @GET("postal/app/new-postal/user/address-info")
    Call<ExpressInputUserInfo> getPostalUserHistoryInfo(@Query("phone") String userPhone);



}
