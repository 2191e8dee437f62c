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

import f.ab;

import g.b_2;
import g.b.a_2;
import g.b.c_2;
import g.b.e_2;
import g.b.f_2;
import g.b.o;
import g.b.p;
import g.b.s;
import g.b.t;

/**
 * Describe:工作台相关的网络接口
 */

public interface ButlerWorkplaceApi {

    /**
     * 获取看房时间
     */
    @f_2(a = "house/app/rent/times")
    b_2<LookHouseTimesBean> getRentTimes();

    /**
     * 获取房源标签
     *
     * @param houseWay 房源类型
     */
    @f_2(a = "house/app/house/label")
    b_2<HouseInfoTagsBean> getHouseLabels(@t(a = "house_way") int houseWay);

    /**
     * 新增客户线索
     */
    @e_2
    @o(a = "house/app/customer/insertClue")
    b_2<BasePostResultBean> insertCustomerClue(
            @c_2(a = "source") int source,
            @c_2(a = "community_id") String community_id,
            @c_2(a = "type") int type,
            @c_2(a = "customer_name") String customer_name,
            @c_2(a = "city_id") String city_id,
            @c_2(a = "customer_phone") String customer_phone,
            @c_2(a = "price_min") String price_min,
            @c_2(a = "price_max") String price_max,
            @c_2(a = "house_type") int house_type,
            @c_2(a = "admin_id") String admin_id,
            @c_2(a = "remark") String remark,
            @c_2(a = "service_center_id") String service_center_id,
            @c_2(a = "admin_name") String admin_name);

    /**
     * 获取包裹信息
     */
    @f_2(a = "postal/app/new-postal/deliveries")
    b_2<ExpressBean> getExpressDeliveries(
            @t(a = "last_delivery_id") int last_delivery_id,
            @t(a = "mid") String mid,
            @t(a = "uid") String uid,
            @t(a = "status") int status,
            @t(a = "page") int page,
            @t(a = "pageSize") int pageSize);

    /**
     * 添加房源出售信息
     *
     * @param body 销售请求体
     * @return Api调用
     */
    @o(a = "house/app/sales")
    b_2<BasePostResultBean> postSale(@a_2 ab body);

    /**
     * Building list for one community. The query key is "community_id", spelled the same as in
     * getRoomTypeIds, getRentList and getSaleList, and the result comes back as HouseInfoBean,
     * which the publish screens also use for house information.
     */
    @f_2(a = "house/app/house/buildings")
    b_2<HouseInfoBean> getBuildings(@t(a = "community_id") String community_id);

    /**
     * 获取代理列表
     */
    @e_2
    @o(a = "postal/app/agencyList")
    b_2<AgencyListBean> getAgencyList(
            @c_2(a = "phone") String phone,
            @c_2(a = "page") int page,
            @c_2(a = "pageSize") int pageSize);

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
    @f_2(a = "house/app/house/list")
    b_2<HouseInfoManagerListHttpBean> getHouseList(
            @t(a = "check_name") String key,
            @t(a = "house_way") int type,
            @t(a = "service_center_id") String serviceCenterId,
            @t(a = "shelf_status") int shelfStatus,
            @t(a = "current_page") int page,
            @t(a = "page_size") int pageSize);

    /**
     * This shares its path template with getCommunityInfo below, and only the annotation differs,
     * so a path change made in one place and not the other sends the two calls to different
     * addresses. The "{id}" placeholder and the name given to the id parameter must stay the same
     * text. The community changes travel in the caller's prebuilt body, and none are declared as
     * separate parameters.
     */
    @p(a = "house/mobile/community/{id}")
    b_2<BaseHttpBean> updateCommunity(@s(a = "id") String id, @a_2 ab body);

    /**
     * 获取二维码信息
     */
    @f_2(a = "postal/app/qrCodeInfo")
    b_2<QrPostInfoBean> getQrCodeInfo(
            @t(a = "courier_phone") String courier_phone,
            @t(a = "secret") String secret);

