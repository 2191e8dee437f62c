package matrix.sdk.util;

/**
 * One slice of a file to send: the sender reads sendBufLength bytes of filePath for slice
 * fileIndex (1 … limit), in order, and sends them under fileId.
 */
public class FileEntity {
    public String fileId;
    public String filePath;
    public int fileIndex;
    public int limit;
    public int sendBufLength;

    public FileEntity(String fileId, String filePath, int fileIndex, int limit, int sendBufLength) {
        this.fileId = fileId;
        this.filePath = filePath;
        this.fileIndex = fileIndex;
        this.limit = limit;
        this.sendBufLength = sendBufLength;
    }
}
