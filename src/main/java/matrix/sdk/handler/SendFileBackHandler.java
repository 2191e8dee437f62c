/*
 * Handles a file-send acknowledgement: parses the content as FileData, collects the slice indexes
 * it reports, and posts a sendfile notice with that list, the shortened file id and the full id.
 * An empty slice list marks the transfer finished, so the pending timer under the full id is
 * cancelled and removed from SessionState.tagTimeList; the notice then carries an empty list.
 */
package matrix.sdk.handler;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.LinkedList;
import java.util.List;

import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.protocol.WChatMessage;
import matrix.sdk.protocol.Weimi;
import matrix.sdk.util.DebugConfig;

class SendFileBackHandler extends BaseHandler {
    @Override
    public void handlePacket(Weimi.DalmeliaPacket packet) {
        WChatMessage.FileData fileData = null;
        try {
            if (!packet.hasContent()) {
                return; // do nothing
            }
            fileData = WChatMessage.FileData.parseFrom(packet.getContent().toByteArray());
        } catch (InvalidProtocolBufferException e) {
            if (DebugConfig.DEBUG) {
                System.out.println("send File reback Failed 处理异常!");
            }
            return;
        }
        String fileId = fileData.getId();
        // Two passes each drop everything up to and including the next '-', e.g. "a-b-c-d" becomes
        // "c-d"; with no '-' indexOf gives -1, so the string is kept whole.
        String tmpStr = fileId.substring(fileId.indexOf("-", 0) + 1,
                fileId.length());
        fileId = tmpStr.substring(tmpStr.indexOf("-", 0) + 1,
                tmpStr.length());
        List<Integer> clientsRecivdeShard = new LinkedList<Integer>();
        if (!fileData.getSliceList().isEmpty()) {
            for (WChatMessage.DataSlice slice : fileData.getSliceList()) {
                clientsRecivdeShard.add(slice.getIndex());
            }
        } else { // finally finished so do this action
            String tag = fileData.getId();
            if (SessionState.tagTimeList.containsKey(tag)) {
                SessionState.tagTimeList.get(tag).cancel(true);
                SessionState.tagTimeList.remove(tag);
            }
        }
        DalmeliaNotice notice = new DalmeliaNotice(NoticeType.sendfile,
                clientsRecivdeShard, fileId, fileData.getId());
        NotifyCenter.clientNotifyChannel.add(notice);
    }

}