    /**
     * 获取装修订单列表
     *
     * @param keeperId    参数：管家id
     * @param currentPage 参数：当前页码
     * @param pageSize    参数：每页数量
     */
    @f_2(a = "house/app/decorate-order-list")
    b_2<HouseManageRenovationListBean> getDecorateOrderList(
            @t(a = "keeper_id") String keeperId,
            @t(a = "current_page") String currentPage,
            @t(a = "page_size") String pageSize);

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
    @o(a = "postal/app/myExpressList")
    b_2<MyExpressListBean> getMyExpressList(
            @t(a = "key") String key,
            @t(a = "phone") String phone,
            @t(a = "mid") String mid,
            @t(a = "type") int type,
            @t(a = "start_time") String start_time,
            @t(a = "end_time") String end_time,
            @t(a = "status") int status,
            @t(a = "current_page") int currentPage,
            @t(a = "page_size") int pageSize);

    /**
     * 重新推送消息
     *
     * @param singleID     包裹SingleId
     */
    @e_2
    @o(a = "postal/app/sendMessageAgain")
    b_2<BasePostResultBean> resendExpressMessage(
            @c_2(a = "single_id") String singleID,
            @c_2(a = "mid") String mid,
            @c_2(a = "uid") String uid,
            @c_2(a = "username") String username);

    /**
     * 将线索置为无效
     *
     * @param id          线索id
     * @param type        失效类型
     * @param invalidType 无效原因
     * @param invalidText 无效原因描述
     */
    @e_2
    @o(a = "house/app/clue/invalid ")
    b_2<BasePostResultBean> invalidateClue(
            @c_2(a = "bguid") String bguid,
            @c_2(a = "uid") String uid,
            @c_2(a = "gjuid") String gjuid,
            @c_2(a = "id") String id,
            @c_2(a = "type") int type,
            @c_2(a = "invalid_type") int invalidType,
            @c_2(a = "invalid_txt") String invalidText);

    /**
     * 检查房源是否存在
     * @param way               类型
     * @param commuinityId      社区id
     * @param buildingId        楼栋编号
     * @param numUnit           单元编号
     * @param numRoom           房间编号
     */
    @f_2(a = "house/app/house/exist")
    b_2<CheckHouseIsExistBean> checkHouseExists(
            @t(a = "way") String way,
            @t(a = "community_id") String commuinityId,
            @t(a = "building_no") String buildingId,
            @t(a = "unit_no") String numUnit,
            @t(a = "room_no") String numRoom);

    /**
     * 用户取包裹
     *
     * @param singleID       包裹SingleId
     * @param type          类型
     */
    @e_2
    @o(a = "postal/app/userTakenExpress")
    b_2<BasePostResultBean> userTakeExpress(
            @c_2(a = "single_id") String singleID,
            @c_2(a = "mid") String mid,
            @c_2(a = "courier_phone") String courier_phone,
            @c_2(a = "courier_uid") String courier_uid,
            @c_2(a = "courier_name") String courier_name,
            @c_2(a = "type") int type);

    /**
     * 加载客户线索
     *
     * @param serviceId  服务中心id
     * @param communityId 社区id
     * @param page       页码
     * @param pageSize   每页数量
     */
    @f_2(a = "house/app/clue/customer")
    b_2<ClueBean> getCustomerClues(
            @t(a = "service_center_id") String serviceId,
            @t(a = "community_id") String communityId,
            @t(a = "bguid") String bguid,
            @t(a = "uid") String uid,
            @t(a = "gjuid") String gjuid,
            @t(a = "page") int page,
            @t(a = "page_size") int pageSize);

    /**
     * 提交装修线索
     */
    @e_2
    @o(a = "house/app/decoration/clue")
    b_2<BasePostResultBean> postDecorationClue(
            @c_2(a = "mobile") String mobile,
            @c_2(a = "username") String username,
            @c_2(a = "city_id") String cityId,
            @c_2(a = "city_name") String cityName,
            @c_2(a = "community_id") String communityId,
            @c_2(a = "community_name") String communityName,
            @c_2(a = "opration_user") String operationUser,
            @c_2(a = "remark") String remark
    );

    /**
     * 获取房屋图片的标签
     */
    @f_2(a = "house/app/house/picDict")
    b_2<HouseInfoInnerPicsTypeListHttpBean> getHousePicDict();

    /**
     * Rent counterpart of postSale. It posts a prebuilt body to "house/app/rent" and declares no
     * individual fields, unlike the posts here that list each field as a parameter. Every value
     * the server needs must already be in the body the caller builds, and the result is
     * BasePostResultBean, as for postSale.
     */
    @o(a = "house/app/rent")
    b_2<BasePostResultBean> postRent(@a_2 ab body);

    /**
     * 获取字典信息
     *
     * @param key 字典的key
     */
    @f_2(a = "paas/dictionary/{key}")
    b_2<DictionaryBean> getDictionary(@s(a = "key") String key);

