package matrix.sdk.protocol;

/**
 * Packet commands. An answer carries the command of its request; the server also sends
 * AuthRequest (authenticate again), Notice (system notice text) and ItemNotice (a folder has new
 * items; the content names the folder).
 */
public enum Command {
    Handshake(1),
    AuthRequest(2),
    Notice(3),
    ItemNotice(4),
    Sync(7),
    FolderSync(8),
    FolderCreate(9),
    FolderDelete(10),
    GetItemUnread(14),
    SendFile(15),
    GetFile(16),
    ItemOperations(17),
    Unknown(0);

    private final int value;

    Command(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public static Command valueOf(int value) {
        for (Command e : values()) {
            if (value == e.value) {
                return e;
            }
        }
        return Unknown;
    }
}
