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

import f.ab;

import g.b_2;
import g.b.a_2;
import g.b.c_2;
import g.b.e_2;
import g.b.f_2;
import g.b.o;
import g.b.s;
import g.b.t;

/**
 * Each method pairs a path string with labelled parameters and returns a b_2 wrapping the bean for
 * that call. Arguments are bound by position, and most are Strings, so swapping two of them still
 * compiles; the label in each parameter annotation, not the Java name, is what goes with the
 * value.
 */
public interface ButlerApi {

    /**
     * 获取消息里面的广告横幅
     * @return
     */
    @f_2(a = "ad/banner")
    b_2<MsgBannerBean> getAdBanner();

    /**
     * 分页查询收支流水
     * @param page
     * @param rows
     * @param flowType
     * @return
     */
    @f_2(a = "userFlow/page")
    b_2<IncomeFlowBean> getIncomeFlowPage(@t(a = "page") int page, @t(a = "pageSize") int rows,
                                          @t(a = "memberId") String memberId,
                                          @t(a = "status") int status,
                                          @t(a = "bigSourceType") int bigSourceType,
                                          @t(a = "resultStatus") int resultStatus,
                                          @t(a = "flowType") int flowType,
                                          @t(a = "orderType") int orderType);

    /**
     * 发送验证码
     * @param mobile -手机号码
     * @return
     */
    @e_2
    @o(a = "sms/send")
    b_2<GetAndCheckAuthCodeBean> sendSmsAuthCode(@c_2(a = "uid") String uid, @c_2(a = "mobile") String mobile);


    /**
     * 校验验证码
     * @param mobile
     * @param checkcode -短信校验码
     * @return
     */
    @e_2
    @o(a = "sms/verifyCheckCode")
    b_2<GetAndCheckAuthCodeBean> verifySmsCheckCode(@c_2(a = "uid") String uid, @c_2(a = "mobile") String mobile,
                                                    @c_2(a = "checkcode") String checkcode);

    /**
     * 用户登录
     * @param userName
     * @param userPwd
     * @return
     */
    @e_2
    @o(a = "user/login")
    b_2<ButlerUserBean> login(@c_2(a = "userName") String userName, @c_2(a = "userPwd") String userPwd);

    /**
     * 获取服务中心配置
     * @param mid
     * @return
     */
    @f_2(a = "common/v2/community/config-mid")
    b_2<ServiceCenterConfigBean> getServiceCenterConfig(@t(a = "mid") String mid);

    @e_2
    @o(a = "merchant/group/by-userid")
    b_2<ServiceCenterListBean> queryServiceCenterListByUserId(@c_2(a = "userId") String userId);

    /**
     * 查询客户订单列表
     * @param page
     * @param rows
     * @param userId
     * @return
     */
    @f_2(a = "order/queryOrderList")
    b_2<ClientOrderListBean> queryClientOrderList(@t(a = "page") Integer page, @t(a = "pageSize") Integer rows,
                                                  @t(a = "userId") String userId, @t(a = "norleriaUid") String recommend);

    /**
     * 获取用户信息
     * @param norleriaUid
     * @return
     */
    @f_2(a = "user/queryNorleria/{norleriaUid}")
    b_2<QueryUserIdBean> queryUserByNorleriaUid(@s(a = "norleriaUid") String norleriaUid);

    /**
     * 拉取管家工作台首页顶部数据
     * @param uid
     * @param mid
     * @return
     */
    @f_2(a = "user/workbench_detail")
    b_2<WorkPlaceTopBean> getWorkPlaceTopDetail(@t(a = "uid") String uid, @t(a = "rid") int mid);

    /**
     * 获取管家工作台配置
     * @param uid
     * @return
     */
    @f_2(a = "user/workbench_new")
    b_2<WorkPlaceConfigBean> getWorkPlaceConfig(@t(a = "uid") String uid);

    /**
     * 修改个人信息
     * @return
     */
    @o(a = "user/modify")
    b_2<BasePostResultBean> modifyUser(@a_2 ab body);

    /**
     * 安全巡检接口
     * @param status
     * @return
     */
    @f_2(a = "keepwatch/page")
    b_2<ElectronicPatrolBean> queryElectronicPatrolPage(@t(a = "page") String page, @t(a = "pageSize") String pageSize,
                                                        @t(a = "userId") String userId, @t(a = "mids") String mids,
                                                        @t(a = "villageId") String villageId, @t(a = "status") String status);

