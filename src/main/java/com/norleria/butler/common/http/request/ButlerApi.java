package com.norleria.butler.common.http.request;

import com.norleria.butler.butler.businesspointer.bean.UserRoleAndBusinessBean;
import com.norleria.butler.butler.contact.bean.ContactAndGroupBean;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.login.login.bean.GetAndCheckAuthCodeBean;
import com.norleria.butler.butler.login.login.bean.ServiceCenterConfigBean;
import com.norleria.butler.butler.mine.bean.ConnectHouseServiceListBean;
import com.norleria.butler.butler.mine.userinfo.bean.QueryUserIdBean;
import com.norleria.butler.butler.mine.userinfo.bean.UserMerchantBean;
import com.norleria.butler.butler.mine.wallet.bean.IncomeFlowBean;
import com.norleria.butler.butler.mine.wallet.bean.PostWithDrawInfo2ServerResponseBean;
import com.norleria.butler.butler.mine.wallet.bean.WalletBean;
import com.norleria.butler.butler.mine.workplan.bean.ManagerPlanUserBean;
import com.norleria.butler.butler.mine.workplan.bean.ScheduleBean;
import com.norleria.butler.butler.msg.bean.BonusOrderDetailBean;
import com.norleria.butler.butler.msg.bean.MsgBannerBean;
import com.norleria.butler.butler.order.bean.BonusOrderTrackingBean;
import com.norleria.butler.butler.order.bean.ClientOrderListBean;
import com.norleria.butler.butler.order.bean.ComplaintPraiseBean;
import com.norleria.butler.butler.order.bean.ComplaintPraiseDetailBean;
import com.norleria.butler.butler.order.bean.RepairDetailBean;
import com.norleria.butler.butler.order.bean.RepairListBean;
import com.norleria.butler.butler.order.bean.RepairOrderItemBean;
import com.norleria.butler.butler.order.bean.ReportEventBean;
import com.norleria.butler.butler.order.bean.ReportEventDetailBean;
import com.norleria.butler.butler.order.bean.ReportEventHandoutManListBean;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageQueryBean;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageQueryDetailBean;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageReceiveBean;
import com.norleria.butler.butler.workplace.client.service.bean.BuildingRoomBean;
import com.norleria.butler.butler.workplace.client.service.bean.CommunityBuildingBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.community.manager.bean.CommunityNotifyListBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentBasicInfoHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionCompleteBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionDetailBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentMaintenanceInfoHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentQueryListHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentRepairRecordHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.QueryMeterReadingBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.SubmitCommonBean;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.bean.EquipmentMaintenanceBean;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.bean.EquipmentMaintenanceDetailBean;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean.ManagersServiceCenterAndCustomerBean;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean.MyCustomerAnalyzeBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendUserBean;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentQueryBean;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentQueryDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleQueryBean;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleTempParkDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolCountBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolPointBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolRoadBean;
import com.norleria.butler.butler.workplace.tab.bean.WorkPlaceConfigBean;
import com.norleria.butler.butler.workplace.tab.bean.WorkPlaceTopBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.mobile.auth.bean.CheckModifyPwdAuthCodeBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method pairs a path string with labelled parameters and returns a Call wrapping the bean for
 * that call. Arguments are bound by position, and most are Strings, so swapping two of them still
 * compiles; the label in each parameter annotation, not the Java name, is what goes with the
 * value.
 */
public interface ButlerApi {

    /**
     * 获取消息里面的广告横幅
     * @return
     */
    @GET("ad/banner")
    Call<MsgBannerBean> getBannerCall();

    /**
     * 分页查询收支流水
     * @param page
     * @param rows
     * @param flowType
     * @return
     */
    @GET("userFlow/page")
    Call<IncomeFlowBean> getIncomeFlowList(@Query("page") int page, @Query("pageSize") int rows,
                                          @Query("memberId") String memberId,
                                          @Query("status") int status,
                                          @Query("bigSourceType") int bigSourceType,
                                          @Query("resultStatus") int resultStatus,
                                          @Query("flowType") int flowType,
                                          @Query("orderType") int orderType);

    /**
     * 发送验证码
     * @param mobile -手机号码
     * @return
     */
    @FormUrlEncoded
    @POST("sms/send")
    Call<GetAndCheckAuthCodeBean> getAuthCode(@Field("uid") String uid, @Field("mobile") String mobile);


