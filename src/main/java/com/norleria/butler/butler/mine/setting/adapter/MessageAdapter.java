/*
 * Shows a list of messages as content plus a time and, when one is tapped, decodes its JSON
 * extension with fastjson to open a matching detail screen. onBindViewHolder fills each row and
 * attaches a click listener that picks a handler from the message's sender id. handleExtraMsg maps
 * a numeric type to order or bonus detail screens. handleHouseExtraMsg tries two JSON shapes and
 * passes the result to navigateByLink, which maps a link code to house and clue screens.
 */
package com.norleria.butler.butler.mine.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norleria.butler.ButlerApplication;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.setting.bean.MessageBean;
import com.norleria.butler.butler.order.ui.BonusOrderDetailActivity;
import com.norleria.butler.butler.order.ui.OrderDetailActivity;
import com.norleria.butler.butler.order.ui.RepairOrderDetailActivity;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.HousingClueDetailActivity;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.SourceClueDetailActivity;
import com.norleria.butler.butler.workplace.house.service.community.view.CommunityHouseDetailActivity;
import com.norleria.butler.butler.workplace.house.service.housemanager.ui.HouseManageActivity;
import com.norleria.butler.common.push.bean.SystemMsgBean;
import com.norleria.butler.common.push.bean.SystemMsgBeanHouse;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.greendao.MessageBeanDao;
import com.norleria.butler.butler.order.ui.OrderTypeGetter;
import com.norleria.butler.butler.order.utils.OrderStatusMapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
	/**
	 * Used both to inflate rows and to start every detail activity.
	 */
	private Context context;
	/**
	 * Held by reference with no copy, so the caller must notify the adapter after changing this
	 * list.
	 */
	private List<MessageBean> messages;
	private MessageBeanDao messageDao;

	public MessageAdapter(Context context, List<MessageBean> messages, MessageBeanDao messageDao) {
		this.context = context;
		this.messages = messages;
		this.messageDao = messageDao;
	}

	@Override
	public MessageViewHolder onCreateViewHolder(ViewGroup group, int i) {
		// Passing the parent with attach set to false applies its layout params without attaching,
		// because RecyclerView attaches the row itself.
		View view = LayoutInflater.from(context).inflate(R.layout.message_center_item, group, false);
		MessageViewHolder mViewHolder = new MessageViewHolder(view);
		return mViewHolder;
	}

	@Override
	public void onBindViewHolder(MessageViewHolder holder, int i) {
		// Declared final so the click listener below can capture the message bound at this
		// position.
		final MessageBean message = messages.get(i);
		holder.contentView.setText(message.getContent());

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
		Date minuteTime = null;
		try {
			// Formatting and then parsing drops the seconds, so a time of 14:05:37 becomes
			// 14:05:00 on the same day before the today check.
			minuteTime = format.parse(format.format(message.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		boolean isToday = DateUtils.isToday(minuteTime);
		// A message from today shows only "HH:mm", for example 14:05. Any other day shows the full
		// "yyyy-MM-dd HH:mm" form.
		holder.timeView.setText(isToday ? timeFormat.format(message.getTime()) : format.format(message.getTime()));

		// The listener is replaced on each bind because holders are recycled, so a tap always uses
		// this position's message. Any other sender id makes the tap do nothing.
		holder.messageLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (message.getFromuid().equals("1024")) {//管家
					handleExtraMsg(message.getExtendMsg());
				} else if (message.getFromuid().equals("1028")) {//房屋
					handleHouseExtraMsg(message.getExtendMsg());
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// Returns 0 for both a null list and an empty list.
		return (messages == null || messages.size() <= 0) ? 0 : messages.size();
	}

	/**
	 * Looks up the three child views once per inflated row, so binding does no findViewById calls.
	 */
	public class MessageViewHolder extends RecyclerView.ViewHolder {
		private TextView contentView;
		private TextView timeView;
		private View messageLayout;

		public MessageViewHolder(View view) {
			super(view);
			contentView = (TextView) view.findViewById(R.id.tv_content);
			timeView = (TextView) view.findViewById(R.id.tv_time);
			messageLayout = view.findViewById(R.id.rl_message);
		}
	}

	/**
	 * A null payload, or one without the "opensdk_content" key, is ignored. A parse failure or a
	 * missing nested field is caught and logged.
	 */
	private void handleExtraMsg(String extendMsg) {
		if (extendMsg == null)
			return;

		if (extendMsg.contains("opensdk_content")) {
			SystemMsgBean caseListItem;

			try {
				caseListItem = JSON.parseObject(extendMsg, SystemMsgBean.class);

				if (caseListItem != null && caseListItem.opensdk_content != null) {
					int type = caseListItem.opensdk_content.type;
					System.out.println("handleExtraMsg--------------------------> " + type);
					// Types 1 to 11, 20, 21, 40 and 41 skip all navigation. For example, type 5
					// fails this test, while type 31001 passes it and reaches its own branch
					// below.
					if ((type < 1 || type > 11) && type != 40
							&& type != 41 && type != 20 && type != 21) {

						if (type == 30 || type == 31) {
							if (caseListItem.opensdk_content.extend != null && caseListItem.opensdk_content.extend.isSys == 0) {
								//isSys为0的不处理
								return;
							}
						} else if (type == 51 || type == 52 || type == 53) {
							// 奖励单详情
							if (type == 51 || type == 52) {
								System.out.println("handleExtraMsg-------------------------->if(type == 51 || type == 52) ");
								// The intent is built on the application instance but started
								// through the adapter's context. SINGLE_TOP reuses the bonus
								// detail screen if it is already on top, and data.extraParam
								// supplies the order number.
								Intent intent = new Intent(ButlerApplication.getInstance(), BonusOrderDetailActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("orderNo", caseListItem.opensdk_content.data.extraParam);
								intent.putExtra("userId", AccountManager.getInstance().getButlerUserId());
								intent.putExtra("needCheckZERO", true);
								context.startActivity(intent);
							}
							if (type == 53) {
								return;
							}
						} else if (type == 31001) {
							// Types 31001, 31101, 41001 and 41101 open the same detail screen and
							// differ only in the order type extra. The mid is concatenated with ""
							// so it is passed as a string.
							Intent intent = new Intent(context, OrderDetailActivity.class);
							intent.putExtra("taskNo", caseListItem.opensdk_content.data.taskId);
							intent.putExtra("intent://type_detail_param", OrderStatusMapper.ORDER_TYPE_NEED_DEAL);
							intent.putExtra("intent://order_param", OrderTypeGetter.TYPE_EVENT_ORDER);
							intent.putExtra("intent://type_mid_detail_param", AccountManager.getInstance().getMid() + "");
							context.startActivity(intent);
						} else if (type == 31101) {
							Intent intent = new Intent(context, OrderDetailActivity.class);
							intent.putExtra("taskNo", caseListItem.opensdk_content.data.taskId);
							intent.putExtra("intent://type_detail_param", OrderStatusMapper.ORDER_TYPE_NEED_DEAL);
							intent.putExtra("intent://order_param", OrderTypeGetter.TYPE_REPAIR_ORDER);
							intent.putExtra("intent://type_mid_detail_param", AccountManager.getInstance().getMid() + "");
							context.startActivity(intent);
						} else if (type == 31102) {
							// Type 31102 opens the repair detail screen with only the task id.
							Intent intent = new Intent(context, RepairOrderDetailActivity.class);
							intent.putExtra("taskNo", caseListItem.opensdk_content.data.taskId);
							context.startActivity(intent);
						} else if (type == 41001) {
							Intent intent = new Intent(context, OrderDetailActivity.class);
							intent.putExtra("taskNo", caseListItem.opensdk_content.data.taskId);
							intent.putExtra("intent://type_detail_param", OrderStatusMapper.ORDER_TYPE_NEED_DEAL);
							intent.putExtra("intent://order_param", OrderTypeGetter.TYPE_PRAISE_ORDER);
							intent.putExtra("intent://type_mid_detail_param", AccountManager.getInstance().getMid() + "");
							context.startActivity(intent);
						} else if (type == 41101) {
							Intent intent = new Intent(context, OrderDetailActivity.class);
							intent.putExtra("taskNo", caseListItem.opensdk_content.data.taskId);
							intent.putExtra("intent://type_detail_param", OrderStatusMapper.ORDER_TYPE_NEED_DEAL);
							intent.putExtra("intent://order_param", OrderTypeGetter.TYPE_COMPLAINT_ORDER);
							intent.putExtra("intent://type_mid_detail_param", AccountManager.getInstance().getMid() + "");
							context.startActivity(intent);
						}
					}

				} else {
					System.out.println("<----SystemMsgBean--------------------------> else 没有数据");
				}

			} catch (Exception e) {
				// Logs the raw payload so the message that failed can be inspected.
				Logger2.logJsonOrText("handleExtraMsg", "handleExtraMsg() called with: " + "extendMsg =" + extendMsg);
			}
		}

	}


	/**
	 * First parses apsExt as a nested object. If anything in that attempt throws, including the
	 * navigation itself, it retries with the house bean, whose apsExt is a JSON string parsed in a
	 * second step.
	 */
	private void handleHouseExtraMsg(String extendMsg) {
		if (extendMsg == null)
			return;

		if (extendMsg.contains("opensdk_content")) {
			SystemMsgBean systemMsgBean;
			try {
				systemMsgBean = JSON.parseObject(extendMsg, SystemMsgBean.class);
				navigateByLink(systemMsgBean.opensdk_content.apsExt, systemMsgBean.opensdk_content.type, systemMsgBean.opensdk_content.data.txt);
			} catch (Exception e) {
				try {
					SystemMsgBeanHouse systemMsgBeanHouse = JSON.parseObject(extendMsg, SystemMsgBeanHouse.class);
					// An empty apsExt string becomes null, and navigateByLink then opens nothing.
					navigateByLink(StringUtils.isNotEmpty(systemMsgBeanHouse.opensdk_content.apsExt)?JSON.parseObject(systemMsgBeanHouse.opensdk_content.apsExt, SystemMsgBean.ApsExt.class) : null,
						systemMsgBeanHouse.opensdk_content.type, systemMsgBeanHouse.opensdk_content.data.txt);
				} catch (Exception e1) {
					Logger2.logJsonOrText("handleHouseExtraMsg", "handleHouseExtraMsg() called with: " + "extendMsg =" + extendMsg);
				}
			}
		}
	}


	private void navigateByLink(SystemMsgBean.ApsExt apsExt, int type, String txt) {
		// A null apsExt is treated as link 0, and link 0 opens nothing. Link values outside 1 to 7
		// match no case and also open nothing.
		int link = apsExt != null ? apsExt.link : 0;
		if (link != 0) {
			// link决定打开的页面
			switch (link) {
				case 1:
				case 2:
					// Links 1 and 2 both open the source clue detail, with linkTarget as the clue
					// id.
					Intent clueIntent = new Intent(context, SourceClueDetailActivity.class);
					clueIntent.putExtra("intent://clue_id", apsExt.linkTarget);
					context.startActivity(clueIntent);
					break;
				case 3:
				case 4:
					Intent intent = new Intent(context, HousingClueDetailActivity.class);
					intent.putExtra("intent://clue_id", apsExt.linkTarget);
					// Both links open the same screen. Link 4 passes clue type 10 and link 3
					// passes 20.
					if (link == 4) {
						intent.putExtra("intent://clue_type", 10);
					} else {
						intent.putExtra("intent://clue_type", 20);
					}
					context.startActivity(intent);
					break;
				case 5:
					// Link 5 opens house management with no extras, so linkTarget is not used.
					Intent manageIntent = new Intent(context, HouseManageActivity.class);
					context.startActivity(manageIntent);
					break;
				case 6:
				case 7:
					// Links 6 and 7 open the community house detail, with linkTarget as its id.
					Intent houseIntent = new Intent(context, CommunityHouseDetailActivity.class);
					houseIntent.putExtra("intent://param_id", apsExt.linkTarget);
					context.startActivity(houseIntent);
					break;
			}
		}
	}

}