    /**
     * 获取安巡任务大项详情
     * @param userId
     * @param keepWatchPointTaskId
     * @return
     */
    @f_2(a = "keepwatch/pointDetail")
    b_2<ElectronicPatrolPointBean> getElectronicPatrolPointDetail(@t(a = "userId") String userId, @t(a = "keepWatchPointTaskId") String keepWatchPointTaskId);

    /**
     * This is the line-level counterpart of getElectronicPatrolPointDetail and is keyed by
     * keepWatchLineTaskId instead of the point task id.
     */
    @f_2(a = "keepwatch/lineDetail")
    b_2<ElectronicPatrolRoadBean> getKeepWatchLineDetail(@t(a = "userId") String userId,
                                                         @t(a = "keepWatchLineTaskId") String keepWatchLineTaskId);

    /**
     * 提交安巡任务
     * @param userId
     * @param keepWatchPointTaskId
     * @param keepWatchLineTaskId
     * @return
     */
    @o(a = "keepwatch/finish")
    b_2<BasePostResultBean> finishKeepWatch(@t(a = "userId") String userId, @t(a = "keepWatchPointTaskId") String keepWatchPointTaskId,
                                            @t(a = "keepWatchLineTaskId") String keepWatchLineTaskId,
                                            @t(a = "remark") String remark, @t(a = "imgs") String imgs);

    /**
     * 安巡任务条目异常上报
     * @param userId
     * @param keepWatchPointTaskId
     * @param keepWatchItemTaskId
     * @return
     */
    @o(a = "keepwatch/itemException")
    b_2<BasePostResultBean> reportKeepWatchItemException(@t(a = "userId") String userId, @t(a = "keepWatchPointTaskId") String keepWatchPointTaskId,
                                                         @t(a = "keepWatchItemTaskId") String keepWatchItemTaskId,
                                                         @t(a = "remark") String remark, @t(a = "imgs") String imgs);

    /**
     * 安巡任务异常上报接口
     * @param userId
     * @param keepWatchPointTaskId
     * @param keepWatchLineTaskId
     * @return
     */
    @o(a = "keepwatch/exception")
    b_2<BasePostResultBean> reportKeepWatchException(@t(a = "userId") String userId, @t(a = "keepWatchLineTaskId") String keepWatchPointTaskId,
                                                     @t(a = "keepWatchPointTaskId") String keepWatchLineTaskId);

    /**
     * 提交安巡路线备注
     * @param userId
     * @param keepWatchLineTaskId
     * @param missRemark
     * @return
     */
    @o(a = "keepwatch/lineRemark")
    b_2<BasePostResultBean> saveKeepWatchLineRemark(@t(a = "userId") String userId, @t(a = "keepWatchLineTaskId") String keepWatchLineTaskId,
                                                    @t(a = "missRemark") String missRemark);


    /**
     * 抢单
     * @param userId
     * @param keepWatchLineTaskId
     * @return
     */
    @o(a = "keepwatch/grab")
    b_2<BaseHttpBean> grabKeepWatchLine(@t(a = "userId") String userId,
                                        @t(a = "keepWatchLineTaskId") String keepWatchLineTaskId);

    /**
     * 安巡统计接口
     * @param userId
     * @param mids
     * @param villageId
     * @return
     */
    @f_2(a = "keepwatch/count")
    b_2<ElectronicPatrolCountBean> getElectronicPatrolCount(@t(a = "userId") String userId, @t(a = "mids") String mids,
                                                            @t(a = "villageId") String villageId);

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
    @f_2(a = "repair-things/list")
    b_2<RepairListBean> queryRepairList(@t(a = "userId") String userId, @t(a = "mids") String mid,
                                        @t(a = "gid") String gid, @t(a = "status") String status,
                                        @t(a = "pageIdx") int page, @t(a = "pageSize") int rows);

    /**
     * A repair is looked up by repairId together with the acting userId. The other repair-things
     * calls use the same pair.
     */
    @f_2(a = "repair-things/detail")
    b_2<RepairDetailBean> getRepairDetail(@t(a = "userId") String userId, @t(a = "repairId") String repairId);