    /**
     * 校验验证码
     * @param mobile
     * @param checkcode -短信校验码
     * @return
     */
    @FormUrlEncoded
    @POST("sms/verifyCheckCode")
    Call<GetAndCheckAuthCodeBean> getAuthCodeWithToken(@Field("uid") String uid, @Field("mobile") String mobile,
                                                    @Field("checkcode") String checkcode);

    /**
     * 用户登录
     * @param userName
     * @param userPwd
     * @return
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<ButlerUserBean> getLoginInfo(@Field("userName") String userName, @Field("userPwd") String userPwd);

    /**
     * 获取服务中心配置
     * @param mid
     * @return
     */
    @GET("common/v2/community/config-mid")
    Call<ServiceCenterConfigBean> getServiceCenterConfig(@Query("mid") String mid);

    @FormUrlEncoded
    @POST("merchant/group/by-userid")
    Call<ServiceCenterListBean> getServiceCenterListByUid(@Field("userId") String userId);

    /**
     * 查询客户订单列表
     * @param page
     * @param rows
     * @param userId
     * @return
     */
    @GET("order/queryOrderList")
    Call<ClientOrderListBean> getClientOrderList(@Query("page") Integer page, @Query("pageSize") Integer rows,
                                                  @Query("userId") String userId, @Query("norleriaUid") String recommend);

    /**
     * 获取用户信息
     * @param norleriaUid
     * @return
     */
    @GET("user/queryNorleria/{norleriaUid}")
    Call<QueryUserIdBean> queryUserId(@Path("norleriaUid") String norleriaUid);

    /**
     * 拉取管家工作台首页顶部数据
     * @param uid
     * @param mid
     * @return
     */
    @GET("user/workbench_detail")
    Call<WorkPlaceTopBean> getWorkPlaceConfigTopData(@Query("uid") String uid, @Query("rid") int mid);

    /**
     * 获取管家工作台配置
     * @param uid
     * @return
     */
    @GET("user/workbench_new")
    Call<WorkPlaceConfigBean> getWorkPlaceConfig(@Query("uid") String uid);

    /**
     * 修改个人信息
     * @return
     */
    @POST("user/modify")
    Call<BasePostResultBean> saveUserInfo(@Body RequestBody body);

    /**
     * 安全巡检接口
     * @param status
     * @return
     */
    @GET("keepwatch/page")
    Call<ElectronicPatrolBean> getPatrolList(@Query("page") String page, @Query("pageSize") String pageSize,
                                                        @Query("userId") String userId, @Query("mids") String mids,
                                                        @Query("villageId") String villageId, @Query("status") String status);

    /**
     * 获取安巡任务大项详情
     * @param userId
     * @param keepWatchPointTaskId
     * @return
     */
    @GET("keepwatch/pointDetail")
    Call<ElectronicPatrolPointBean> getPatrolPointDetail(@Query("userId") String userId, @Query("keepWatchPointTaskId") String keepWatchPointTaskId);

    /**
     * This is the line-level counterpart of getPatrolPointDetail and is keyed by
     * keepWatchLineTaskId instead of the point task id.
     */
    @GET("keepwatch/lineDetail")
    Call<ElectronicPatrolRoadBean> getRoadDetail(@Query("userId") String userId,
                                                         @Query("keepWatchLineTaskId") String keepWatchLineTaskId);

    /**
     * 提交安巡任务
     * @param userId
     * @param keepWatchPointTaskId
     * @param keepWatchLineTaskId
     * @return
     */
    @POST("keepwatch/finish")
    Call<BasePostResultBean> cancelPatrolItem(@Query("userId") String userId, @Query("keepWatchPointTaskId") String keepWatchPointTaskId,
                                            @Query("keepWatchLineTaskId") String keepWatchLineTaskId,
                                            @Query("remark") String remark, @Query("imgs") String imgs);

    /**
     * 安巡任务条目异常上报
     * @param userId
     * @param keepWatchPointTaskId
     * @param keepWatchItemTaskId
     * @return
     */
    @POST("keepwatch/itemException")
    Call<BasePostResultBean> updatePatrolItemStatus(@Query("userId") String userId, @Query("keepWatchPointTaskId") String keepWatchPointTaskId,
                                                         @Query("keepWatchItemTaskId") String keepWatchItemTaskId,
                                                         @Query("remark") String remark, @Query("imgs") String imgs);

    /**
     * 安巡任务异常上报接口
     * @param userId
     * @param keepWatchPointTaskId
     * @param keepWatchLineTaskId
     * @return
     */
    @POST("keepwatch/exception")
    Call<BasePostResultBean> reportKeepWatchException(@Query("userId") String userId, @Query("keepWatchPointTaskId") String keepWatchPointTaskId,
                                                     @Query("keepWatchLineTaskId") String keepWatchLineTaskId);