    /**
     * 出租房列表
     *
     * @param community_id 社区ID
     * @param page         当前页
     * @param pageSize     当前页条数
     */
    @f_2(a = "house/app/rentList")
    b_2<CommunityHouseBean> getRentList(
            @t(a = "community_id") String community_id,
            @t(a = "current_page") int page,
            @t(a = "page_size") int pageSize);

    /**
     * 获取房间信息
     *
     * @param buildingId 楼栋ID
     * @param unitId     单元ID
     */
    @f_2(a = "house/app/house/rooms")
    b_2<RoomsInfoBean> getRooms(
            @t(a = "building_id") String buildingId,
            @t(a = "unit_id") String unitId
    );

    /**
     * 包裹签收
     *
     * @param singleId 包裹SingleId
     */
    @e_2
    @o(a = "postal/app/sign/key")
    b_2<BasePostResultBean> signExpressKey(
            @c_2(a = "single_id") String singleId,
            @c_2(a = "mid") String mid,
            @c_2(a = "uid") String uid,
            @c_2(a = "user_name") String userName
    );

    /**
     * 将线索恢复为有效
     *
     * @param id         线索id
     * @param type       线索类型
     */
    @f_2(a = "house/app/clue/valid ")
    b_2<BasePostResultBean> validateClue(
            @t(a = "bguid") String bguid,
            @t(a = "uid") String uid,
            @t(a = "gjuid") String gjuid,
            @t(a = "id") String id,
            @t(a = "type") String type);

    /**
     * 上下架房源
     *
     * @param shelfStatus 上下架状态
     */
    @e_2
    @o(a = "house/app/house/shelfStatus")
    b_2<BasePostResultBean> updateHouseShelfStatus(
            @c_2(a = "house_id") String houseId,
            @c_2(a = "house_no") String houseNo,
            @c_2(a = "operator_id") String operatorId,
            @c_2(a = "channel_id") String channelId,
            @c_2(a = "operator_name") String operatorName,
            @c_2(a = "shelf_status") int shelfStatus);

    /**
     * 加载房源线索
     *
     * @param serviceId  服务中心id
     * @param communityId 社区id
     * @param page       页码
     * @param pageSize   每页数量
     */
    @f_2(a = "house/app/clue/house")
    b_2<ClueBean> getHouseClues(
            @t(a = "service_center_id") String serviceId,
            @t(a = "community_id") String communityId,
            @t(a = "bguid") String bguid,
            @t(a = "uid") String uid,
            @t(a = "gjuid") String gjuid,
            @t(a = "page") int page,
            @t(a = "page_size") int pageSize);

    /**
     * 自提原因列表
     */
    @f_2(a = "postal/app/new-postal/self-pick-up-reason")
    b_2<ExpressSelfPickUpReasonBean> getSelfPickUpReasons();

    /**
     * 编辑房源
     */
    @o(a = "house/app/house/edit")
    b_2<BasePostResultBean> editHouse(@a_2 ab body);

    /**
     * 加载房源的跟进记录列表
     *
     * @param houseNo  房屋唯一编号
     */
    @f_2(a = "house/app/house/followUpRecordList")
    b_2<HouseInfoFollowBean> getHouseFollowUps(@t(a = "house_no") String houseNo);

    /**
     * 出售房列表
     *
     * @param community_id 社区ID
     * @param page         当前页
     * @param pageSize     当前页条数
     */
    @f_2(a = "house/app/saleList")
    b_2<CommunityHouseBean> getSaleList(
            @t(a = "community_id") String community_id,
            @t(a = "current_page") int page,
            @t(a = "page_size") int pageSize);

    /**
     * 检查包裹代码
     *
     * @param code 待校验的代码
     */
    @f_2(a = "postal/app/new-postal/check-code")
    b_2<ExpressCheckCodeBean> checkExpressCode(
            @t(a = "code") String code,
            @t(a = "mid") String mid
    );

    /**
     * 加载客源线索详情
     *
     * @param id    线索id
     */
    @f_2(a = "house/app/clue/customer/{id}")
    b_2<SourceClueDetailBean> getCustomerClueDetail(
            @s(a = "id") String id,
            @t(a = "bguid") String bguid,
            @t(a = "uid") String uid,
            @t(a = "gjuid") String gjuid);