    /**
     * mid fills the {mid} path segment. getReportHandoutManList returns the same bean type from
     * "user/allotPostIt/{mid}", so both lists parse alike but come from different paths.
     */
    @f_2(a = "user/allotRepair/{mid}")
    b_2<ReportEventHandoutManListBean> getRepairHandoutManList(@s(a = "mid") String mid);

    /**
     * 工程管理、招揽派给同事单子
     * @param userId
     * @param repairId
     * @return
     */
    @o(a = "repair-things/assign")
    b_2<BaseHttpBean> assignRepair(@t(a = "userId") String userId, @t(a = "repairId") String repairId, @t(a = "workerId") String workerId);

    /**
     * The note and the pictures are each sent as one String, under "repairNote" and
     * "repairNotePicture".
     */
    @o(a = "repair-things/finish")
    b_2<BaseHttpBean> finishRepair(@t(a = "userId") String userId, @t(a = "repairId") String repairId,
                                   @t(a = "repairNote") String repairNote, @t(a = "repairNotePicture") String repairNotePicture);

    /**
     * Only the acting user and the repair id are sent; no note travels with this step.
     */
    @o(a = "repair-things/process")
    b_2<BaseHttpBean> processRepair(@t(a = "userId") String userId, @t(a = "repairId") String repairId);

    /**
     * The reason goes under "cancelReason", the same label shutReportThings uses.
     */
    @o(a = "repair-things/shut")
    b_2<BaseHttpBean> shutRepair(@t(a = "userId") String userId, @t(a = "repairId") String repairId, @t(a = "cancelReason") String cancelReason);

    /**
     * The day and the time slot are both Strings, sent under "day" and "timeQuantum".
     */
    @o(a = "repair-things/appointment-time/update")
    b_2<BasePostResultBean> updateRepairAppointmentTime(@t(a = "userId") String userId, @t(a = "repairId") String repairId,
                                                        @t(a = "day") String day, @t(a = "timeQuantum") String timeQuantum);

    /**
     * This returns the order attached to a repair; createRepairOrder, updateRepairOrder and
     * shutRepairOrder act on that same repairId.
     */
    @f_2(a = "repair-things/order")
    b_2<RepairOrderItemBean> getRepairOrderItem(@t(a = "userId") String userId, @t(a = "repairId") String repairId);

    /**
     * The fees are Strings in the order working-hours fee, then materials fee. updateRepairOrder
     * takes the same two values in the opposite order, and a swapped call compiles without
     * complaint, so check the labels when calling either one.
     */
    @o(a = "repair-things/order/create")
    b_2<BaseHttpBean> createRepairOrder(@t(a = "userId") String userId, @t(a = "repairId") String repairId,
                                        @t(a = "payMode") String payMode,
                                        @t(a = "cityId") String cityId,
                                        @t(a = "workingHoursFee") String workingHoursFee,
                                        @t(a = "materialsFee") String materialsFee);

    /**
     * The materials fee comes before the working-hours fee here, the reverse of createRepairOrder.
     * Both values are Strings, so passing them in the create order still compiles.
     */
    @o(a = "repair-things/order/update")
    b_2<BaseHttpBean> updateRepairOrder(@t(a = "userId") String userId, @t(a = "repairId") String repairId,
                                        @t(a = "materialsFee") String materialsFee,
                                        @t(a = "workingHoursFee") String workingHoursFee);

    /**
     * Only the user and the repair id are sent, so this acts on the order already linked to that
     * repair.
     */
    @o(a = "repair-things/order/shut")
    b_2<BaseHttpBean> shutRepairOrder(@t(a = "userId") String userId, @t(a = "repairId") String repairId);

    /**
     * 根据userId和mids，分页查询代办事项
     * @param userId
     * @param mid
     * @param gid
     * @param status
     * @return
     */
    @f_2(a = "report-things/list ")
    b_2<ReportEventBean> queryReportEventList(@t(a = "userId") String userId, @t(a = "mids") String mid,
                                              @t(a = "gid") String gid, @t(a = "status") String status,
                                              @t(a = "pageIdx") int page, @t(a = "pageSize") int rows);

    /**
     * Report entries are keyed by "reportId"; the repair calls use "repairId" for the same
     * position.
     */
    @f_2(a = "report-things/detail")
    b_2<ReportEventDetailBean> getReportEventDetail(@t(a = "userId") String userId, @t(a = "reportId") String reportId);