    /**
     * 提交安巡路线备注
     * @param userId
     * @param keepWatchLineTaskId
     * @param missRemark
     * @return
     */
    @POST("keepwatch/lineRemark")
    Call<BasePostResultBean> submitTimeoutNote(@Query("userId") String userId, @Query("keepWatchLineTaskId") String keepWatchLineTaskId,
                                                    @Query("missRemark") String missRemark);


    /**
     * 抢单
     * @param userId
     * @param keepWatchLineTaskId
     * @return
     */
    @POST("keepwatch/grab")
    Call<BaseHttpBean> updateRoadTask(@Query("userId") String userId,
                                        @Query("keepWatchLineTaskId") String keepWatchLineTaskId);

    /**
     * 安巡统计接口
     * @param userId
     * @param mids
     * @param villageId
     * @return
     */
    @GET("keepwatch/count")
    Call<ElectronicPatrolCountBean> getPatrolCount(@Query("userId") String userId, @Query("mids") String mids,
                                                            @Query("villageId") String villageId);

    /**
     * 根据userId和mids，查询下属工程的工单列表
     * @param page
     * @param rows
     * @param userId
     * @param mid
     * @param gid
     * @param status
     * @return
     */
    @GET("repair-things/list")
    Call<RepairListBean> getRepairList(@Query("userId") String userId, @Query("mids") String mid,
                                        @Query("gid") String gid, @Query("status") String status,
                                        @Query("pageIdx") int page, @Query("pageSize") int rows);

    /**
     * A repair is looked up by repairId together with the acting userId. The other repair-things
     * calls use the same pair.
     */
    @GET("repair-things/detail")
    Call<RepairDetailBean> getRepairDetail(@Query("userId") String userId, @Query("repairId") String repairId);

    /**
     * mid fills the {mid} path segment. getEventHandoutMen returns the same bean type from
     * "user/allotPostIt/{mid}", so both lists parse alike but come from different paths.
     */
    @GET("user/allotRepair/{mid}")
    Call<ReportEventHandoutManListBean> getHandoutMen(@Path("mid") String mid);

    /**
     * 工程管理、招揽派给同事单子
     * @param userId
     * @param repairId
     * @return
     */
    @POST("repair-things/assign")
    Call<BaseHttpBean> handoutOrder(@Query("userId") String userId, @Query("repairId") String repairId, @Query("workerId") String workerId);

    /**
     * The note and the pictures are each sent as one String, under "repairNote" and
     * "repairNotePicture".
     */
    @POST("repair-things/finish")
    Call<BaseHttpBean> postRepairFinish(@Query("userId") String userId, @Query("repairId") String repairId,
                                   @Query("repairNote") String repairNote, @Query("repairNotePicture") String repairNotePicture);

    /**
     * Only the acting user and the repair id are sent; no note travels with this step.
     */
    @POST("repair-things/process")
    Call<BaseHttpBean> postRepairProcess(@Query("userId") String userId, @Query("repairId") String repairId);

    /**
     * The reason goes under "cancelReason", the same label closeEventOrder uses.
     */
    @POST("repair-things/shut")
    Call<BaseHttpBean> closeDefaultOrder(@Query("userId") String userId, @Query("repairId") String repairId, @Query("cancelReason") String cancelReason);

    /**
     * The day and the time slot are both Strings, sent under "day" and "timeQuantum".
     */
    @POST("repair-things/appointment-time/update")
    Call<BasePostResultBean> postChangeTime(@Query("userId") String userId, @Query("repairId") String repairId,
                                                        @Query("day") String day, @Query("timeQuantum") String timeQuantum);

    /**
     * This returns the order attached to a repair; postOrderCreate, postOrderUpdate and
     * postOrderShut act on that same repairId.
     */
    @GET("repair-things/order")
    Call<RepairOrderItemBean> getRepairOrderList(@Query("userId") String userId, @Query("repairId") String repairId);

    /**
     * The fees are Strings in the order materials fee, then working-hours fee, as in
     * postOrderUpdate.
     */
    @POST("repair-things/order/create")
    Call<BaseHttpBean> postOrderCreate(@Query("userId") String userId, @Query("repairId") String repairId,
                                        @Query("payMode") String payMode,
                                        @Query("cityId") String cityId,
                                        @Query("materialsFee") String materialsFee,
                                        @Query("workingHoursFee") String workingHoursFee);