    /**
     * 修改房源有效状态
     */
    @e_2
    @o(a = "house/app/house/validStatus")
    b_2<BasePostResultBean> updateHouseValidStatus(
            @c_2(a = "house_id") String houseId,
            @c_2(a = "house_no") String houseNo,
            @c_2(a = "operator_id") String operatorId,
            @c_2(a = "channel_id") String channelId,
            @c_2(a = "operator_name") String operatorName);

    /**
     * 加载装修线索
     *
     * @param serviceId  服务中心id
     * @param communityId 社区id
     * @param page       页码
     * @param pageSize   每页数量
     */
    @f_2(a = "house/app/clue/adorn")
    b_2<ClueBean> getAdornClues(
            @t(a = "service_center_id") String serviceId,
            @t(a = "community_id") String communityId,
            @t(a = "bguid") String bguid,
            @t(a = "uid") String uid,
            @t(a = "gjuid") String gjuid,
            @t(a = "page") int page,
            @t(a = "page_size") int pageSize);

    /**
     * 签收原因列表
     */
    @f_2(a = "postal/app/new-postal/sign-reason-list")
    b_2<SignReasonBean> getSignReasons();

    /**
     * New-house counterpart of editHouse. Both send a whole prebuilt body and return
     * BasePostResultBean. Any field the add endpoint requires has to be put into the body by the
     * caller, because nothing is added here.
     */
    @o(a = "house/app/house/add")
    b_2<BasePostResultBean> addHouse(@a_2 ab body);

    /**
     * 单个订单装修详情
     *
     * @param orderId 订单id
     */
    @f_2(a = "house/app/decorate-order-detail ")
    b_2<HouseManageDetailRenovationBean> getRenovationOrderDetail(@t(a = "id") String orderId);

    /**
     * 加载房源线索详情
     *
     * @param id    线索id
     */
    @f_2(a = "house/app/clue/house/{id}")
    b_2<HousingClueDetailBean> getHousingClueDetail(
            @s(a = "id") String id,
            @t(a = "bguid") String bguid,
            @t(a = "uid") String uid,
            @t(a = "gjuid") String gjuid);

    /**
     * 新增房源跟进
     *
     * @param houseNo  房屋唯一编号
     * @param operatorId  操作人id
     * @param channelId  渠道id
     * @param operatorName  操作人名称
     * @param content  房屋跟进内容
     */
    @e_2
    @o(a = "house/app/house/followUpRecord")
    b_2<BasePostResultBean> addFollowUpRecord(
            @c_2(a = "house_no") String houseNo,
            @c_2(a = "operator_id") String operatorId,
            @c_2(a = "channel_id") String channelId,
            @c_2(a = "operator_name") String operatorName,
            @c_2(a = "content") String content
    );


    /**
     * 领取包裹
     */
    @o(a = "postal/app/new-postal/take-delivery ")
    b_2<BaseHttpBean> takeDelivery(@a_2 ab body);

    /**
     * 单个订单出租详情
     *
     * @param orderId 订单id
     */
    @f_2(a = "house/app/rent-order-detail ")
    b_2<HouseManageDetailRentSaleBean> getRentOrderDetail(@t(a = "id") String orderId);

    /**
     * 出租订单列表
     *
     * @param keeperId 管家ID
     * @param pageNum  页码
     * @param pageSize 页的大小
     */
    @f_2(a = "house/app/rent-order-list")
    b_2<HouseManageRentListBean> getRentOrders(@t(a = "order_status") String orderStatus, @t(a = "keeper_id") String keeperId, @t(a = "current_page") String pageNum, @t(a = "page_size") String pageSize);

    /**
     * 返回线索的数量
     *
     * @param communityId 社区id
     */
    @f_2(a = "house/mobile/clue/num")
    b_2<WorkPlaceTopNumBean> getClueCount(@t(a = "bguid") String bguid, @t(a = "uid") String uid, @t(a = "gjuid") String gjuid, @t(a = "mid") String masterId, @t(a = "community_id") String communityId);


    /**
     * 转派包裹
     */
    @o(a = "postal/app/new-postal/reassign-delivery")
    b_2<BaseHttpBean> reassignDelivery(@a_2 ab body);

    /**
     * 单个订单出售详情
     *
     * @param orderId 订单id
     */
    @f_2(a = "house/app/sale-order-detail ")
    b_2<HouseManageDetailRentSaleBean> getSaleOrderDetail(@t(a = "id") String orderId);