    /**
     * The chosen person goes under "receiverId". assignRepair labels its third argument
     * "workerId", so the two assign calls are not interchangeable even though both take three
     * Strings.
     */
    @o(a = "report-things/assign")
    b_2<BaseHttpBean> assignReportThings(@t(a = "userId") String userId, @t(a = "reportId") String reportId, @t(a = "receiverId") String receiverId);

    /**
     * This has the same shape as processRepair, keyed by reportId.
     */
    @o(a = "report-things/process")
    b_2<BaseHttpBean> processReportThings(@t(a = "userId") String userId, @t(a = "reportId") String reportId);

    /**
     * The result text and pictures go under "solutionInfo" and "solutionPicture", while
     * finishRepair uses "repairNote" and "repairNotePicture" for the same two positions.
     */
    @o(a = "report-things/finish")
    b_2<BaseHttpBean> finishReportThings(@t(a = "userId") String userId, @t(a = "reportId") String reportId,
                                         @t(a = "solutionInfo") String solutionInfo,
                                         @t(a = "solutionPicture") String solutionPicture);

    /**
     * The reason goes under "cancelReason", as in shutRepair.
     */
    @o(a = "report-things/shut")
    b_2<BaseHttpBean> shutReportThings(@t(a = "userId") String userId, @t(a = "reportId") String reportId, @t(a = "cancelReason") String cancelReason);

    /**
     * This returns the same bean type as getRepairHandoutManList, but its path is
     * "user/allotPostIt/{mid}"; pick the path that matches the kind of item being assigned.
     */
    @f_2(a = "user/allotPostIt/{mid}")
    b_2<ReportEventHandoutManListBean> getReportHandoutManList(@s(a = "mid") String mid);

    /**
     * 完成任务
     * @param userId
     * @param taskNo
     * @param signReason
     * @param operator
     * @return
     */
    @o(a = "task/finish")
    b_2<BaseHttpBean> finishTask(@t(a = "userId") String userId, @t(a = "taskNo") String taskNo,
                                 @t(a = "signReason") String signReason, @t(a = "operator") String operator);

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
    @f_2(a = "complaint/list")
    b_2<ComplaintPraiseBean> queryComplaintList(@t(a = "userId") String userId, @t(a = "mids") String mid,
                                                @t(a = "gid") String gid, @t(a = "status") String status,
                                                @t(a = "pageIdx") int page, @t(a = "pageSize") int rows);

    /**
     * This has the same parameters, labels and result bean as queryComplaintList; only the path
     * differs.
     */
    @f_2(a = "praise/list")
    b_2<ComplaintPraiseBean> queryPraiseList(@t(a = "userId") String userId, @t(a = "mids") String mid,
                                                @t(a = "gid") String gid, @t(a = "status") String status,
                                                @t(a = "pageIdx") int page, @t(a = "pageSize") int rows);


    /**
     * Complaint and praise details share ComplaintPraiseDetailBean and are both keyed by
     * "proposalId".
     */
    @f_2(a = "complaint/detail")
    b_2<ComplaintPraiseDetailBean> getComplaintDetail(@t(a = "userId") String userId, @t(a = "proposalId") String proposalId);

    /**
     * This is the praise counterpart of getComplaintDetail, with the same labels and result type.
     */
    @f_2(a = "praise/detail")
    b_2<ComplaintPraiseDetailBean> getPraiseDetail(@t(a = "userId") String userId, @t(a = "proposalId") String proposalId);

    /**
     * Only the user and the proposal id are sent.
     */
    @o(a = "complaint/accept")
    b_2<BaseHttpBean> acceptComplaint(@t(a = "userId") String userId, @t(a = "proposalId") String proposalId);

    /**
     * This is the praise counterpart of acceptComplaint.
     */
    @o(a = "praise/accept")
    b_2<BaseHttpBean> acceptPraise(@t(a = "userId") String userId, @t(a = "proposalId") String proposalId);

    /**
     * The reply text is labelled "feeback". shutPraise, finishComplaint and finishPraise use the
     * same label, so all four calls send this value under one identical string.
     */
    @o(a = "complaint/shut")
    b_2<BaseHttpBean> shutComplaint(@t(a = "userId") String userId, @t(a = "proposalId") String proposalId, @t(a = "feeback") String feeback);

