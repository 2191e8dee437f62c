/*
 * Converts a protobuf PayLoad packet body into a PayLoadMessage by copying alert, sound, badge,
 * appId and the custom entries. It then passes the message to
 * DalmeliaPushManager.notifyPacketEvent.
 */
package com.dalmelia.push.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.data.Packet;
import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.protocol.DalmeliaPushProtos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeHandler implements IHandler {
	@Override
	public void handler(Packet packet) {
		PayLoadMessage msg = new PayLoadMessage();
		try {
			DalmeliaPushProtos.PayLoad p = DalmeliaPushProtos.PayLoad.parseFrom(packet.body);
			msg.alert = p.getAlert();
			msg.sound = p.getSound();
			msg.badge = p.getBadge();
			msg.appId = p.getAppId();
			// Repeated key/value entries are flattened into a map, so a later entry with a
			// duplicate key overwrites the earlier one.
			Map<String, String> m = new HashMap<String, String>();
			List<DalmeliaPushProtos.PayLoad.CustomDictionary> l = p.getCustomDictionaryList();
			for (DalmeliaPushProtos.PayLoad.CustomDictionary c : l) {
				m.put(c.getKey(), c.getValue());
			}
			msg.customDictionary = m;
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
			// Returning here means a body that fails to parse is never forwarded, so
			// notifyPacketEvent only receives fully populated messages.
			return;
		}
		DalmeliaPushManager.notifyPacketEvent(msg);
	}
}
