/*
 * Turns a packet's content, read as UTF-8 text, into a notice-type DalmeliaNotice on the shared
 * client queue; empty content gives an empty-text notice.
 */
package matrix.sdk.handler;

import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.protocol.Weimi;
import matrix.sdk.util.DebugConfig;

class NoticeHandler extends BaseHandler {
    @Override
    public void handlePacket(Weimi.DalmeliaPacket packet) {
        String infor = packet.getContent().toStringUtf8();
        if (DebugConfig.DEBUG) {
            System.out.println("RecvNoticeHandler : " + infor);
        }
        DalmeliaNotice notice = new DalmeliaNotice(NoticeType.notice, infor, "");
        NotifyCenter.clientNotifyChannel.add(notice);
    }
}