    /**
     * This mirrors shutComplaint exactly, with the same path shape, labels and result type, but
     * for a praise entry.
     */
    @o(a = "praise/shut")
    b_2<BaseHttpBean> shutPraise(@t(a = "userId") String userId, @t(a = "proposalId") String proposalId, @t(a = "feeback") String feeback);

    /**
     * finishComplaint sends the reply under "feeback" and the pictures as a single String under
     * "imgs", the same shape as finishPraise.
     */
    @o(a = "complaint/finish")
    b_2<BaseHttpBean> finishComplaint(@t(a = "userId") String userId, @t(a = "proposalId") String proposalId,
                                      @t(a = "feeback") String feeback, @t(a = "imgs") String imgs);

    /**
     * This has the same labels and order as finishComplaint; only the path differs.
     */
    @o(a = "praise/finish")
    b_2<BaseHttpBean> finishPraise(@t(a = "userId") String userId, @t(a = "proposalId") String proposalId,
                                      @t(a = "feeback") String feeback, @t(a = "imgs") String imgs);

    /**
     * The wallet owner goes under "memberId", the same label that getIncomeFlowPage and
     * withdrawDeposit use for the member.
     */
    @f_2(a = "userAccount/queryBasicNew")
    b_2<WalletBean> queryWalletBasic(@t(a = "memberId") String userId);

    /**
     * 管理员管理的灵活用工接口
     * @param userId
     * @param mid
     * @param specDate
     * @return
     */
    @f_2(a = "schedule/queryByUserIdAndMid")
    b_2<ManagerPlanUserBean> queryManagerPlanUser(@t(a = "userId") String userId, @t(a = "mid") String mid,
                                                  @t(a = "specDate") String specDate);

    /**
     * This is keyed by mid alone, without a user id.
     */
    @f_2(a = "scheduleDict/query")
    b_2<ScheduleBean> queryScheduleDict(@t(a = "mid") String mid);


    /**
     * 查询抢单订单详情
     * @param orderNo
     * @return
     */
    @f_2(a = "order/queryOrderRewardDetail")
    b_2<BonusOrderDetailBean> getBonusOrderDetail(@t(a = "userId") String userId, @t(a = "orderNo") String orderNo);

    /**
     * 获取物流信息
     * @param orderNo
     * @return
     */
    @f_2(a = "order/queryLogistics")
    b_2<BonusOrderTrackingBean> queryBonusOrderLogistics(@t(a = "userId") String userId, @t(a = "orderNo") String orderNo);

    /**
     * The user goes under "uid". businessLine and ratioLevel are ints, so they are always sent and
     * never left out.
     */
    @f_2(a = "contact/queryRecommendList")
    b_2<RecommendUserBean> queryRecommendUserList(@t(a = "uid") String userId, @t(a = "goodsId") String goodsId,
                                 @t(a = "businessLine") int businessLine,
                                 @t(a = "ratioLevel") int ratioLevel);

    /**
     * 查重
     * @param userId
     * @param productId
     * @param productType
     * @return
     */
    @o(a = "goodsRecommend/checkRecommend")
    b_2<BaseHttpBean> checkGoodsRecommend(@t(a = "userId") String userId, @t(a = "productId") String productId,
                                          @t(a = "productType") int productType, @t(a = "shihuiuids") String shihuiuids);

    /**
     * userId fills the {uid} path segment. A null or empty value would leave that segment blank,
     * so callers need a real id.
     */
    @f_2(a = "user/by-admin/{uid}")
    b_2<ManagersServiceCenterAndCustomerBean> getManagersServiceCenterByUid(@s(a = "uid") String userId);

    @f_2(a = "user/queryMerchantListByUid/{uid}")
    b_2<UserMerchantBean> getMerchantListByUid(@s(a = "uid") String mid);

    /**
     * This returns the same MyCustomerAnalyzeBean as getCustomerAnalyzeById, but it is keyed by a
     * service-center mid in the path.
     */
    @f_2(a = "user/rfm-by-mid/{mid}")
    b_2<MyCustomerAnalyzeBean> getCustomerAnalyzeByMid(@s(a = "mid") String mid);

    /**
     * The id fills the {id} path segment. The result type matches getCustomerAnalyzeByMid, so one
     * screen can show either.
     */
    @f_2(a = "user/rfm/{id}")
    b_2<MyCustomerAnalyzeBean> getCustomerAnalyzeById(@s(a = "id") String id);

