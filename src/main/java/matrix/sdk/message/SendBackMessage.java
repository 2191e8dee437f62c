/*
 * Serializable receipt for a sent message: the tag it went under, the server's message id, and
 * sendbacktime, which stays 0 unless set.
 */
package matrix.sdk.message;

import java.io.Serializable;

public class SendBackMessage implements Serializable {
	private static final long serialVersionUID = -140446148438338334L;
	public SendBackMessage(){
	}
	public SendBackMessage(String withtag,String serverMsgId,long sendbacktime) {
		this.withtag = withtag;
		this.serverMsgId = serverMsgId;
		this.sendbacktime = sendbacktime;
	}

	public long sendbacktime = 0;
	public String withtag;
	public String serverMsgId; // 服务器端的 消息id
}
