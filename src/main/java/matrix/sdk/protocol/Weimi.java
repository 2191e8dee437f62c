package matrix.sdk.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The socket envelope. Each frame carries one DalmeliaPacket: the command, the callback id the
 * answer echoes, a status code, a short text (the session token on a handshake answer), the uid,
 * the payload (another message or JSON text) and, on a handshake, the HTTP-like request headers.
 */
public final class Weimi {
    private Weimi() {
    }

    public static class Attribute extends ProtoMessage {
        Attribute() {
            super("-bb");
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public ByteString getName() {
            return (ByteString) get(1);
        }

        public ByteString getValue() {
            return (ByteString) get(2);
        }

        public static class Builder extends Attribute {
            public Builder setName(ByteString v) {
                return set(1, v);
            }

            public Builder setValue(ByteString v) {
                return set(2, v);
            }

            public Attribute build() {
                return this;
            }
        }
    }

    public static class HttpReq extends ProtoMessage {
        HttpReq() {
            super("-M");
        }

        @Override
        ProtoMessage child(int n) {
            return new Attribute();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public java.util.List<Attribute> getHeadersList() {
            return list(1);
        }

        /** The value of the first header with this name, or null. */
        public String getHeader(String name) {
            for (Attribute a : getHeadersList()) {
                if (a.getName().toStringUtf8().equalsIgnoreCase(name)) {
                    return a.getValue().toStringUtf8();
                }
            }
            return null;
        }

        public static class Builder extends HttpReq {
            public Builder addHeaders(Attribute v) {
                return add(1, v);
            }

            public HttpReq build() {
                return this;
            }
        }
    }

    public static class DalmeliaPacket extends ProtoMessage {
        DalmeliaPacket() {
            super("-isiissbm");
        }

        @Override
        ProtoMessage child(int n) {
            return new HttpReq();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static DalmeliaPacket parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new DalmeliaPacket(), data);
        }

        public int getCommand() {
            return (Integer) get(1);
        }

        public String getCallbackId() {
            return (String) get(2);
        }

        public int getFlag() {
            return (Integer) get(3);
        }

        public int getCode() {
            return (Integer) get(4);
        }

        public String getText() {
            return (String) get(5);
        }

        public String getUid() {
            return (String) get(6);
        }

        public boolean hasContent() {
            return has(7);
        }

        public ByteString getContent() {
            return (ByteString) get(7);
        }

        public HttpReq getReq() {
            return (HttpReq) get(8);
        }

        public static class Builder extends DalmeliaPacket {
            public Builder setCommand(int v) {
                return set(1, v);
            }

            public Builder setCallbackId(String v) {
                return set(2, v);
            }

            public Builder setFlag(int v) {
                return set(3, v);
            }

            public Builder setCode(int v) {
                return set(4, v);
            }

            public Builder setText(String v) {
                return set(5, v);
            }

            public Builder setUid(String v) {
                return set(6, v);
            }

            public Builder setContent(ByteString v) {
                return set(7, v);
            }

            public Builder setReq(HttpReq v) {
                return set(8, v);
            }

            public DalmeliaPacket build() {
                return this;
            }
        }
    }
}
