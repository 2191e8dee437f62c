/*
 * Builds and posts system notifications that open a chosen screen when tapped, and cancels them
 * again. The nav methods each build an Intent with the extras their target screen reads, then hand
 * it to the four-argument notification method. That method wakes the screen, wraps the Intent in a
 * PendingIntent, posts the notification under the given id and then posts an EventBus event.
 * Because the id is both the notification id and the PendingIntent request code, a later call with
 * the same id replaces the earlier notification and its extras.
 */
package com.norleria.butler.butler.msg.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.splash.SplashActivity;
import com.norleria.butler.butler.msg.utils.MsgUtils;
import com.norleria.butler.butler.order.ui.OrderDetailActivity;
import com.norleria.butler.butler.order.ui.OrderTypeGetter;
import com.norleria.butler.butler.order.ui.RepairOrderDetailActivity;
import com.norleria.butler.butler.order.utils.OrderStatusMapper;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.HousingClueDetailActivity;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.SourceClueDetailActivity;
import com.norleria.butler.butler.workplace.house.service.community.view.CommunityHouseDetailActivity;
import com.norleria.butler.butler.workplace.house.service.housemanager.ui.HouseManageActivity;
import com.norleria.butler.common.push.bean.SystemMsgBean;
import com.norleria.butler.common.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class NotificationUtils {
    public static void notification(int id, Context context, String notifyContent, Intent intent) {
        MsgUtils.screenOn(context);
        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id doubles as request code, so each id keeps its own PendingIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with this request code take the new
        // Intent's extras, so tapping a replaced notification opens the latest target rather than
        // the first one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Drops one trailing full-width exclamation mark, so "已完成！" is shown as "已完成"; null or
        // empty content skips the check and is passed on unchanged.
        if (StringUtils.isNotEmpty(notifyContent) && notifyContent.endsWith("！")) {
            notifyContent = notifyContent.substring(0, notifyContent.length() - 1);
        }

        Notification notice = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(notifyContent)
                .setContentTitle("示例物业端")
                .setContentText(notifyContent)
                .setColor(Color.WHITE)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        // Auto-cancel is set both on the builder and on the built flags, so tapping the
        // notification removes it.
        notice.flags |= Notification.FLAG_AUTO_CANCEL;
        nManager.notify(id, notice);

        // Posted after notify, so subscribers to this string event run only once the notification
        // is already showing.
        EventBus.getDefault().post("EVENT_MESSAGE_CENTER");
    }

    /**
     * Uses id 0, so every notification posted through this overload replaces the previous one.
     */
    public static void notification(Context context, String notifyContent) {
        notification(0, context, notifyContent);
    }

    /**
     * Tapping opens SplashActivity, the entry screen, instead of a detail screen.
     */
    public static void notification(int id, Context context, String notifyContent) {
        Intent intent = new Intent(context, SplashActivity.class);
        notification(id, context, notifyContent, intent);
    }

    /**
     * Removes only the notification posted under this id; other ids stay visible.
     */
    public static void hideNotification(Context context, int id) {
        NotificationManager nManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancel(id);
    }

    /**
     * 导航到小报详情
     */
    public static void navNewspaperDetail(Context context, String notifyContent, SystemMsgBean msg) {
        // The four OrderDetailActivity routes differ only in the order-type extra; the mid extra
        // is passed as a String built by concatenation.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("taskNo", msg.opensdk_content.data.taskId);
        intent.putExtra("intent://type_detail_param", OrderStatusMapper.ORDER_TYPE_NEED_DEAL);
        intent.putExtra("intent://order_param", OrderTypeGetter.TYPE_EVENT_ORDER);
        intent.putExtra("intent://type_mid_detail_param", "" + AccountManager.getInstance().getMid());
        // The message's opensdk_content.type is the notification id, so two messages of the same
        // type share one notification slot.
        notification(msg.opensdk_content.type, context, notifyContent, intent);
    }

    /**
     * 导航到报修单详情
     */
    public static void navRepairTicketDetail(Context context, String notifyContent, SystemMsgBean msg) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("taskNo", msg.opensdk_content.data.taskId);
        intent.putExtra("intent://type_detail_param", OrderStatusMapper.ORDER_TYPE_NEED_DEAL);
        intent.putExtra("intent://order_param", OrderTypeGetter.TYPE_REPAIR_ORDER);
        intent.putExtra("intent://type_mid_detail_param", "" + AccountManager.getInstance().getMid());
        notification(msg.opensdk_content.type, context, notifyContent, intent);
    }

    /**
     * 导航到赞赏详情
     */
    public static void navPraiseDetail(Context context, String notifyContent, SystemMsgBean msg) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("taskNo", msg.opensdk_content.data.taskId);
        intent.putExtra("intent://type_detail_param", OrderStatusMapper.ORDER_TYPE_NEED_DEAL);
        intent.putExtra("intent://order_param", OrderTypeGetter.TYPE_PRAISE_ORDER);
        intent.putExtra("intent://type_mid_detail_param", "" + AccountManager.getInstance().getMid());
        notification(msg.opensdk_content.type, context, notifyContent, intent);
    }

    /**
     * 导航到投诉详情
     */
    public static void navComplaintDetail(Context context, String notifyContent, SystemMsgBean msg) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("taskNo", msg.opensdk_content.data.taskId);
        intent.putExtra("intent://type_detail_param", OrderStatusMapper.ORDER_TYPE_NEED_DEAL);
        intent.putExtra("intent://order_param", OrderTypeGetter.TYPE_COMPLAINT_ORDER);
        intent.putExtra("intent://type_mid_detail_param", "" + AccountManager.getInstance().getMid());
        notification(msg.opensdk_content.type, context, notifyContent, intent);
    }

    /**
     * 导航到报修工单 详情
     */
    public static void navRepairOrderDetail(Context context, String notifyContent, SystemMsgBean msg) {
        // Passes only the task number, unlike the OrderDetailActivity routes that also pass type
        // and mid extras.
        Intent intent = new Intent(context, RepairOrderDetailActivity.class);
        intent.putExtra("taskNo", msg.opensdk_content.data.taskId);
        notification(msg.opensdk_content.type, context, notifyContent, intent);
    }

    public static void navHousingClue(Context context, String notifyContent, int type, String clueId, boolean isFromHouseTab) {
        Intent intent = new Intent(context, HousingClueDetailActivity.class);
        intent.putExtra("intent://clue_id", clueId);
        // The clue type extra is 10 when opened from the house tab and 20 otherwise.
        if (isFromHouseTab) {
            intent.putExtra("intent://clue_type", 10);
        } else {
            intent.putExtra("intent://clue_type", 20);
        }
        notification(type, context, notifyContent, intent);
    }

    public static void navSourceClue(Context context, String notifyContent, int type, String clueId) {
        Intent intent = new Intent(context, SourceClueDetailActivity.class);
        intent.putExtra("intent://clue_id", clueId);
        notification(type, context, notifyContent, intent);
    }

    public static void navCommunityHouseDetail(Context context, String notifyContent, int type, String paramId) {
        Intent intent = new Intent(context, CommunityHouseDetailActivity.class);
        intent.putExtra("intent://param_id", paramId);
        notification(type, context, notifyContent, intent);
    }

    /**
     * Carries no extras; the type argument only picks the notification slot.
     */
    public static void navHouseManage(Context context, String notifyContent, int type) {
        Intent intent = new Intent(context, HouseManageActivity.class);
        notification(type, context, notifyContent, intent);
    }

    /**
     * Clears every notification this app has posted, whatever its id.
     */
    public static void notificationCancelAll(Context context) {
        NotificationManager nManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancelAll();
    }


}