    /**
     * The butler's user id fills the {butlerId} path segment.
     */
    @f_2(a = "contact/contactAndGroup/{butlerId}")
    b_2<ContactAndGroupBean> getContactAndGroup(@s(a = "butlerId") String userId);

    /**
     * 用户修改用户密码
     * @param body
     * @return
     */
    @o(a = "user/modifyPassword")
    b_2<BasePostResultBean> modifyPassword(@a_2 ab body);

    /**
     * 用户通过验证码修改密码
     * @param body
     * @return
     */
    @o(a = "user/modifyPasswordWithoutOldPwd")
    b_2<BasePostResultBean> modifyPasswordWithoutOldPwd(@a_2 ab body);

    /**
     * The whole notice goes as one ab body, as in modifyUser and addDeposit, so the fields are
     * built by the caller and not listed here.
     */
    @o(a = "notice-group/insert")
    b_2<BasePostResultBean> insertNotice(@a_2 ab body);

    @f_2(a = "notice-group/queryList")
    b_2<CommunityNotifyListBean> queryCommunityNoticeList(@t(a = "uid") String gids, @t(a = "gids") String gid,
                                                          @t(a = "page") int page, @t(a = "pageSize") int rows);

    @f_2(a = "notice-group/isSurplusPush")
    b_2<BasePostResultBean> checkSurplusPush(@t(a = "pushDate") String userId,
                                             @t(a = "gid") String mid, @t(a = "uid") String uid);

    /**
     * The notice id goes under "noticeId" and the viewer under "uid".
     */
    @o(a = "notice-group/setNotSee")
    b_2<BasePostResultBean> setNoticeNotSeen(@t(a = "noticeId") String entityId, @t(a = "uid") String uid);

    /**
     * 添加寄存
     * @param request
     * @return
     */
    @o(a = "deposit/add")
    b_2<BasePostResultBean> addDeposit(@a_2 ab request);

    /**
     * The argument order is the first String, page, pageSize, the second String and the last
     * String, labelled "uid", "page", "pageSize", "gids" and "queryParam". queryResidentList and
     * queryBaggageStorageList use the same order and labels, so one pager can drive all three.
     */
    @f_2(a = "car/queryList")
    b_2<VehicleQueryBean> queryVehicleList(@t(a = "uid") String gids, @t(a = "page") int page,
                                           @t(a = "pageSize") int rows, @t(a = "gids") String gid, @t(a = "queryParam") String userId);

    /**
     * 搜索查询临停明细数据接口
     * @param gid
     * @param spaceId
     * @param uid
     * @return
     */
    @f_2(a = "car/queryDetail")
    b_2<VehicleTempParkDetailBean> getVehicleTempParkDetail(@t(a = "uid") String gid, @t(a = "carId") String spaceId,
                                                            @t(a = "carportType") String uid);

    /**
     * This has the same argument order and labels as queryVehicleList and queryBaggageStorageList;
     * only the path and the result bean differ.
     */
    @f_2(a = "tenement/queryList")
    b_2<ResidentQueryBean> queryResidentList(@t(a = "uid") String gids, @t(a = "page") int page,
                                             @t(a = "pageSize") int rows, @t(a = "gids") String gid, @t(a = "queryParam") String userId);

    /**
     * The resident is picked by "tenementId"; the first argument goes under "uid".
     */
    @f_2(a = "tenement/queryDetail")
    b_2<ResidentQueryDetailBean> getResidentDetail(@t(a = "uid") String gid, @t(a = "tenementId") String tenementId);

    /**
     * This has the same argument order and labels as queryVehicleList and queryResidentList.
     */
    @f_2(a = "deposit/queryList")
    b_2<BaggageStorageQueryBean> queryBaggageStorageList(@t(a = "uid") String gids, @t(a = "page") int page,
                                                         @t(a = "pageSize") int rows, @t(a = "gids") String gid, @t(a = "queryParam") String userId);

    /**
     * The second argument is sent under "depositId", the id from the storage list. The first goes
     * under "uid".
     */
    @f_2(a = "deposit/queryDetail")
    b_2<BaggageStorageQueryDetailBean> getBaggageStorageDetail(@t(a = "uid") String gid, @t(a = "depositId") String tenementId);

    @e_2
    @o(a = "deposit/receive")
    b_2<BaggageStorageReceiveBean> receiveDeposit(@c_2(a = "uid") String uid, @c_2(a = "depositId") String depositId);

