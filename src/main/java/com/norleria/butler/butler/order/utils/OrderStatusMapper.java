/*
 * Translates the server status in an order detail into one of five local codes, choosing the
 * detail bean class by order type. Complaint and praise orders use statuses 1 to 4. Repair and
 * event orders share a 0 to 5 scheme in which 3 and 4 both map to finished. Any other type or
 * status yields -1.
 */
package com.norleria.butler.butler.order.utils;

import com.norleria.butler.butler.order.bean.ComplaintPraiseDetailBean;
import com.norleria.butler.butler.order.bean.RepairDetailBean;
import com.norleria.butler.butler.order.bean.ReportEventDetailBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.butler.order.ui.OrderTypeGetter;

public class OrderStatusMapper {
    /** Local status codes, also the item view types of the order lists. */
    public static final int ORDER_TYPE_NEED_DISPATCH = 9;
    public static final int ORDER_TYPE_NEED_DEAL = 11;
    public static final int ORDER_TYPE_DOING = 12;
    public static final int ORDER_STATUS_FINISH = 17;
    public static final int ORDER_STATUS_CLOSE = 18;

    /**
     * 将工单详情中的状态转换为本地状态码，无法匹配时返回 -1
     */
    public static int mapStatusCode(int orderType, BaseHttpBean data) {

        //投诉、表扬
        if (orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER || orderType == OrderTypeGetter.TYPE_PRAISE_ORDER) {
            // The cast requires data to be the detail bean for this type; any other bean class
            // throws ClassCastException.
            ComplaintPraiseDetailBean bean = (ComplaintPraiseDetailBean) data;
            switch (bean.result.status) {
                case 1:
                    return ORDER_TYPE_NEED_DEAL;
                case 2:
                    return ORDER_TYPE_DOING;
                case 3:
                    return ORDER_STATUS_FINISH;
                case 4:
                    return ORDER_STATUS_CLOSE;
                // An unmatched status leaves the switch, none of the later type checks can match,
                // and -1 is returned.
                default:
                    break;
            }
        }
        //报修
        if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
            RepairDetailBean bean = (RepairDetailBean) data;
            switch (bean.result.status) {
                case 0:
                    return ORDER_TYPE_NEED_DISPATCH;
                case 1:
                    return ORDER_TYPE_NEED_DEAL;
                case 2:
                    return ORDER_TYPE_DOING;
                case 3:
                    return ORDER_STATUS_FINISH;
                // Statuses 3 and 4 both give ORDER_STATUS_FINISH, so the local code cannot tell
                // them apart.
                case 4:
                    return ORDER_STATUS_FINISH;
                case 5:
                    return ORDER_STATUS_CLOSE;
                default:
                    break;
            }
        }

        //报事
        if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
            ReportEventDetailBean bean = (ReportEventDetailBean) data;
            switch (bean.result.status) {
                // Same table as repair: for example, status 0 gives 9 and status 5 gives 18.
                case 0:
                    return ORDER_TYPE_NEED_DISPATCH;
                case 1:
                    return ORDER_TYPE_NEED_DEAL;
                case 2:
                    return ORDER_TYPE_DOING;
                case 3:
                    return ORDER_STATUS_FINISH;
                case 4:
                    return ORDER_STATUS_FINISH;
                case 5:
                    return ORDER_STATUS_CLOSE;
                default:
                    break;
            }
        }

        return -1;
    }
}