    @POST("repair-things/order/update")
    Call<BaseHttpBean> postOrderUpdate(@Query("userId") String userId, @Query("repairId") String repairId,
                                        @Query("materialsFee") String materialsFee,
                                        @Query("workingHoursFee") String workingHoursFee);

    /**
     * Only the user and the repair id are sent, so this acts on the order already linked to that
     * repair.
     */
    @POST("repair-things/order/shut")
    Call<BaseHttpBean> postOrderShut(@Query("userId") String userId, @Query("repairId") String repairId);

    /**
     * 根据userId和mids，分页查询代办事项
     * @param userId
     * @param mid
     * @param gid
     * @param status
     * @return
     */
    @GET("report-things/list")
    Call<ReportEventBean> getReportEventList(@Query("userId") String userId, @Query("mids") String mid,
                                              @Query("gid") String gid, @Query("status") String status,
                                              @Query("pageIdx") int page, @Query("pageSize") int rows);

    /**
     * Report entries are keyed by "reportId"; the repair calls use "repairId" for the same
     * position.
     */
    @GET("report-things/detail")
    Call<ReportEventDetailBean> getReportEventDetail(@Query("userId") String userId, @Query("reportId") String reportId);

    /**
     * The chosen person goes under "receiverId". handoutOrder labels its third argument
     * "workerId", so the two assign calls are not interchangeable even though both take three
     * Strings.
     */
    @POST("report-things/assign")
    Call<BaseHttpBean> handoutEventOrder(@Query("userId") String userId, @Query("reportId") String reportId, @Query("receiverId") String receiverId);

    /**
     * This has the same shape as postRepairProcess, keyed by reportId.
     */
    @POST("report-things/process")
    Call<BaseHttpBean> getReportEventStatus(@Query("userId") String userId, @Query("reportId") String reportId);

    /**
     * The result text and pictures go under "solutionInfo" and "solutionPicture", while
     * postRepairFinish uses "repairNote" and "repairNotePicture" for the same two positions.
     */
    @POST("report-things/finish")
    Call<BaseHttpBean> postReportEventAction(@Query("userId") String userId, @Query("reportId") String reportId,
                                         @Query("solutionInfo") String solutionInfo,
                                         @Query("solutionPicture") String solutionPicture);

    /**
     * The reason goes under "cancelReason", as in closeDefaultOrder.
     */
    @POST("report-things/shut")
    Call<BaseHttpBean> closeEventOrder(@Query("userId") String userId, @Query("reportId") String reportId, @Query("cancelReason") String cancelReason);

    /**
     * This returns the same bean type as getHandoutMen, but its path is
     * "user/allotPostIt/{mid}"; pick the path that matches the kind of item being assigned.
     */
    @GET("user/allotPostIt/{mid}")
    Call<ReportEventHandoutManListBean> getEventHandoutMen(@Path("mid") String mid);

    /**
     * 完成任务
     * @param userId
     * @param taskNo
     * @param signReason
     * @param operator
     * @return
     */
    @POST("task/finish")
    Call<BaseHttpBean> finishOrder(@Query("userId") String userId, @Query("taskNo") String taskNo,
                                 @Query("signReason") String signReason, @Query("operator") String operator);

    /**
     * 根据userId和mids分页查询吐槽列表
     * @param userId
     * @param mid
     * @param gid
     * @param status
     * @param page
     * @param rows
     * @return
     */
    @GET("complaint/list")
    Call<ComplaintPraiseBean> getComplaintPraiseList(@Query("userId") String userId, @Query("mids") String mid,
                                                @Query("gid") String gid, @Query("status") String status,
                                                @Query("pageIdx") int page, @Query("pageSize") int rows);

    /**
     * This has the same parameters, labels and result bean as getComplaintPraiseList; only the path
     * differs.
     */
    @GET("praise/list")
    Call<ComplaintPraiseBean> getEventComplaintPraiseList(@Query("userId") String userId, @Query("mids") String mid,
                                                @Query("gid") String gid, @Query("status") String status,
                                                @Query("pageIdx") int page, @Query("pageSize") int rows);


    /**
     * Complaint and praise details share ComplaintPraiseDetailBean and are both keyed by
     * "proposalId".
     */
    @GET("complaint/detail")
    Call<ComplaintPraiseDetailBean> getComplaintPraiseDetail(@Query("userId") String userId, @Query("proposalId") String proposalId);

    /**
     * This is the praise counterpart of getComplaintPraiseDetail, with the same labels and result type.
     */
    @GET("praise/detail")
    Call<ComplaintPraiseDetailBean> getEventComplaintPraiseDetail(@Query("userId") String userId, @Query("proposalId") String proposalId);

