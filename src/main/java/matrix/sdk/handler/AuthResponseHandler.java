/*
 * Reacts to an auth response by picking auth type and provider from AuthSettings.isOauth(),
 * turning the auth header on, then queuing a handshake request on SessionState.messageQ; the
 * packet's own content is never read.
 */
package matrix.sdk.handler;

import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.protocol.Weimi;
import matrix.sdk.util.DebugConfig;
import matrix.sdk.util.MessageEntity;
import matrix.sdk.util.DalmeliaUtil;

class AuthResponseHandler extends BaseHandler {
    @Override
    public void handlePacket(Weimi.DalmeliaPacket packet) {
        //缺省为微米认证
        if (AuthSettings.isOauth()) {
            // Both settings are overwritten on every call, so the latest isOauth() result replaces
            // any earlier type and provider.
            AuthSettings.setAuthType("MWOAuth");
            AuthSettings.setProvider("weibo");
        } else {
            AuthSettings.setAuthType("MWBasic");
            AuthSettings.setProvider("dalmelia");
        }
        AuthSettings.setAuthHeader(true);
        byte[] data = DalmeliaUtil.generateRequestEntityHandshake("3");
        MessageEntity msg = new MessageEntity(data);
        if (DebugConfig.DEBUG) {
            System.out.println("MAuthRespHandler processing...");
        }
        try {
            // If interrupted, no handshake is queued: a notice is posted and the thread's
            // interrupt status is restored.
            SessionState.messageQ.put(msg);
        } catch (InterruptedException e) {
            NotifyCenter.clientNotifyChannel.add(new DalmeliaNotice(NoticeType.logging,
                    "Handshake InterruptedException, request not sent.", ""));
            Thread.currentThread().interrupt();
        }
    }

}