    @f_2(a = "cloud/findBuildingAndUnit")
    b_2<CommunityBuildingBean> getCommunityBuildingAndUnit(@t(a = "uid") String gid, @t(a = "gid") String pageIndex);

    /**
     * The building id and unit come from the getCommunityBuildingAndUnit result; with them this
     * returns the rooms of that unit.
     */
    @f_2(a = "cloud/findSpaceByBuildingIdAndUnit")
    b_2<BuildingRoomBean> getBuildingRooms(@t(a = "userId") String userId, @t(a = "buildingId") String buildingId,
                                           @t(a = "unit") String unit);

    @f_2(a = "meter-reading/queryInfo")
    b_2<QueryMeterReadingBean> queryMeterReadingInfo(@t(a = "gid") String gid, @t(a = "spaceId") int month,
                                                     @t(a = "month") String spaceId, @t(a = "uid") String uid);

    /**
     * 水电录入
     * @param request
     * @return
     */
    @o(a = "meter-reading/save")
    b_2<BasePostResultBean> saveMeterReading(@a_2 ab request);

    /**
     * 申请提现
     * @param orderNo
     * @param withdrawAmount
     * @param memberId
     * @return
     */
    @e_2
    @o(a = "userAccount/withdrawDeposit")
    b_2<PostWithDrawInfo2ServerResponseBean> withdrawDeposit(@c_2(a = "traceNo") String orderNo, @c_2(a = "amount") String withdrawAmount,
                                        @c_2(a = "memberId") String memberId);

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
    @f_2(a = "equipment/patrol/list")
    b_2<EquipmentInspectionBean> queryEquipmentInspectionList(@t(a = "userId") String userId, @t(a = "mids") String mid, @t(a = "gid") String gid,
                                                              @t(a = "status") int status, @t(a = "pageIdx") int page, @t(a = "pageSize") int size);

    /**
     * 设备巡检明细接口
     * @param userId
     * @param pointTaskId
     * @return
     */
    @f_2(a = "equipment/patrol/info")
    b_2<EquipmentInspectionDetailBean> getEquipmentInspectionDetail(@t(a = "userId") String userId, @t(a = "pointTaskId") String pointTaskId);

    /**
     * 设备巡检检查项抄表接口
     * @param userId
     * @param pointTaskId
     * @return
     */
    @f_2(a = "equipment/patrol/item-meter")
    b_2<EquipmentInspectionCompleteBean> getEquipmentInspectionItemMeter(@t(a = "userId") String userId, @t(a = "pointTaskId") String pointTaskId);

    /**
     * 设备巡检提交接口
     * @param body
     * @return
     */
    @o(a = "equipment/patrol/finish")
    b_2<BasePostResultBean> finishEquipmentInspection(@a_2 ab body);

    /**
     * 设备巡检检查项异常上报
     * @param userId
     * @param pointTaskId
     * @return
     */
    @o(a = "equipment/patrol/unusual")
    b_2<BasePostResultBean> reportEquipmentInspectionUnusual(@t(a = "userId") String userId,
                                                             @t(a = "pointTaskId") String pointTaskId);

    /**
     * 设备巡检检查项维修接口
     * @param userId
     * @param pointTaskId
     * @param itemTaskId
     * @return
     */
    @o(a = "equipment/patrol/item/repair")
    b_2<SubmitCommonBean> repairEquipmentInspectionItem(@t(a = "userId") String userId, @t(a = "pointTaskId") String pointTaskId,
                                                       @t(a = "itemTaskId") String itemTaskId, @t(a = "content") String content,
                                                       @t(a = "imgs") String imgs);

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
    @f_2(a = "equipment/base/list")
    b_2<EquipmentQueryListHttpBean> queryEquipmentBaseList(@t(a = "userId") String userId, @t(a = "mids") String mid, @t(a = "gid") String gid,
                                                           @t(a = "name") String name, @t(a = "pageIdx") int page, @t(a = "pageSize") int size);

    /**
     * 根据设备base信息获取详情
     * @param userId
     * @param equipmentId
     * @return
     */
    @f_2(a = "equipment/base/info")
    b_2<EquipmentBasicInfoHttpBean> getEquipmentBasicInfo(@t(a = "userId") String userId, @t(a = "equipmentId") String equipmentId);