    /**
     * 出售订单列表
     *
     * @param keeperId 管家ID
     * @param pageNum  页码
     * @param pageSize 页的大小
     */
    @f_2(a = "house/app/sale-order-list")
    b_2<HouseManageSaleListBean> getSaleOrders(@t(a = "order_status") String orderStatus, @t(a = "keeper_id") String keeperId, @t(a = "current_page") String pageNum, @t(a = "page_size") String pageSize);

    /**
     * 快递录入
     * @param requestBodyx 入参
     */
    @o(a = "postal/app/new-postal/express-in")
    b_2<PostExpressInfoResponseBean> expressIn(@a_2 ab requestBodyx);

    /**
     * 拉取单个房源的信息
     */
    @f_2(a = "house/app/house/detail")
    b_2<HouseInfoDetailBean> getHouseDetail(@t(a = "house_id") String house_bid);

    /**
     * 修改户型信息
     */
    @e_2
    @o(a = "house/app/house/roomTypeUpdate")
    b_2<BasePostResultBean> updateRoomType(
            @c_2(a = "community_id") String community_id,
            @c_2(a = "pic_id") String pic_id,
            @c_2(a = "house_type") String house_type,
            @c_2(a = "house_area") String house_area);


    /**
     * 自提
     */
    @o(a = "postal/app/new-postal/self-pick-up")
    b_2<BaseHttpBean> selfPickUp(@a_2 ab body);


    /**
     * 加载户型图
     */
    @f_2(a = "house/app/house/roomTypeId")
    b_2<HouseInfoApartmentTypePicHttpBean> getRoomTypeIds(@t(a = "community_id") String community_id);


    /**
     * 修改客户有效状态
     *
     * @param id            客户线索ID
     * @param operatorId    操作人id
     * @param channelId     渠道ID
     * @param operatorName  操作人名称
     */
    @o(a = "house/app/customer/validStatus")
    b_2<BaseHttpBean> updateCustomerValidStatus(
            @t(a = "id") String id,
            @t(a = "operator_id") String operatorId,
            @t(a = "channel_id") String channelId,
            @t(a = "operator_name") String operatorName);

    /**
     * 取出转自提
     */
    @o(a = "postal/app/new-postal/extract-to-self-pick-up")
    b_2<BaseHttpBean> extractToSelfPickUp(@a_2 ab body);

    /**
     * All requested keys travel in the single "keys" query value. The method takes no list, so any
     * joining of several keys into one string is up to the caller.
     */
    @f_2(a = "house/app/house/houseMetaData")
    b_2<HouseInfoMetaDataBean> getHouseMetaData(@t(a = "keys") String keys);

    /**
     * 修改房源有效状态
     *
     * @param id              房源ID
     * @param operatorId      操作人id
     * @param channelId       渠道ID
     * @param operatorName    操作人名称
     */
    @o(a = "house/app/house/validStatus")
    b_2<BaseHttpBean> updateHouseValidStatusById(
            @t(a = "house_id") String id,
            @t(a = "operator_id") String operatorId,
            @t(a = "channel_id") String channelId,
            @t(a = "operator_name") String operatorName);

    /**
     * 获取社区信息
     *
     * @param id 社区的id
     */
    @f_2(a = "house/mobile/community/{id}")
    b_2<CommunityInfoBean> getCommunityInfo(@s(a = "id") String id);

    /**
     * 包裹详情
     */
    @f_2(a = "postal/app/new-postal/delivery/{single_id}")
    b_2<ExpressDetailBean> getExpressDetail(@s(a = "single_id") String singleId);

    /**
     * 获取配送员列表
     */
    @f_2(a = "postal/app/new-postal/deliverymen")
    b_2<DeliverymanBean> getDeliverymen(@t(a = "mid") String agencyId);

    /**
     * 预约时段选择
     */
    @f_2(a = "postal/app/new-postal/delivery/time-select")
    b_2<ExpressTimeBean> getExpressTimeSlots(@t(a = "mid") String agencyId);

    /**
     * 获取社区列表
     */
    @f_2(a = "paas/api/open/agency/{mid}/communities")
    b_2<ExpressCommunityBean> getAgencyCommunities(@s(a ="mid") String agencyId);

    /**
     * 根据手机号获取用户地址信息
     *
     * @param userPhone 用户手机号
     */
    @f_2(a = "postal//app/new-postal/user/address-info")
    b_2<ExpressInputUserInfo> getUserAddressInfo(@t(a = "phone") String userPhone);



}