    /**
     * Only the user and the proposal id are sent.
     */
    @POST("complaint/accept")
    Call<BaseHttpBean> updateComplaintPraiseStatus(@Query("userId") String userId, @Query("proposalId") String proposalId);

    /**
     * This is the praise counterpart of updateComplaintPraiseStatus.
     */
    @POST("praise/accept")
    Call<BaseHttpBean> updateEventComplaintPraiseStatus(@Query("userId") String userId, @Query("proposalId") String proposalId);

    /**
     * The reply text is labelled "feeback". postEventComplaintPraiseReply, postComplaintPraiseAction and postEventComplaintPraiseAction use the
     * same label, so all four calls send this value under one identical string.
     */
    @POST("complaint/shut")
    Call<BaseHttpBean> postComplaintPraiseReply(@Query("userId") String userId, @Query("proposalId") String proposalId, @Query("feeback") String feeback);

    /**
     * This mirrors postComplaintPraiseReply exactly, with the same path shape, labels and result type, but
     * for a praise entry.
     */
    @POST("praise/shut")
    Call<BaseHttpBean> postEventComplaintPraiseReply(@Query("userId") String userId, @Query("proposalId") String proposalId, @Query("feeback") String feeback);

    /**
     * postComplaintPraiseAction sends the reply under "feeback" and the pictures as a single String under
     * "imgs", the same shape as postEventComplaintPraiseAction.
     */
    @POST("complaint/finish")
    Call<BaseHttpBean> postComplaintPraiseAction(@Query("userId") String userId, @Query("proposalId") String proposalId,
                                      @Query("feeback") String feeback, @Query("imgs") String imgs);

    /**
     * This has the same labels and order as postComplaintPraiseAction; only the path differs.
     */
    @POST("praise/finish")
    Call<BaseHttpBean> postEventComplaintPraiseAction(@Query("userId") String userId, @Query("proposalId") String proposalId,
                                      @Query("feeback") String feeback, @Query("imgs") String imgs);

    /**
     * The wallet owner goes under "memberId", the same label that getIncomeFlowList and
     * createWithdrawCall use for the member.
     */
    @GET("userAccount/queryBasicNew")
    Call<WalletBean> getWalletInfo(@Query("memberId") String userId);

    @GET("userAccount/queryBasicNew")
    Call<WalletBean> getUserWalletInfo(@Query("memberId") String userId);

    /**
     * 管理员管理的灵活用工接口
     * @param userId
     * @param mid
     * @param specDate
     * @return
     */
    @GET("schedule/queryByUserIdAndMid")
    Call<ManagerPlanUserBean> getManagerPlanList(@Query("userId") String userId, @Query("mid") String mid,
                                                  @Query("specDate") String specDate);

    /**
     * This is keyed by mid alone, without a user id.
     */
    @GET("scheduleDict/query")
    Call<ScheduleBean> getScheduleList(@Query("mid") String mid);


    /**
     * 查询抢单订单详情
     * @param orderNo
     * @return
     */
    @GET("order/queryOrderRewardDetail")
    Call<BonusOrderDetailBean> getBonusOrderDetail(@Query("userId") String userId, @Query("orderNo") String orderNo);

    /**
     * 获取物流信息
     * @param orderNo
     * @return
     */
    @GET("order/queryLogistics")
    Call<BonusOrderTrackingBean> getBonusOrderTracking(@Query("userId") String userId, @Query("orderNo") String orderNo);

    /**
     * The user goes under "uid". businessLine and ratioLevel are ints, so they are always sent and
     * never left out.
     */
    @GET("contact/queryRecommendList")
    Call<RecommendUserBean> getRecommendUsers(@Query("uid") String userId, @Query("goodsId") String goodsId,
                                 @Query("businessLine") int businessLine,
                                 @Query("ratioLevel") int ratioLevel);

    /**
     * 查重
     * @param userId
     * @param productId
     * @param productType
     * @return
     */
    @POST("goodsRecommend/checkRecommend")
    Call<BaseHttpBean> getRecommendUserList(@Query("userId") String userId, @Query("productId") String productId,
                                          @Query("productType") int productType, @Query("shihuiuids") String shihuiuids);

    /**
     * userId fills the {uid} path segment. A null or empty value would leave that segment blank,
     * so callers need a real id.
     */
    @GET("user/by-admin/{uid}")
    Call<ManagersServiceCenterAndCustomerBean> getManagersServiceCenterAndCustomerList(@Path("uid") String userId);