    /**
     * 维修记录列表接口
     * @param userId
     * @param equipmentId
     * @return
     */
    @f_2(a = "equipment/base/maintain-list")
    b_2<EquipmentRepairRecordHttpBean> getEquipmentRepairRecords(@t(a = "userId") String userId, @t(a = "equipmentId") String equipmentId);

    /**
     * 维保记录接口
     * @param userId
     * @param equipmentId
     * @return
     */
    @f_2(a = "equipment/base/maintenance-info")
    b_2<EquipmentMaintenanceInfoHttpBean> getEquipmentMaintenanceInfo(@t(a = "userId") String userId, @t(a = "equipmentId") String equipmentId);

    /**
     * 设备设备巡检接口
     * @param userId
     * @param equipmentId
     * @return
     */
    @f_2(a = "equipment/base/patrol/info")
    b_2<EquipmentInspectionHttpBean> getEquipmentInspectionInfo(@t(a = "userId") String userId, @t(a = "equipmentId") String equipmentId);

    /**
     * 检查用户角色
     * @param userId
     * @return
     */
    @f_2(a = "/housekeeper/user/checkUserRole")
    b_2<BasePostResultBean> checkUserRole(@t(a = "userId") String userId);

    /**
     * 根据userid获取用户的职位角色信息
     * @param uid
     * @return
     */
    @f_2(a = "/housekeeper/user/getUserServiceRole")
    b_2<UserRoleAndBusinessBean> getUserServiceRole(@t(a = "uid") String uid);

    /**
     * 查询目前开通业务的服务中心列表
     * @param userId
     * @return
     */
    @e_2
    @o(a = "/housekeeper/merchant/open/house/by-userid")
    b_2<ServiceCenterListBean> queryOpenHouseServiceCenterList(@c_2(a = "userId") String userId);

    /**
     * 根据用户id查询相关人员列表
     * @param userId
     * @return
     */
    @f_2(a = "/housekeeper/common/organization/extensioner")
    b_2<ConnectHouseServiceListBean> getConnectHouseServiceList(@t(a = "userId") String userId);

    /**
     * 发送修改密码验证码短信
     * @param mobile
     * @return
     */
    @e_2
    @o(a = "sms/modifyPassword/send")
    b_2<BasePostResultBean> sendModifyPasswordSms(@c_2(a = "mobile") String mobile);

    /**
     * 校验修改密码验证码
     * @param mobile
     * @param checkCode
     * @return
     */
    @o(a = "sms/modifyPassword/verifyCheckCode")
    b_2<CheckModifyPwdAuthCodeBean> verifyModifyPasswordSmsCode(@t(a = "mobile") String mobile, @t(a = "checkcode") String checkCode);

    /**
     * 保养任务
     * @param userId
     * @param status
     * @param mids
     * @param villageId
     * @return
     */
    @f_2(a = "maintenanceTask/page")
    b_2<EquipmentMaintenanceBean> queryEquipmentMaintenancePage(@t(a = "page") String page, @t(a = "pageSize") String pageSize,
                                                                @t(a = "userId") String userId, @t(a = "status") String status,
                                                                @t(a = "mids") String mids, @t(a = "villageId") String villageId);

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
    @o(a = "maintenanceTask/finish")
    b_2<BasePostResultBean> finishEquipmentMaintenance(@t(a = "userId") String useId, @t(a = "equipmentMaintenanceTaskId") String equipmentMaintenanceTaskId,
                                                       @t(a = "maintenanceName") String maintenanceName, @t(a = "telephone") String telephone,
                                                       @t(a = "remark") String remark, @t(a = "imgs") String imgs);

    /**
     * 获取保养详情
     * @param userId
     * @param equipmentMaintenanceTaskId
     * @return
     */
    @f_2(a = "maintenanceTask/detail")
    b_2<EquipmentMaintenanceDetailBean> getEquipmentMaintenanceDetail(@t(a = "userId") String userId, @t(a = "equipmentMaintenanceTaskId") String equipmentMaintenanceTaskId);

    /**
     * 设备保养跳漏接口
     * @param userId
     * @param equipmentMaintenanceTaskId
     * @return
     */
    @o(a = "maintenanceTask/leak")
    b_2<BasePostResultBean> reportMaintenanceLeak(@t(a = "userId") String userId, @t(a = "keepWatchLineTaskId") String equipmentMaintenanceTaskId);
}
