/*
 * Plain holder of file message fields, all public and mutable, extending MYMessage with no
 * behaviour of its own.
 */
package matrix.sdk.message;

import java.util.List;

import matrix.sdk.protocol.MetaMessageType;

public class FileMessage extends MYMessage {
    public MetaMessageType type;
    public String filename;
    public String fileId;
    public byte[] thumbData;
    public int fileLength;
    public int pieceSize;
    public List<Integer> hasReveive;
    public int limit;
}
