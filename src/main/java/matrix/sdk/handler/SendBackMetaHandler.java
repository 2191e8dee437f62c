/*
 * Parses a packet's content as a MetaSet and matches meta ids against pending sends in
 * SessionState.tagTimeList: a match has its scheduled task cancelled and removed, and a sendback
 * notice with the tag and scaled server time is posted. Missing, unparsable or empty content is
 * ignored without a notice.
 */
package matrix.sdk.handler;

import com.google.protobuf.InvalidProtocolBufferException;

import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.message.SendBackMessage;
import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.protocol.WChatMessage;
import matrix.sdk.protocol.Weimi;
import matrix.sdk.util.DebugConfig;

class SendBackMetaHandler extends BaseHandler {
	@Override
	public void handlePacket(Weimi.DalmeliaPacket packet) {
		WChatMessage.MetaSet metaset =null;
		try{
			if(!packet.hasContent()){
				return ; // do nothing
			}
			metaset = WChatMessage.MetaSet.parseFrom(packet.getContent().toByteArray());
		}catch(InvalidProtocolBufferException e){
			if (DebugConfig.DEBUG)System.out.println("ItemOperationsRespHandler Error");
			return;
		}
		if (metaset.getMetaCount() <= 0) {
			if (DebugConfig.DEBUG)System.out.println("ItemOperationsRespHandler EMPTY");
			return;
		}
		// Only the first meta whose id is pending is acknowledged; the method returns right after
		// it, so later metas in the same set are not examined.
		for(WChatMessage.Meta meta : metaset.getMetaList()){
			String tag = meta.getId();
			if (SessionState.tagTimeList.containsKey(tag)) {
				SessionState.tagTimeList.get(tag).cancel(true);
				SessionState.tagTimeList.remove(tag);
				SendBackMessage sbm = new SendBackMessage();
				sbm.withtag = tag;
				sbm.sendbacktime = meta.getTime() * 1000L;
				DalmeliaNotice notice = new DalmeliaNotice(NoticeType.sendback, sbm, tag);
				NotifyCenter.clientNotifyChannel.add(notice);
				return;
			} else {
				if (DebugConfig.DEBUG)System.out.println("ItemOperationsRespHandler can not match!");
			}
		}
	}

}