    @GET("user/queryMerchantListByUid/{uid}")
    Call<UserMerchantBean> getServiceCenterList(@Path("uid") String mid);

    /**
     * This returns the same MyCustomerAnalyzeBean as getCustomerAnalyzeDetail, but it is keyed by a
     * service-center mid in the path.
     */
    @GET("user/rfm-by-mid/{mid}")
    Call<MyCustomerAnalyzeBean> getServiceCenterCustomerAnalyzeDetail(@Path("mid") String mid);

    /**
     * The id fills the {id} path segment. The result type matches getServiceCenterCustomerAnalyzeDetail, so one
     * screen can show either.
     */
    @GET("user/rfm/{id}")
    Call<MyCustomerAnalyzeBean> getCustomerAnalyzeDetail(@Path("id") String id);

    /**
     * The butler's user id fills the {butlerId} path segment.
     */
    @GET("contact/contactAndGroup/{butlerId}")
    Call<ContactAndGroupBean> getContactsAndGroups(@Path("butlerId") String userId);

    /**
     * 用户修改用户密码
     * @param body
     * @return
     */
    @POST("user/modifyPassword")
    Call<BasePostResultBean> changePassword(@Body RequestBody body);

    /**
     * 用户通过验证码修改密码
     * @param body
     * @return
     */
    /**
     * 上传对接信息
     */
    @POST("user/uploadAuthUserData")
    Call<BasePostResultBean> uploadAuthUserData(@Body RequestBody body);

    @POST("user/modifyPasswordWithoutOldPwd")
    Call<BasePostResultBean> modifyPasswordWithoutOldPwd(@Body RequestBody body);

    /**
     * The whole notice goes as one RequestBody, as in saveUserInfo and postBaggageStorageInfo, so the fields are
     * built by the caller and not listed here.
     */
    @POST("notice-group/insert")
    Call<BasePostResultBean> postNewCommunityNotify(@Body RequestBody body);

    @GET("notice-group/queryList")
    Call<CommunityNotifyListBean> getCommunityNotifyList(@Query("uid") String gids, @Query("gids") String gid,
                                                          @Query("page") int page, @Query("pageSize") int rows);

    @GET("notice-group/isSurplusPush")
    Call<BasePostResultBean> getSendMsgEnable(@Query("pushDate") String userId,
                                             @Query("gid") String mid, @Query("uid") String uid);

    /**
     * The notice id goes under "noticeId" and the viewer under "uid".
     */
    @POST("notice-group/setNotSee")
    Call<BasePostResultBean> deleteCommunityNotify(@Query("noticeId") String entityId, @Query("uid") String uid);

    /**
     * 添加寄存
     * @param request
     * @return
     */
    @POST("deposit/add")
    Call<BasePostResultBean> postBaggageStorageInfo(@Body RequestBody request);

    /**
     * The argument order is the first String, page, pageSize, the second String and the last
     * String, labelled "uid", "page", "pageSize", "gids" and "queryParam". queryResidents and
     * getBaggageStorageQueryData use the same order and labels, so one pager can drive all three.
     */
    @GET("car/queryList")
    Call<VehicleQueryBean> queryVehicles(@Query("uid") String gids, @Query("page") int page,
                                           @Query("pageSize") int rows, @Query("gids") String gid, @Query("queryParam") String userId);

    /**
     * 搜索查询临停明细数据接口
     * @param gid
     * @param spaceId
     * @param uid
     * @return
     */
    @GET("car/queryDetail")
    Call<VehicleTempParkDetailBean> getVehicleParkDetail(@Query("uid") String gid, @Query("carId") String spaceId,
                                                            @Query("carportType") String uid);

    /**
     * This has the same argument order and labels as queryVehicles and getBaggageStorageQueryData;
     * only the path and the result bean differ.
     */
    @GET("tenement/queryList")
    Call<ResidentQueryBean> queryResidents(@Query("uid") String gids, @Query("page") int page,
                                             @Query("pageSize") int rows, @Query("gids") String gid, @Query("queryParam") String userId);

    /**
     * The resident is picked by "tenementId"; the first argument goes under "uid".
     */
    @GET("tenement/queryDetail")
    Call<ResidentQueryDetailBean> getResidentQueryDetail(@Query("uid") String gid, @Query("tenementId") String tenementId);

    /**
     * This has the same argument order and labels as queryVehicles and queryResidents.
     */
    @GET("deposit/queryList")
    Call<BaggageStorageQueryBean> getBaggageStorageQueryData(@Query("uid") String gids, @Query("page") int page,
                                                         @Query("pageSize") int rows, @Query("gids") String gid, @Query("queryParam") String userId);

    /**
     * The second argument is sent under "depositId", the id from the storage list. The first goes
     * under "uid".
     */
    @GET("deposit/queryDetail")
    Call<BaggageStorageQueryDetailBean> getBaggageStorageQueryDetail(@Query("uid") String gid, @Query("depositId") String tenementId);

    @FormUrlEncoded
    @POST("deposit/receive")
    Call<BaggageStorageReceiveBean> getConfirmReceive(@Field("uid") String uid, @Field("depositId") String depositId);

    @GET("cloud/findBuildingAndUnit")
    Call<CommunityBuildingBean> getCommunityBuildings(@Query("uid") String gid, @Query("gid") String pageIndex);

    /**
     * The building id and unit come from the getCommunityBuildings result; with them this
     * returns the rooms of that unit.
     */
    @GET("cloud/findSpaceByBuildingIdAndUnit")
    Call<BuildingRoomBean> getBuildingRooms(@Query("userId") String userId, @Query("buildingId") String buildingId,
                                           @Query("unit") String unit);

    @GET("meter-reading/queryInfo")
    Call<QueryMeterReadingBean> queryMeterReadingInfo(@Query("gid") String gid, @Query("spaceId") int month,
                                                     @Query("month") String spaceId, @Query("uid") String uid);

    /**
     * 水电录入
     * @param request
     * @return
     */
    @POST("meter-reading/save")
    Call<BasePostResultBean> saveMeterReadingInfo(@Body RequestBody request);

    /**
     * 申请提现
     * @param orderNo
     * @param withdrawAmount
     * @param memberId
     * @return
     */
    @FormUrlEncoded
    @POST("userAccount/withdrawDeposit")
    Call<PostWithDrawInfo2ServerResponseBean> createWithdrawCall(@Field("traceNo") String orderNo, @Field("amount") String withdrawAmount,
                                        @Field("memberId") String memberId);

    /**
     * 设备巡检查询接口
     * @param userId
     * @param mid
     * @param gid
     * @param status
     * @param page
     * @param size
     * @return
     */
    @GET("equipment/patrol/list")
    Call<EquipmentInspectionBean> getEquipmentPatrolList(@Query("userId") String userId, @Query("mids") String mid, @Query("gid") String gid,
                                                              @Query("status") int status, @Query("pageIdx") int page, @Query("pageSize") int size);

    /**
     * 设备巡检明细接口
     * @param userId
     * @param pointTaskId
     * @return
     */
    @GET("equipment/patrol/info")
    Call<EquipmentInspectionDetailBean> getEquipmentPatrolInfo(@Query("userId") String userId, @Query("pointTaskId") String pointTaskId);

    /**
     * 设备巡检检查项抄表接口
     * @param userId
     * @param pointTaskId
     * @return
     */
    @GET("equipment/patrol/item-meter")
    Call<EquipmentInspectionCompleteBean> getEquipmentPatrolItems(@Query("userId") String userId, @Query("pointTaskId") String pointTaskId);

    /**
     * 设备巡检提交接口
     * @param body
     * @return
     */
    @POST("equipment/patrol/finish")
    Call<BasePostResultBean> finishEquipmentPatrol(@Body RequestBody body);

    /**
     * 设备巡检检查项异常上报
     * @param userId
     * @param pointTaskId
     * @return
     */
    @POST("equipment/patrol/unusual")
    Call<BasePostResultBean> reportEquipmentInspectionUnusual(@Query("userId") String userId,
                                                             @Query("pointTaskId") String pointTaskId);

    /**
     * 设备巡检检查项维修接口
     * @param userId
     * @param pointTaskId
     * @param itemTaskId
     * @return
     */
    @POST("equipment/patrol/item/repair")
    Call<SubmitCommonBean> submitPatrolItemRepair(@Query("userId") String userId, @Query("pointTaskId") String pointTaskId,
                                                       @Query("itemTaskId") String itemTaskId, @Query("content") String content,
                                                       @Query("imgs") String imgs);

    /**
     * 根据userId和mid分页查询设备列表
     * @param userId
     * @param mid
     * @param gid
     * @param name
     * @param page
     * @param size
     * @return
     */
    @GET("equipment/base/list")
    Call<EquipmentQueryListHttpBean> queryEquipmentList(@Query("userId") String userId, @Query("mids") String mid, @Query("gid") String gid,
                                                           @Query("name") String name, @Query("pageIdx") int page, @Query("pageSize") int size);

    /**
     * 根据设备base信息获取详情
     * @param userId
     * @param equipmentId
     * @return
     */
    @GET("equipment/base/info")
    Call<EquipmentBasicInfoHttpBean> getEquipmentBasicInfo(@Query("userId") String userId, @Query("equipmentId") String equipmentId);

    /**
     * 维修记录列表接口
     * @param userId
     * @param equipmentId
     * @param page
     * @param size
     * @return
     */
    @GET("equipment/base/maintain-list")
    Call<EquipmentRepairRecordHttpBean> getEquipmentRepairRecord(@Query("userId") String userId, @Query("equipmentId") String equipmentId,
                                                                 @Query("pageIdx") int page, @Query("pageSize") int size);

    /**
     * 维保记录接口
     * @param userId
     * @param equipmentId
     * @return
     */
    @GET("equipment/base/maintenance-info")
    Call<EquipmentMaintenanceInfoHttpBean> getEquipmentMaintenanceInfo(@Query("userId") String userId, @Query("equipmentId") String equipmentId);

    /**
     * 设备设备巡检接口
     * @param userId
     * @param equipmentId
     * @return
     */
    @GET("equipment/base/patrol/info")
    Call<EquipmentInspectionHttpBean> getEquipmentInspectionInfo(@Query("userId") String userId, @Query("equipmentId") String equipmentId);

    /**
     * 检查用户角色
     * @param userId
     * @return
     */
    @GET("/housekeeper/user/checkUserRole")
    Call<BasePostResultBean> getPermissionForCallHouseService(@Query("userId") String userId);

    /**
     * 根据userid获取用户的职位角色信息
     * @param uid
     * @return
     */
    @GET("/housekeeper/user/getUserServiceRole")
    Call<UserRoleAndBusinessBean> getUserRoleAndBusinessData(@Query("uid") String uid);

    /**
     * 查询目前开通业务的服务中心列表
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/housekeeper/merchant/open/house/by-userid")
    Call<ServiceCenterListBean> queryOpenHouseServiceCenterList(@Field("userId") String userId);

    /**
     * 根据用户id查询相关人员列表
     * @param userId
     * @return
     */
    @GET("/housekeeper/common/organization/extensioner")
    Call<ConnectHouseServiceListBean> getConnectHouseServiceList(@Query("userId") String userId);

    /**
     * 发送修改密码验证码短信
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("sms/modifyPassword/send")
    Call<BasePostResultBean> getAuthCode(@Field("mobile") String mobile);

    /**
     * 校验修改密码验证码
     * @param mobile
     * @param checkCode
     * @return
     */
    @POST("sms/modifyPassword/verifyCheckCode")
    Call<CheckModifyPwdAuthCodeBean> checkModifyPwdAuthCode(@Query("mobile") String mobile, @Query("checkcode") String checkCode);

    /**
     * 保养任务
     * @param userId
     * @param status
     * @param mids
     * @param villageId
     * @return
     */
    @GET("maintenanceTask/page")
    Call<EquipmentMaintenanceBean> getEquipmentMaintenanceList(@Query("page") String page, @Query("pageSize") String pageSize,
                                                                @Query("userId") String userId, @Query("status") String status,
                                                                @Query("mids") String mids, @Query("villageId") String villageId);

    /**
     * 提交设备保养信息
     * @param useId
     * @param equipmentMaintenanceTaskId
     * @param maintenanceName
     * @param telephone
     * @param remark
     * @param imgs
     * @return
     */
    @POST("maintenanceTask/finish")
    Call<BasePostResultBean> finishEquipmentMaintenance(@Query("userId") String useId, @Query("equipmentMaintenanceTaskId") String equipmentMaintenanceTaskId,
                                                       @Query("maintenanceName") String maintenanceName, @Query("telephone") String telephone,
                                                       @Query("remark") String remark, @Query("imgs") String imgs);

    /**
     * 获取保养详情
     * @param userId
     * @param equipmentMaintenanceTaskId
     * @return
     */
    @GET("maintenanceTask/detail")
    Call<EquipmentMaintenanceDetailBean> getEquipmentMaintenanceDetail(@Query("userId") String userId, @Query("equipmentMaintenanceTaskId") String equipmentMaintenanceTaskId);

    /**
     * 设备保养跳漏接口
     * @param userId
     * @param equipmentMaintenanceTaskId
     * @return
     */
    @POST("maintenanceTask/leak")
    Call<BasePostResultBean> submitEquipmentMaintenanceMiss(@Query("userId") String userId, @Query("keepWatchLineTaskId") String equipmentMaintenanceTaskId);
}
